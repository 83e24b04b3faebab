/*
 * Exposes the item_friend_check layout through four typed views: a check indicator ImageView, a
 * circular header, an item LinearLayout and a name text. Instances come from inflating the layout
 * or from binding an inflated view. Component-less overloads add
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads call ViewDataBinding with
 * R.layout.item_friend_check. The check indicator is a plain ImageView rather than a CheckBox, so
 * the binding itself holds no checked state.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;
import com.melrolia.islands.view.CircleImageView;

public abstract class ItemFriendCheckBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCircleCheck;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final LinearLayout llyItem;

  @NonNull
  public final TextView tvName;

  /**
   * Argument order ivCircleCheck, ivHeader, llyItem, tvName must match the order the subclass
   * uses, or views would land in the wrong fields.
   */
  protected ItemFriendCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCircleCheck, CircleImageView ivHeader, LinearLayout llyItem, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCircleCheck = ivCircleCheck;
    this.ivHeader = ivHeader;
    this.llyItem = llyItem;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemFriendCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it behaves the same as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_friend_check, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemFriendCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_friend_check under the usual LayoutInflater rule for root and
    // attachToRoot.
    return ViewDataBinding.<ItemFriendCheckBinding>inflateInternal(inflater, R.layout.item_friend_check, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFriendCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_friend_check, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemFriendCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is created with no parent and no attachment.
    return ViewDataBinding.<ItemFriendCheckBinding>inflateInternal(inflater, R.layout.item_friend_check, null, false, component);
  }

  public static ItemFriendCheckBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemFriendCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, which is valid because the lookup uses the item_friend_check layout id.
    return (ItemFriendCheckBinding)bind(component, view, R.layout.item_friend_check);
  }
}
