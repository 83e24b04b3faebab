package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;
import com.melrolia.islands.view.CustomTitleBar;

/**
 * Views of activity_register_verify. The fields pair up by Phone and Vcode: one EditText and one
 * ImageView each.
 */
public abstract class ActivityRegisterVerifyBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVcode;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivVcode;

  @NonNull
  public final CustomTitleBar titlebar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvSendVcode;

  /**
   * Parameters follow field order. etPhone and etVcode are both EditText, ivPhone and ivVcode are
   * both ImageView, and tvArea and tvSendVcode are both TextView, so a swap within a pair compiles
   * and runs but binds the wrong view.
   */
  protected ActivityRegisterVerifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etPhone, EditText etVcode, ImageView ivPhone, ImageView ivVcode,
      CustomTitleBar titlebar, TextView tvArea, TextView tvSendVcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etVcode = etVcode;
    this.ivPhone = ivPhone;
    this.ivVcode = ivVcode;
    this.titlebar = titlebar;
    this.tvArea = tvArea;
    this.tvSendVcode = tvSendVcode;
  }

  @NonNull
  public static ActivityRegisterVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the view is added to root. If false, root only supplies layout
    // params. The default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * <p>
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding.
   * @deprecated This is an internal api.
   */
  @Deprecated
  @NonNull
  public static ActivityRegisterVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding that is created. A null component means none is used.
    return ViewDataBinding.<ActivityRegisterVerifyBinding>inflateInternal(inflater, R.layout.activity_register_verify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so attachToRoot is always false and no container layout params
    // apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * <p>
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding.
   * @deprecated This is an internal api.
   */
  @Deprecated
  @NonNull
  public static ActivityRegisterVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterVerifyBinding>inflateInternal(inflater, R.layout.activity_register_verify, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_register_verify layout. The result is cast
   * to this type.
   */
  public static ActivityRegisterVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * <p>
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding.
   * @deprecated This is an internal api.
   */
  @Deprecated
  public static ActivityRegisterVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterVerifyBinding)bind(component, view, R.layout.activity_register_verify);
  }
}
