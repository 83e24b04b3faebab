package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;
import com.melrolia.islands.view.CustomTitleBar;
import com.github.clans.fab.FloatingActionButton;

/**
 * Views of activity_role_manager. fabAdd is the FloatingActionButton from com.github.clans.fab,
 * not the Material component.
 */
public abstract class ActivityRoleManagerBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final RecyclerView rcvRoleList;

  @NonNull
  public final RelativeLayout rlyParent;

  @NonNull
  public final CustomTitleBar titlebar;

  /**
   * Parameters follow field order: fabAdd, rcvRoleList, rlyParent, titlebar. Each has a different
   * type, so a misplaced view fails when it is cast.
   */
  protected ActivityRoleManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabAdd, RecyclerView rcvRoleList, RelativeLayout rlyParent,
      CustomTitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabAdd = fabAdd;
    this.rcvRoleList = rcvRoleList;
    this.rlyParent = rlyParent;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityRoleManagerBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityRoleManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding that is created. A null component means none is used.
    return ViewDataBinding.<ActivityRoleManagerBinding>inflateInternal(inflater, R.layout.activity_role_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRoleManagerBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityRoleManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRoleManagerBinding>inflateInternal(inflater, R.layout.activity_role_manager, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_role_manager layout. The result is cast to
   * this type.
   */
  public static ActivityRoleManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * <p>
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding.
   * @deprecated This is an internal api.
   */
  @Deprecated
  public static ActivityRoleManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRoleManagerBinding)bind(component, view, R.layout.activity_role_manager);
  }
}
