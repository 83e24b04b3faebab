/*
 * Declares typed, final view fields for the R.layout.activity_user_info layout, plus static
 * factories that produce a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in the base bind, with that same
 * layout id. The caller therefore receives the concrete subclass the data binding library
 * associates with the layout. The protected constructor receives views that have already been
 * located and stores each one exactly once.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;
import com.melrolia.islands.view.CircleImageView;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivWoman;

  @NonNull
  public final LinearLayout llyMan;

  @NonNull
  public final LinearLayout llyWoman;

  @NonNull
  public final RelativeLayout rlyHeader;

  /**
   * _localFieldCount goes straight to the base class. ActivityUserInfoBindingImpl passes 0 because
   * it observes no fields.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm,
      EditText etNickName,
      EditText etPwd,
      CircleImageView ivHeader,
      ImageView ivMan,
      ImageView ivWoman,
      LinearLayout llyMan,
      LinearLayout llyWoman,
      RelativeLayout rlyHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etNickName = etNickName;
    this.etPwd = etPwd;
    this.ivHeader = ivHeader;
    this.ivMan = ivMan;
    this.ivWoman = ivWoman;
    this.llyMan = llyMan;
    this.llyWoman = llyWoman;
    this.rlyHeader = rlyHeader;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need not use the deprecated
    // overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and returns the binding cast to this type.
    // attachToRoot has the usual LayoutInflater meaning for the given parent.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the new root is not added to any view group, and
    // it gets no layout params from a parent.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_user_info, because the base
    // bind chooses the binding class by that layout id.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
