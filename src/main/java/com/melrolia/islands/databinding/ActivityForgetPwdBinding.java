/*
 * Exposes the views of the activity_forget_pwd layout as final, non-null fields: a title bar, a
 * phone EditText, a TextView before it, a divider-like plain View and a next button. Every static
 * inflate and bind helper resolves through ViewDataBinding with R.layout.activity_forget_pwd. The
 * subclass returned there sets all five fields once through the protected constructor.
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
import com.melrolia.islands.view.CustomTitleBar;

/**
 * Abstract; obtain instances only through the static inflate and bind methods.
 */
public abstract class ActivityForgetPwdBinding extends ViewDataBinding {

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final CustomTitleBar titlebar;

  @NonNull
  public final TextView tvAreaNum;

  /**
   * Typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View vOneLine;

  /**
   * Five view arguments follow the component, root and local field count, in field declaration
   * order.
   */
  protected ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, EditText etPhone, CustomTitleBar titlebar, TextView tvAreaNum,
      View vOneLine) {
    // The superclass receives the component and root before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etPhone = etPhone;
    this.titlebar = titlebar;
    this.tvAreaNum = tvAreaNum;
    this.vOneLine = vOneLine;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; root may be null.
    return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached hierarchy that the caller must place, for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the top element's layout params are not resolved.
    return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, null, false, component);
  }

  public static ActivityForgetPwdBinding bind(@NonNull View view) {
    // Binds an existing view inflated from activity_forget_pwd instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the inherited bind returns.
    return (ActivityForgetPwdBinding)bind(component, view, R.layout.activity_forget_pwd);
  }
}
