/*
 * Holds typed references to the views of the activity_verify_login layout and provides the static
 * entry points that build a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_verify_login, and both bind overloads end
 * in the library's bind for that same layout id. Callers therefore get a concrete subclass whose
 * constructor has already filled the ten view fields. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(), so every path meets at the deprecated Object-typed
 * variants.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;
import com.melrolia.islands.view.CustomTitleBar;

/**
 * Abstract, so instances come only from the factory methods below, which return the subclass the
 * library builds for this layout.
 */
public abstract class ActivityVerifyLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSendVcode;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final CustomTitleBar titlebar;

  @NonNull
  public final TextView tvAreaNum;

  @NonNull
  public final TextView tvLoginAgreement;

  @NonNull
  public final TextView tvPwdLogin;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final View vOneLine;

  /**
   * Stores the views the subclass has already located in the inflated tree. The fields are final,
   * so the binding stays tied to that one hierarchy for its whole life.
   */
  protected ActivityVerifyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSendVcode, CheckBox cbAgree, EditText etPhone, LinearLayout llOther,
      CustomTitleBar titlebar, TextView tvAreaNum, TextView tvLoginAgreement, TextView tvPwdLogin,
      TextView tvTitle1, View vOneLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendVcode = btnSendVcode;
    this.cbAgree = cbAgree;
    this.etPhone = etPhone;
    this.llOther = llOther;
    this.titlebar = titlebar;
    this.tvAreaNum = tvAreaNum;
    this.tvLoginAgreement = tvLoginAgreement;
    this.tvPwdLogin = tvPwdLogin;
    this.tvTitle1 = tvTitle1;
    this.vOneLine = vOneLine;
  }

  @NonNull
  public static ActivityVerifyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has an effect only when root is non-null, and then the inflated tree is added
    // to root. With attachToRoot false, root only supplies layout parameters for the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityVerifyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyLoginBinding>inflateInternal(inflater, R.layout.activity_verify_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout attributes on the XML root element are not resolved
    // against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityVerifyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyLoginBinding>inflateInternal(inflater, R.layout.activity_verify_login, null, false, component);
  }

  public static ActivityVerifyLoginBinding bind(@NonNull View view) {
    // view should be the root of a tree inflated from activity_verify_login, because the
    // deprecated overload casts the library's result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityVerifyLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVerifyLoginBinding)bind(component, view, R.layout.activity_verify_login);
  }
}
