/*
 * Exposes the views of the activity_create_group_step_three layout as final, non-null fields and
 * offers static helpers that either inflate that layout or attach to a view already inflated from
 * it. Each inflate or bind overload ends in a ViewDataBinding call keyed by
 * R.layout.activity_create_group_step_three. That call returns the concrete subclass, whose
 * constructor fills every field. No variables are declared, so callers only read the fields.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;
import com.melrolia.islands.view.CustomTitleBar;

/**
 * Kept abstract: instances come from the static inflate and bind methods, which return a subclass
 * built for this layout.
 */
public abstract class ActivityCreateGroupStepThreeBinding extends ViewDataBinding {

  /**
   * Each field below is set once in the constructor and annotated non-null; its value is the view
   * the subclass found for the matching id.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final EditText etQuestion;

  @NonNull
  public final EditText etQuestionTips;

  @NonNull
  public final EditText etSecret;

  @NonNull
  public final EditText etSecretTips;

  @NonNull
  public final ImageView ivFour;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final LinearLayout llyFour;

  @NonNull
  public final LinearLayout llyLinkParent;

  @NonNull
  public final LinearLayout llyOne;

  @NonNull
  public final LinearLayout llyQuestionParent;

  @NonNull
  public final LinearLayout llyThree;

  @NonNull
  public final LinearLayout llyTwo;

  @NonNull
  public final CustomTitleBar titlebar;

  /**
   * The view arguments arrive in field order after the component, root and local field count,
   * which go straight to ViewDataBinding. Five EditTexts, four ImageViews and six LinearLayouts
   * sit side by side, so swapping two of the same type would still compile but would bind the
   * wrong views.
   */
  protected ActivityCreateGroupStepThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, EditText etAnswer, EditText etQuestion,
      EditText etQuestionTips, EditText etSecret, EditText etSecretTips, ImageView ivFour,
      ImageView ivOne, ImageView ivThree, ImageView ivTwo, LinearLayout llyFour,
      LinearLayout llyLinkParent, LinearLayout llyOne, LinearLayout llyQuestionParent,
      LinearLayout llyThree, LinearLayout llyTwo, CustomTitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etAnswer = etAnswer;
    this.etQuestion = etQuestion;
    this.etQuestionTips = etQuestionTips;
    this.etSecret = etSecret;
    this.etSecretTips = etSecretTips;
    this.ivFour = ivFour;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.llyFour = llyFour;
    this.llyLinkParent = llyLinkParent;
    this.llyOne = llyOne;
    this.llyQuestionParent = llyQuestionParent;
    this.llyThree = llyThree;
    this.llyTwo = llyTwo;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityCreateGroupStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate: when attachToRoot is true the
    // inflated layout is added to root, and root may be null.
    return ViewDataBinding.<ActivityCreateGroupStepThreeBinding>inflateInternal(inflater, R.layout.activity_create_group_step_three, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateGroupStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached until the caller adds it to a
    // hierarchy or passes it to setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the top element's layout params are not resolved
    // against any parent.
    return ViewDataBinding.<ActivityCreateGroupStepThreeBinding>inflateInternal(inflater, R.layout.activity_create_group_step_three, null, false, component);
  }

  public static ActivityCreateGroupStepThreeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateGroupStepThreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type.
    return (ActivityCreateGroupStepThreeBinding)bind(component, view, R.layout.activity_create_group_step_three);
  }
}
