/*
 * Exposes six LinearLayout containers of the activity_group_setting layout as typed, final fields.
 * Every static factory hands R.layout.activity_group_setting to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The library creates the concrete subclass, which fills the fields through
 * the protected constructor. Because all six fields share one type, the only thing tying each
 * field to its view is the argument order chosen by the subclass.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;

public abstract class ActivityGroupSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llyBlackManager;

  @NonNull
  public final LinearLayout llyChannelManager;

  @NonNull
  public final LinearLayout llyDefaultChannel;

  @NonNull
  public final LinearLayout llyGroupManager;

  @NonNull
  public final LinearLayout llyMemberManager;

  @NonNull
  public final LinearLayout llyRoleManager;

  /**
   * All six parameters are LinearLayout, so a swapped argument compiles and casts without error
   * but attaches the wrong container to a field.
   */
  protected ActivityGroupSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llyBlackManager,
      LinearLayout llyChannelManager,
      LinearLayout llyDefaultChannel,
      LinearLayout llyGroupManager,
      LinearLayout llyMemberManager,
      LinearLayout llyRoleManager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llyBlackManager = llyBlackManager;
    this.llyChannelManager = llyChannelManager;
    this.llyDefaultChannel = llyDefaultChannel;
    this.llyGroupManager = llyGroupManager;
    this.llyMemberManager = llyMemberManager;
    this.llyRoleManager = llyRoleManager;
  }

  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root provides layout params for the inflated root, and it also becomes the parent
    // when attachToRoot is true.
    return ViewDataBinding.<ActivityGroupSettingBinding>inflateInternal(inflater, R.layout.activity_group_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root. Its XML layout params apply only once the caller adds it to a
    // parent.
    return ViewDataBinding.<ActivityGroupSettingBinding>inflateInternal(inflater, R.layout.activity_group_setting, null, false, component);
  }

  public static ActivityGroupSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_group_setting.
    return (ActivityGroupSettingBinding)bind(component, view, R.layout.activity_group_setting);
  }
}
