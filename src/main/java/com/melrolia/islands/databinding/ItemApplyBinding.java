/*
 * Holds the header image and two text views of item_apply, and offers the static inflate and bind
 * entry points for that layout. All inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.item_apply. bind reaches ViewDataBinding.bind with the same id. The overloads lacking a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;
import com.melrolia.islands.view.CircleImageView;

public abstract class ItemApplyBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters come in the order ivHeader, tvApply, tvName. Callers must pass views in that order
   * because the fields are assigned position by position.
   */
  protected ItemApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivHeader,
      TextView tvApply,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.tvApply = tvApply;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; attachToRoot true also adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemApplyBinding>inflateInternal(inflater, R.layout.item_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ItemApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemApplyBinding>inflateInternal(inflater, R.layout.item_apply, null, false, component);
  }

  public static ItemApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_apply for the cast to hold.
    return (ItemApplyBinding)bind(component, view, R.layout.item_apply);
  }
}
