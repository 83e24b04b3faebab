/*
 * Declares typed handles for four views of the activity_select_member layout: a search EditText, a
 * RecyclerView, a RelativeLayout and a CustomTitleBar, together with static factories that produce
 * the binding. Each inflate overload without a component falls through to one that takes a
 * component, passing the library's default. That overload hands the layout id to inflateInternal,
 * which inflates the layout and returns the matching binding. The bind overloads do the same for a
 * view that is already inflated. The four fields are final and are set once in the constructor
 * from views that the subclass pulls out of the tree.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;
import com.melrolia.islands.view.CustomTitleBar;

public abstract class ActivitySelectMemberBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final RecyclerView rcvListFriend;

  @NonNull
  public final RelativeLayout rlySearch;

  @NonNull
  public final CustomTitleBar titlebar;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the shown subclass
   * passes 0.
   */
  protected ActivitySelectMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchContent,
      RecyclerView rcvListFriend,
      RelativeLayout rlySearch,
      CustomTitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchContent = etSearchContent;
    this.rcvListFriend = rcvListFriend;
    this.rlySearch = rlySearch;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivitySelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout params unless attachToRoot is true, in which case the inflated
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectMemberBinding>inflateInternal(inflater, R.layout.activity_select_member, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the returned root detached and without parent layout params;
    // the caller must add it itself.
    return ViewDataBinding.<ActivitySelectMemberBinding>inflateInternal(inflater, R.layout.activity_select_member, null, false, component);
  }

  public static ActivitySelectMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base class bind with this layout id; the cast assumes the view was inflated
    // from activity_select_member.
    return (ActivitySelectMemberBinding)bind(component, view, R.layout.activity_select_member);
  }
}
