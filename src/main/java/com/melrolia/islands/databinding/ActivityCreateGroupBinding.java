/*
 * Exposes the two buttons of the create group layout as typed fields and offers factories to
 * inflate that layout or bind an existing view from it. The overloads without a component fill in
 * DataBindingUtil's default component and defer to the component-taking overloads. Those call
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_create_group. The subclass
 * passes both buttons to the protected constructor, which stores them once.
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

import com.melrolia.islands.R;

public abstract class ActivityCreateGroupBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOne;

  @NonNull
  public final Button btnTwo;

  /**
   * Both buttons are stored in the order given. _localFieldCount is passed to ViewDataBinding
   * unchanged.
   */
  protected ActivityCreateGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOne,
      Button btnTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOne = btnOne;
    this.btnTwo = btnTwo;
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this overload always inflates activity_create_group. Only the
    // parent, attach choice and component vary.
    return ViewDataBinding.<ActivityCreateGroupBinding>inflateInternal(inflater, R.layout.activity_create_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root is returned detached, since the parent is null and attachToRoot is false.
    return ViewDataBinding.<ActivityCreateGroupBinding>inflateInternal(inflater, R.layout.activity_create_group, null, false, component);
  }

  public static ActivityCreateGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_create_group layout for the cast to this type.
    return (ActivityCreateGroupBinding)bind(component, view, R.layout.activity_create_group);
  }
}
