/*
 * Declares typed handles for twelve id-bearing views of the activity_user_edit layout, and the
 * static factories that create the binding. The views are a CircleImageView, seven LinearLayouts,
 * a CustomTitleBar and three TextViews. The constructor takes them in alphabetical field order and
 * stores each one once. The overloads without a component supply the library's default and pass
 * the layout id to inflateInternal, which inflates and binds the layout. The bind overloads look
 * up the binding for an existing view by the same id.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;
import com.melrolia.islands.view.CircleImageView;
import com.melrolia.islands.view.CustomTitleBar;

public abstract class ActivityUserEditBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final LinearLayout llyHeader;

  @NonNull
  public final LinearLayout llyJoinGroup;

  @NonNull
  public final LinearLayout llyLocation;

  @NonNull
  public final LinearLayout llyParent;

  @NonNull
  public final LinearLayout llySex;

  @NonNull
  public final LinearLayout llySignin;

  @NonNull
  public final LinearLayout llyUserName;

  @NonNull
  public final CustomTitleBar titlebar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSignin;

  /**
   * All twelve view arguments must arrive in this order; a subclass casting from mapped slots has
   * to match each parameter's type.
   */
  protected ActivityUserEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivHeader,
      LinearLayout llyHeader,
      LinearLayout llyJoinGroup,
      LinearLayout llyLocation,
      LinearLayout llyParent,
      LinearLayout llySex,
      LinearLayout llySignin,
      LinearLayout llyUserName,
      CustomTitleBar titlebar,
      TextView tvName,
      TextView tvSex,
      TextView tvSignin) {
    // _localFieldCount is passed to the base class as the number of observable fields it should
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.llyHeader = llyHeader;
    this.llyJoinGroup = llyJoinGroup;
    this.llyLocation = llyLocation;
    this.llyParent = llyParent;
    this.llySex = llySex;
    this.llySignin = llySignin;
    this.llyUserName = llyUserName;
    this.titlebar = titlebar;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvSignin = tvSignin;
  }

  @NonNull
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates; the overload it reaches is marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding for activity_user_edit; the tree is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityUserEditBinding>inflateInternal(inflater, R.layout.activity_user_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root comes back detached and without parent layout
    // params.
    return ViewDataBinding.<ActivityUserEditBinding>inflateInternal(inflater, R.layout.activity_user_edit, null, false, component);
  }

  public static ActivityUserEditBinding bind(@NonNull View view) {
    // Uses the default component; the two-argument bind below does the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by activity_user_edit's id, and the cast relies on the view coming from
    // that layout.
    return (ActivityUserEditBinding)bind(component, view, R.layout.activity_user_edit);
  }
}
