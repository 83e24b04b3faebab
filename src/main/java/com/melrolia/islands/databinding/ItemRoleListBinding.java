/*
 * Holds the role-name text view of the item_role_list layout and provides static factories for it.
 * The inflate overloads all reach ViewDataBinding.inflateInternal with that layout id, while bind
 * wraps an existing view. Any overload that takes no component uses DataBindingUtil's default
 * component.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;

public abstract class ItemRoleListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRoleName;

  /**
   * The caller supplies the already-found tvRoleName, and _localFieldCount passes straight to
   * ViewDataBinding.
   */
  protected ItemRoleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRoleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRoleName = tvRoleName;
  }

  @NonNull
  public static ItemRoleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(
   *    inflater, R.layout.item_role_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemRoleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRoleListBinding>inflateInternal(inflater, R.layout.item_role_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRoleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_role_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemRoleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached, so its layout_ attributes
    // are not applied until the caller places it in a parent.
    return ViewDataBinding.<ItemRoleListBinding>inflateInternal(inflater, R.layout.item_role_list, null, false, component);
  }

  public static ItemRoleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemRoleListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what the base bind returns for item_role_list on this view.
    return (ItemRoleListBinding)bind(component, view, R.layout.item_role_list);
  }
}
