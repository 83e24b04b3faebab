/*
 * Abstract binding for the activity_channel_member layout that exposes an ExpandableListView and a
 * FloatingActionButton as final fields. A subclass constructor supplies both views, and this
 * constructor stores them. Static inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.activity_channel_member, and bind overloads end in ViewDataBinding.bind. Both fill in
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.clans.fab.FloatingActionButton;
import com.melrolia.islands.R;

public abstract class ActivityChannelMemberBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView expandList;

  /**
   * Its type is the FloatingActionButton imported from com.github.clans.fab, so the layout must
   * use that class at this id.
   */
  @NonNull
  public final FloatingActionButton fabAdd;

  /**
   * Views arrive in field-name order: the list first, then the button.
   */
  protected ActivityChannelMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableListView expandList,
      FloatingActionButton fabAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandList = expandList;
    this.fabAdd = fabAdd;
  }

  @NonNull
  public static ActivityChannelMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChannelMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChannelMemberBinding>inflateInternal(inflater, R.layout.activity_channel_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChannelMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChannelMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller adds the returned root view.
    return ViewDataBinding.<ActivityChannelMemberBinding>inflateInternal(inflater, R.layout.activity_channel_member, null, false, component);
  }

  public static ActivityChannelMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChannelMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type, so view must be this layout's root.
    return (ActivityChannelMemberBinding)bind(component, view, R.layout.activity_channel_member);
  }
}
