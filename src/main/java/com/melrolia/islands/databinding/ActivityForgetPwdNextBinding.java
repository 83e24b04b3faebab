/*
 * Gives typed, non-null handles to five views of the activity_forget_pwd_next layout: two buttons,
 * two text inputs and a text view. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_forget_pwd_next. The library then builds the
 * concrete subclass, which fills these fields through the protected constructor. Because the
 * fields are final, each handle stays fixed for the life of the binding, so callers read views
 * from it instead of searching the tree again.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;

public abstract class ActivityForgetPwdNextBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etVcode;

  @NonNull
  public final TextView tvPhone;

  /**
   * The subclass passes in views it has already found in the inflated tree. They are stored as
   * given, with no lookup or null check here.
   */
  protected ActivityForgetPwdNextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm,
      Button btnSend,
      EditText etPwd,
      EditText etVcode,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnSend = btnSend;
    this.etPwd = etPwd;
    this.etVcode = etVcode;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ActivityForgetPwdNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, making this the usual way to inflate into a
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, it supplies layout params to the inflated root even if attachToRoot
    // is false.
    return ViewDataBinding.<ActivityForgetPwdNextBinding>inflateInternal(inflater, R.layout.activity_forget_pwd_next, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPwdNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root. The caller must add it to a
    // hierarchy, and the root's XML layout params only take effect once it is added.
    return ViewDataBinding.<ActivityForgetPwdNextBinding>inflateInternal(inflater, R.layout.activity_forget_pwd_next, null, false, component);
  }

  public static ActivityForgetPwdNextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPwdNextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_forget_pwd_next.
    return (ActivityForgetPwdNextBinding)bind(component, view, R.layout.activity_forget_pwd_next);
  }
}
