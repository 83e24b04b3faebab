/*
 * Entry points and view fields for the search layout: a search EditText, a ViewPager, a MapView,
 * two LinearLayouts with their TextViews and plain Views, and a RelativeLayout. The subclass
 * constructor passes every view once and the fields are final, so they stay bound to one inflated
 * tree. inflate and bind route through ViewDataBinding with R.layout.activity_search, falling back
 * to DataBindingUtil's default component.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.MapView;
import com.melrolia.islands.R;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final ViewPager fragmentVp;

  @NonNull
  public final LinearLayout llyAccount;

  @NonNull
  public final LinearLayout llyCommunity;

  @NonNull
  public final MapView map;

  @NonNull
  public final RelativeLayout rlySearch;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCommunity;

  /**
   * Typed only as View, so callers get just the base View methods on these two fields.
   */
  @NonNull
  public final View vAccountLine;

  @NonNull
  public final View vCommunity;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchContent,
      ViewPager fragmentVp,
      LinearLayout llyAccount,
      LinearLayout llyCommunity,
      MapView map,
      RelativeLayout rlySearch,
      TextView tvAccount,
      TextView tvCommunity,
      View vAccountLine,
      View vCommunity) {
    // Assignments follow parameter order. Several parameters share a type (two LinearLayouts, two
    // TextViews, two Views), so a swapped argument compiles but binds the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchContent = etSearchContent;
    this.fragmentVp = fragmentVp;
    this.llyAccount = llyAccount;
    this.llyCommunity = llyCommunity;
    this.map = map;
    this.rlySearch = rlySearch;
    this.tvAccount = tvAccount;
    this.tvCommunity = tvCommunity;
    this.vAccountLine = vAccountLine;
    this.vCommunity = vCommunity;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated tree to root only when attachToRoot is true.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the returned root view is detached.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The concrete class is selected by layout id; the cast assumes it extends this class.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
