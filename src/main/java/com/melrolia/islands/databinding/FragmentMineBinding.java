/*
 * Declares final typed fields for the profile screen layout R.layout.fragment_mine: background and
 * avatar images, the sex icon, four menu rows, two header buttons and five text views. It also
 * declares the static inflate and bind factories for that layout. Each inflate overload funnels
 * into ViewDataBinding.inflateInternal, and each bind overload into the base bind, using the same
 * layout id. The concrete subclass calls the protected constructor with views already located in
 * the inflated tree, and each field is assigned once there.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;
import com.melrolia.islands.view.CircleImageView;

/**
 * Abstract because a subclass must locate the views and pass them to the constructor in order.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout llyContact;

  @NonNull
  public final LinearLayout llyOfficial;

  @NonNull
  public final LinearLayout llySetting;

  @NonNull
  public final LinearLayout llyShare;

  @NonNull
  public final RelativeLayout rlyMore;

  @NonNull
  public final RelativeLayout rlySearch;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvUid;

  /**
   * The fourteen view parameters are in alphabetical field order. Subclasses must cast their array
   * slots to match this order rather than their own slot numbering.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg,
      CircleImageView ivHeader,
      ImageView ivSex,
      LinearLayout llyContact,
      LinearLayout llyOfficial,
      LinearLayout llySetting,
      LinearLayout llyShare,
      RelativeLayout rlyMore,
      RelativeLayout rlySearch,
      TextView tvDesc,
      TextView tvEdit,
      TextView tvName,
      TextView tvNum,
      TextView tvUid) {
    // The base class is set up before any field is stored. It receives the component, the root and
    // the number of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivHeader = ivHeader;
    this.ivSex = ivSex;
    this.llyContact = llyContact;
    this.llyOfficial = llyOfficial;
    this.llySetting = llySetting;
    this.llyShare = llyShare;
    this.rlyMore = rlyMore;
    this.rlySearch = rlySearch;
    this.tvDesc = tvDesc;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvUid = tvUid;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and forwards to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides which layout is inflated and which binding class the
    // result is cast to.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form uses the default component and a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, attachToRoot is false and the returned binding's root is left detached.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.fragment_mine, since the base bind looks up the binding
    // class by that layout id before this cast.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
