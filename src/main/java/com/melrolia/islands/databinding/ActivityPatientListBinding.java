package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;
import com.melrolia.islands.view.CustomTitleBar;

/**
 * Exposes the list and title bar of activity_patient_list. Both fields are final and fixed at
 * construction.
 */
public abstract class ActivityPatientListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final CustomTitleBar titlebar;

  /**
   * Views arrive already cast and in field order: the list first, then the title bar.
   */
  protected ActivityPatientListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvList, CustomTitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvList = rcvList;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityPatientListBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityPatientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding that is created. A null component means none is used.
    return ViewDataBinding.<ActivityPatientListBinding>inflateInternal(inflater, R.layout.activity_patient_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPatientListBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityPatientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPatientListBinding>inflateInternal(inflater, R.layout.activity_patient_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_patient_list layout. The result is cast to
   * this type.
   */
  public static ActivityPatientListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * <p>
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding.
   * @deprecated This is an internal api.
   */
  @Deprecated
  public static ActivityPatientListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPatientListBinding)bind(component, view, R.layout.activity_patient_list);
  }
}
