/*
 * Holds typed references to the ten id-bearing views of the first group creation step. These are
 * the next button, the name and description fields, the icon views, the type row and the text
 * views. Static factories inflate R.layout.activity_create_group_step_one or bind a view already
 * inflated from it. The overloads without a component add DataBindingUtil's default component and
 * forward. A subclass supplies each view once through the protected constructor, and the final
 * fields never change.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;

public abstract class ActivityCreateGroupStepOneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etGroupDesc;

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final ImageView ivGroupIcon;

  /**
   * Unlike ivGroupIcon above it, this field is held as a TextView, so callers use TextView methods
   * on it.
   */
  @NonNull
  public final TextView ivTopIcon;

  @NonNull
  public final LinearLayout llyGroupType;

  @NonNull
  public final RelativeLayout rlyGroupIcon;

  @NonNull
  public final RelativeLayout rlyTakePhoto;

  @NonNull
  public final TextView tvGroupType;

  @NonNull
  public final TextView tvNum;

  /**
   * The parameters match the fields in name order and are stored as given. _localFieldCount goes
   * to ViewDataBinding.
   */
  protected ActivityCreateGroupStepOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext,
      EditText etGroupDesc,
      EditText etGroupName,
      ImageView ivGroupIcon,
      TextView ivTopIcon,
      LinearLayout llyGroupType,
      RelativeLayout rlyGroupIcon,
      RelativeLayout rlyTakePhoto,
      TextView tvGroupType,
      TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.etGroupDesc = etGroupDesc;
    this.etGroupName = etGroupName;
    this.ivGroupIcon = ivGroupIcon;
    this.ivTopIcon = ivTopIcon;
    this.llyGroupType = llyGroupType;
    this.rlyGroupIcon = rlyGroupIcon;
    this.rlyTakePhoto = rlyTakePhoto;
    this.tvGroupType = tvGroupType;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ActivityCreateGroupStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's root and attach flag pass through unchanged, and only the default component is
    // added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateGroupStepOneBinding>inflateInternal(inflater, R.layout.activity_create_group_step_one, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateGroupStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and is not attached, so the caller decides where it
    // goes.
    return ViewDataBinding.<ActivityCreateGroupStepOneBinding>inflateInternal(inflater, R.layout.activity_create_group_step_one, null, false, component);
  }

  public static ActivityCreateGroupStepOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateGroupStepOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_create_group_step_one layout; the result is cast to
    // this type.
    return (ActivityCreateGroupStepOneBinding)bind(component, view, R.layout.activity_create_group_step_one);
  }
}
