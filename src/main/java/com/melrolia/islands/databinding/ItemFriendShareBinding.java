/*
 * Gives typed access to the views of the item_friend_share layout, including a CheckBox for
 * selection, the header image, a member LinearLayout and the name text. A binding is made by
 * inflating the layout or by wrapping a view inflated elsewhere. Overloads without a component
 * take DataBindingUtil.getDefaultComponent(), and every path ends in ViewDataBinding with
 * R.layout.item_friend_share. The CheckBox keeps its own checked state, so callers read it from
 * checkbox.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;
import com.melrolia.islands.view.CircleImageView;

public abstract class ItemFriendShareBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final LinearLayout llyMember;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the four views in the declared order (checkbox, ivHeader, llyMember, tvName) as final
   * fields.
   */
  protected ItemFriendShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, CircleImageView ivHeader, LinearLayout llyMember, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.ivHeader = ivHeader;
    this.llyMember = llyMember;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemFriendShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that adds the default component to the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_friend_share, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemFriendShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_friend_share; the new view is attached only when root is non-null and
    // attachToRoot is true.
    return ViewDataBinding.<ItemFriendShareBinding>inflateInternal(inflater, R.layout.item_friend_share, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFriendShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_friend_share, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemFriendShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attach is false, so the result has no parent when it returns.
    return ViewDataBinding.<ItemFriendShareBinding>inflateInternal(inflater, R.layout.item_friend_share, null, false, component);
  }

  public static ItemFriendShareBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemFriendShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is sound because the layout id passed is R.layout.item_friend_share.
    return (ItemFriendShareBinding)bind(component, view, R.layout.item_friend_share);
  }
}
