/*
 * Wraps the item_friend layout in a typed binding with fields for a circular header image, a
 * member LinearLayout and a name text view. Callers create it by inflating the layout or by
 * binding an existing view. Each factory without a component supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated variant. Only the
 * deprecated variants pass R.layout.item_friend on to ViewDataBinding.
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

import com.melrolia.islands.R;
import com.melrolia.islands.view.CircleImageView;

public abstract class ItemFriendBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final LinearLayout llyMember;

  @NonNull
  public final TextView tvName;

  /**
   * Views come in as (ivHeader, llyMember, tvName) and are stored once, after the base constructor
   * has run.
   */
  protected ItemFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivHeader, LinearLayout llyMember, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.llyMember = llyMember;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes along the default component, so it matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_friend, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_friend, adding the result to root only when root is non-null and
    // attachToRoot is true.
    return ViewDataBinding.<ItemFriendBinding>inflateInternal(inflater, R.layout.item_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_friend, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false attach, the view stays unparented and the caller has to place it.
    return ViewDataBinding.<ItemFriendBinding>inflateInternal(inflater, R.layout.item_friend, null, false, component);
  }

  public static ItemFriendBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // The R.layout.item_friend key guarantees the returned binding can be cast to this class.
    return (ItemFriendBinding)bind(component, view, R.layout.item_friend);
  }
}
