/*
 * Declares typed handles for the activity_setting layout, one Button and nine LinearLayouts, and
 * the static factories that create the binding. The constructor takes the views in the
 * alphabetical order of the field names and stores each one once in a final field. The short
 * inflate overloads supply the library's default component and reach inflateInternal with the
 * layout id. inflateInternal inflates the layout and returns the binding the library builds for
 * it. The bind overloads do the same for a view that is already inflated.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnExit;

  @NonNull
  public final LinearLayout llyAbout;

  @NonNull
  public final LinearLayout llyAddWay;

  @NonNull
  public final LinearLayout llyLogout;

  @NonNull
  public final LinearLayout llyMessage;

  @NonNull
  public final LinearLayout llyPrivacyagreement;

  @NonNull
  public final LinearLayout llyPrivateLetters;

  @NonNull
  public final LinearLayout llyPrivateSetting;

  @NonNull
  public final LinearLayout llyUpdatelog;

  @NonNull
  public final LinearLayout llyUseragreement;

  /**
   * The ten view arguments must arrive in this exact order; the subclass casts each from its own
   * slot to match.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnExit,
      LinearLayout llyAbout,
      LinearLayout llyAddWay,
      LinearLayout llyLogout,
      LinearLayout llyMessage,
      LinearLayout llyPrivacyagreement,
      LinearLayout llyPrivateLetters,
      LinearLayout llyPrivateSetting,
      LinearLayout llyUpdatelog,
      LinearLayout llyUseragreement) {
    // _localFieldCount goes to the base class as the number of observable fields to track; the
    // shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.llyAbout = llyAbout;
    this.llyAddWay = llyAddWay;
    this.llyLogout = llyLogout;
    this.llyMessage = llyMessage;
    this.llyPrivacyagreement = llyPrivacyagreement;
    this.llyPrivateLetters = llyPrivateLetters;
    this.llyPrivateSetting = llyPrivateSetting;
    this.llyUpdatelog = llyUpdatelog;
    this.llyUseragreement = llyUseragreement;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; the four-argument overload it calls is marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is the only thing that distinguishes this call, so inflating a different
    // layout here would produce a binding of the wrong type.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the returned root has no parent layout params until the caller
    // adds it.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_setting, since the lookup is done by
    // that layout id.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
