/*
 * Typed binding for the activity_add_channel_member layout that exposes its expandable list and
 * title bar as final fields. Every inflate overload ends in inflateInternal with that layout id.
 * The non-deprecated overloads only supply DataBindingUtil's default component. bind attaches to a
 * view already inflated from the same layout. Instances are built by the concrete subclass, which
 * finds and passes in the two views.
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

import com.melrolia.islands.R;
import com.melrolia.islands.view.CustomTitleBar;

public abstract class ActivityAddChannelMemberBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView expandList;

  @NonNull
  public final CustomTitleBar titlebar;

  /**
   * Takes views that are already found; _localFieldCount is the number of observable fields the
   * binding tracks.
   */
  protected ActivityAddChannelMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableListView expandList,
      CustomTitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandList = expandList;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityAddChannelMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddChannelMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated variants let a caller supply its own component instead of the default one.
    return ViewDataBinding.<ActivityAddChannelMemberBinding>inflateInternal(inflater, R.layout.activity_add_channel_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddChannelMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddChannelMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, but with no parent and no attaching.
    return ViewDataBinding.<ActivityAddChannelMemberBinding>inflateInternal(inflater, R.layout.activity_add_channel_member, null, false, component);
  }

  public static ActivityAddChannelMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddChannelMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_add_channel_member.
    return (ActivityAddChannelMemberBinding)bind(component, view, R.layout.activity_add_channel_member);
  }
}
