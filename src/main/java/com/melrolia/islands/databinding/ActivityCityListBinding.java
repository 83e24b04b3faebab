/*
 * Holds the six views with ids in the city list layout and offers factories that either inflate
 * that layout or attach to a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads do the work
 * through ViewDataBinding. A subclass supplies every view through the protected constructor, so
 * each final field is set once and keeps that view for the binding's lifetime.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;

public abstract class ActivityCityListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final LinearLayout llySearch;

  @NonNull
  public final RecyclerView rcvListChar;

  @NonNull
  public final RecyclerView rcvListCity;

  @NonNull
  public final RecyclerView rcvListSearch;

  @NonNull
  public final RelativeLayout rlyBack;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * view arguments are stored unchanged, one per field, in the order the fields are declared.
   */
  protected ActivityCityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchContent,
      LinearLayout llySearch,
      RecyclerView rcvListChar,
      RecyclerView rcvListCity,
      RecyclerView rcvListSearch,
      RelativeLayout rlyBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchContent = etSearchContent;
    this.llySearch = llySearch;
    this.rcvListChar = rcvListChar;
    this.rcvListCity = rcvListCity;
    this.rcvListSearch = rcvListSearch;
    this.rlyBack = rlyBack;
  }

  @NonNull
  public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCityListBinding>inflateInternal(inflater, R.layout.activity_city_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned root belongs to no view group
    // until the caller adds it.
    return ViewDataBinding.<ActivityCityListBinding>inflateInternal(inflater, R.layout.activity_city_list, null, false, component);
  }

  public static ActivityCityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCityListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from R.layout.activity_city_list, and the result is cast to
    // this type.
    return (ActivityCityListBinding)bind(component, view, R.layout.activity_city_list);
  }
}
