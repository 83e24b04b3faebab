/*
 * Gives typed access to the ten id-bearing views of the create channel layout: the name field,
 * four row containers, the title bar and four text views. Static factories either inflate
 * R.layout.activity_create_channel or bind a view already inflated from it. The overloads without
 * a component add DataBindingUtil's default component, and the overloads that take one call into
 * ViewDataBinding. The fields are final and public, and a subclass constructor fills them from
 * views it found by id. Callers read them directly and never reassign them.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;
import com.melrolia.islands.view.CustomTitleBar;

public abstract class ActivityCreateChannelBinding extends ViewDataBinding {
  @NonNull
  public final EditText etChannelName;

  @NonNull
  public final LinearLayout llyAccessPermission;

  @NonNull
  public final LinearLayout llyClass;

  @NonNull
  public final LinearLayout llyGroupMember;

  @NonNull
  public final LinearLayout llySpeakPermission;

  /**
   * The title bar is the app's own CustomTitleBar class, so the root layout must contain that
   * class under R.id.titlebar.
   */
  @NonNull
  public final CustomTitleBar titlebar;

  @NonNull
  public final TextView tvAccessPermission;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvSpeakPermission;

  /**
   * The parameters follow the fields in name order and are stored without checks. _localFieldCount
   * goes to ViewDataBinding as the number of observable fields to track.
   */
  protected ActivityCreateChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etChannelName,
      LinearLayout llyAccessPermission,
      LinearLayout llyClass,
      LinearLayout llyGroupMember,
      LinearLayout llySpeakPermission,
      CustomTitleBar titlebar,
      TextView tvAccessPermission,
      TextView tvClass,
      TextView tvMemberCount,
      TextView tvSpeakPermission) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etChannelName = etChannelName;
    this.llyAccessPermission = llyAccessPermission;
    this.llyClass = llyClass;
    this.llyGroupMember = llyGroupMember;
    this.llySpeakPermission = llySpeakPermission;
    this.titlebar = titlebar;
    this.tvAccessPermission = tvAccessPermission;
    this.tvClass = tvClass;
    this.tvMemberCount = tvMemberCount;
    this.tvSpeakPermission = tvSpeakPermission;
  }

  @NonNull
  public static ActivityCreateChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload keeps the caller's root and attach choice and only supplies the default
    // component. The result is the same as calling the four-argument form with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateChannelBinding>inflateInternal(inflater, R.layout.activity_create_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean the inflated root has no parent and no layout parameters from
    // one.
    return ViewDataBinding.<ActivityCreateChannelBinding>inflateInternal(inflater, R.layout.activity_create_channel, null, false, component);
  }

  public static ActivityCreateChannelBinding bind(@NonNull View view) {
    // This forwards with the default component. The view passed in must be the root of an
    // activity_create_channel layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the base bind call to this type.
    return (ActivityCreateChannelBinding)bind(component, view, R.layout.activity_create_channel);
  }
}
