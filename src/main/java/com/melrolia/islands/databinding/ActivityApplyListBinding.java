/*
 * Abstract binding for the activity_apply_list layout that exposes its RecyclerView and gives
 * static ways to inflate or bind it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding.bind with it. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;

public abstract class ActivityApplyListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvListApply;

  protected ActivityApplyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvListApply) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once from the view the subclass pulled out of the mapped array.
    this.rcvListApply = rcvListApply;
  }

  @NonNull
  public static ActivityApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyListBinding>inflateInternal(inflater, R.layout.activity_apply_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form, which inflates with no parent and attachToRoot false, so
    // the returned root is not added to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityApplyListBinding>inflateInternal(inflater, R.layout.activity_apply_list, null, false, component);
  }

  public static ActivityApplyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (ActivityApplyListBinding)bind(component, view, R.layout.activity_apply_list);
  }
}
