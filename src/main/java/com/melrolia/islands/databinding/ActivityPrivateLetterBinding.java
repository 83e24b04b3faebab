package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;
import com.melrolia.islands.view.CustomTitleBar;

/**
 * Views of activity_private_letter. The ll and img fields pair up by the suffixes All, None and
 * Only, one icon per row.
 */
public abstract class ActivityPrivateLetterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAll;

  @NonNull
  public final ImageView imgNone;

  @NonNull
  public final ImageView imgOnly;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llNone;

  @NonNull
  public final LinearLayout llOnly;

  @NonNull
  public final CustomTitleBar titlebar;

  /**
   * Parameters follow field order. The three ImageView fields share a type, as do the three
   * LinearLayout fields, so swapping two of the same type compiles and runs but binds the wrong
   * view.
   */
  protected ActivityPrivateLetterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAll, ImageView imgNone, ImageView imgOnly, LinearLayout llAll, LinearLayout llNone,
      LinearLayout llOnly, CustomTitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAll = imgAll;
    this.imgNone = imgNone;
    this.imgOnly = imgOnly;
    this.llAll = llAll;
    this.llNone = llNone;
    this.llOnly = llOnly;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityPrivateLetterBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityPrivateLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding that is created. A null component means none is used.
    return ViewDataBinding.<ActivityPrivateLetterBinding>inflateInternal(inflater, R.layout.activity_private_letter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivateLetterBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityPrivateLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivateLetterBinding>inflateInternal(inflater, R.layout.activity_private_letter, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_private_letter layout. The result is cast to
   * this type.
   */
  public static ActivityPrivateLetterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * <p>
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding.
   * @deprecated This is an internal api.
   */
  @Deprecated
  public static ActivityPrivateLetterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPrivateLetterBinding)bind(component, view, R.layout.activity_private_letter);
  }
}
