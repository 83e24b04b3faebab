/*
 * Exposes the views of the activity_create_role layout as final, non-null fields: a name EditText,
 * a member section with a count and a RecyclerView, and six permission rows. Each row is a
 * RelativeLayout with a SwitchButton named to match. All static inflate and bind helpers resolve
 * through ViewDataBinding with R.layout.activity_create_role. The subclass passes the views to the
 * protected constructor once, so callers read the fields and never assign them.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;
import com.melrolia.islands.view.CustomTitleBar;
import com.melrolia.islands.view.SwitchButton;

/**
 * Abstract; instances come from inflate or bind, which return a subclass built for this layout.
 */
public abstract class ActivityCreateRoleBinding extends ViewDataBinding {

  @NonNull
  public final EditText etRoleName;

  @NonNull
  public final LinearLayout llyGroupMember;

  /**
   * This class only exposes the list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rcvList;

  /**
   * The six rly fields pair by suffix with the six sbtn fields below.
   */
  @NonNull
  public final RelativeLayout rlyAllowInvite;

  @NonNull
  public final RelativeLayout rlyAtMember;

  @NonNull
  public final RelativeLayout rlyChannelManager;

  @NonNull
  public final RelativeLayout rlyContentManager;

  @NonNull
  public final RelativeLayout rlyGroupEdit;

  @NonNull
  public final RelativeLayout rlyRoleManager;

  /**
   * The sbtn switches have the same suffixes as the rows, so rlyGroupEdit goes with sbtnGroupEdit.
   */
  @NonNull
  public final SwitchButton sbtnAllowInvite;

  @NonNull
  public final SwitchButton sbtnAtMember;

  @NonNull
  public final SwitchButton sbtnChannelManager;

  @NonNull
  public final SwitchButton sbtnContentManager;

  @NonNull
  public final SwitchButton sbtnGroupEdit;

  @NonNull
  public final SwitchButton sbtnRoleManager;

  @NonNull
  public final CustomTitleBar titlebar;

  @NonNull
  public final TextView tvMemberCount;

  /**
   * The view arguments follow field order: six RelativeLayouts, then six SwitchButtons, each group
   * sorted AllowInvite, AtMember, ChannelManager, ContentManager, GroupEdit, RoleManager. Because
   * arguments of the same type sit together, a misordered call would still compile but would swap
   * rows or switches.
   */
  protected ActivityCreateRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etRoleName, LinearLayout llyGroupMember, RecyclerView rcvList,
      RelativeLayout rlyAllowInvite, RelativeLayout rlyAtMember, RelativeLayout rlyChannelManager,
      RelativeLayout rlyContentManager, RelativeLayout rlyGroupEdit, RelativeLayout rlyRoleManager,
      SwitchButton sbtnAllowInvite, SwitchButton sbtnAtMember, SwitchButton sbtnChannelManager,
      SwitchButton sbtnContentManager, SwitchButton sbtnGroupEdit, SwitchButton sbtnRoleManager,
      CustomTitleBar titlebar, TextView tvMemberCount) {
    // The component, root and local field count go to ViewDataBinding before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.etRoleName = etRoleName;
    this.llyGroupMember = llyGroupMember;
    this.rcvList = rcvList;
    this.rlyAllowInvite = rlyAllowInvite;
    this.rlyAtMember = rlyAtMember;
    this.rlyChannelManager = rlyChannelManager;
    this.rlyContentManager = rlyContentManager;
    this.rlyGroupEdit = rlyGroupEdit;
    this.rlyRoleManager = rlyRoleManager;
    this.sbtnAllowInvite = sbtnAllowInvite;
    this.sbtnAtMember = sbtnAtMember;
    this.sbtnChannelManager = sbtnChannelManager;
    this.sbtnContentManager = sbtnContentManager;
    this.sbtnGroupEdit = sbtnGroupEdit;
    this.sbtnRoleManager = sbtnRoleManager;
    this.titlebar = titlebar;
    this.tvMemberCount = tvMemberCount;
  }

  @NonNull
  public static ActivityCreateRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; root may be null.
    return ViewDataBinding.<ActivityCreateRoleBinding>inflateInternal(inflater, R.layout.activity_create_role, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached hierarchy that the caller must add to the screen.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach mean no parent is used to resolve the top element's layout
    // params.
    return ViewDataBinding.<ActivityCreateRoleBinding>inflateInternal(inflater, R.layout.activity_create_role, null, false, component);
  }

  public static ActivityCreateRoleBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_create_role.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the inherited bind.
    return (ActivityCreateRoleBinding)bind(component, view, R.layout.activity_create_role);
  }
}
