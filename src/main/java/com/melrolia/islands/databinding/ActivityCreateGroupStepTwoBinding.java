/*
 * Exposes the views of the activity_create_group_step_two layout as final, non-null fields: a
 * title bar, three switches, a map, a second view and a button. Static inflate and bind helpers
 * all resolve through ViewDataBinding using R.layout.activity_create_group_step_two. The concrete
 * subclass supplies the views to the protected constructor, and the fields cannot change after
 * that.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.melrolia.islands.R;
import com.melrolia.islands.view.CustomTitleBar;
import com.melrolia.islands.view.SwitchButton;

/**
 * Abstract; obtain instances through the static inflate and bind methods.
 */
public abstract class ActivityCreateGroupStepTwoBinding extends ViewDataBinding {

  @NonNull
  public final Button btnNext;

  @NonNull
  public final SwitchButton btnSwitchMap;

  @NonNull
  public final SwitchButton btnSwitchName;

  @NonNull
  public final SwitchButton btnSwitchType;

  /**
   * A MapView that the binding only exposes; this class calls none of its lifecycle methods.
   */
  @NonNull
  public final MapView map;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View mapView;

  @NonNull
  public final CustomTitleBar titlebar;

  /**
   * Three SwitchButton parameters are adjacent. Callers must pass them in btnSwitchMap,
   * btnSwitchName, btnSwitchType order, or the fields would point at the wrong switches without
   * any compile error.
   */
  protected ActivityCreateGroupStepTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnNext, SwitchButton btnSwitchMap, SwitchButton btnSwitchName,
      SwitchButton btnSwitchType, MapView map, View mapView, CustomTitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnSwitchMap = btnSwitchMap;
    this.btnSwitchName = btnSwitchName;
    this.btnSwitchType = btnSwitchType;
    this.map = map;
    this.mapView = mapView;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityCreateGroupStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; root may be null.
    return ViewDataBinding.<ActivityCreateGroupStepTwoBinding>inflateInternal(inflater, R.layout.activity_create_group_step_two, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateGroupStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached hierarchy that the caller must place itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach mean the top element's layout params are not resolved against a
    // parent.
    return ViewDataBinding.<ActivityCreateGroupStepTwoBinding>inflateInternal(inflater, R.layout.activity_create_group_step_two, null, false, component);
  }

  public static ActivityCreateGroupStepTwoBinding bind(@NonNull View view) {
    // Attaches to an existing view from this layout rather than inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateGroupStepTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the inherited bind returns.
    return (ActivityCreateGroupStepTwoBinding)bind(component, view, R.layout.activity_create_group_step_two);
  }
}
