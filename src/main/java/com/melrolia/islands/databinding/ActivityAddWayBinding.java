/*
 * Typed binding for the activity_add_way layout, which exposes no named views. Every inflate
 * overload ends in inflateInternal with that layout id. The non-deprecated ones fill in
 * DataBindingUtil's default component. bind wraps a view already inflated from the same layout.
 * The concrete subclass supplies the root and the dirty-flag handling.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;

public abstract class ActivityAddWayBinding extends ViewDataBinding {
  protected ActivityAddWayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Passes straight through to ViewDataBinding; there are no view fields to store.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAddWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddWayBinding>inflateInternal(inflater, R.layout.activity_add_way, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, unlike the three-argument form.
    return ViewDataBinding.<ActivityAddWayBinding>inflateInternal(inflater, R.layout.activity_add_way, null, false, component);
  }

  public static ActivityAddWayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddWayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_add_way.
    return (ActivityAddWayBinding)bind(component, view, R.layout.activity_add_way);
  }
}
