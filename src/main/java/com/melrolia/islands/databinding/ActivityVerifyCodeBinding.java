/*
 * Declares the views of the R.layout.activity_verify_code layout as final fields: a confirm
 * button, a PhoneCode view and a phone text view. It also provides the inflate and bind entry
 * points for that layout. All factories route to ViewDataBinding.inflateInternal or the base bind
 * with the same layout id, so each returns the concrete binding registered for that layout. The
 * fields are set only in the protected constructor.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;
import com.melrolia.islands.view.PhoneCode;

public abstract class ActivityVerifyCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final PhoneCode ivcLayout;

  @NonNull
  public final TextView tvPhone;

  /**
   * Subclasses pass the views in this exact order, so reordering the parameters would require
   * changing every caller's casts.
   */
  protected ActivityVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm,
      PhoneCode ivcLayout,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivcLayout = ivcLayout;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form fills in DataBindingUtil's default component and delegates to the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyCodeBinding>inflateInternal(inflater, R.layout.activity_verify_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root stands alone and the caller attaches it.
    return ViewDataBinding.<ActivityVerifyCodeBinding>inflateInternal(inflater, R.layout.activity_verify_code, null, false, component);
  }

  public static ActivityVerifyCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // This succeeds only for a view from R.layout.activity_verify_code, since the base bind picks
    // the binding class by that layout id.
    return (ActivityVerifyCodeBinding)bind(component, view, R.layout.activity_verify_code);
  }
}
