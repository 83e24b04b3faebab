/*
 * Holds typed, final handles to four views of the activity_group_friend_list layout: a
 * LinearLayout container, two RecyclerViews and a text view. Callers obtain an instance through
 * the static factories. These pass R.layout.activity_group_friend_list to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the library supplies the concrete
 * subclass, which fills the fields through the protected constructor.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;

public abstract class ActivityGroupFriendListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llyApply;

  /**
   * rcvListFriend and rcvListGroup share a type, so only the constructor's argument order keeps
   * them from being swapped.
   */
  @NonNull
  public final RecyclerView rcvListFriend;

  @NonNull
  public final RecyclerView rcvListGroup;

  @NonNull
  public final TextView tvApplyNum;

  /**
   * Views are stored exactly as passed. The subclass is responsible for the order and the casts.
   */
  protected ActivityGroupFriendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llyApply,
      RecyclerView rcvListFriend,
      RecyclerView rcvListGroup,
      TextView tvApplyNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llyApply = llyApply;
    this.rcvListFriend = rcvListFriend;
    this.rcvListGroup = rcvListGroup;
    this.tvApplyNum = tvApplyNum;
  }

  @NonNull
  public static ActivityGroupFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so no custom binding component is involved.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed straight to the library. A non-null root only contributes
    // layout params unless attachToRoot is true.
    return ViewDataBinding.<ActivityGroupFriendListBinding>inflateInternal(inflater, R.layout.activity_group_friend_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root with no parent. The caller must attach it, for example through
    // setContentView.
    return ViewDataBinding.<ActivityGroupFriendListBinding>inflateInternal(inflater, R.layout.activity_group_friend_list, null, false, component);
  }

  public static ActivityGroupFriendListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupFriendListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_group_friend_list.
    return (ActivityGroupFriendListBinding)bind(component, view, R.layout.activity_group_friend_list);
  }
}
