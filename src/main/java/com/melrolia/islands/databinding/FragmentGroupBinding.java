/*
 * Gives typed access to seven views of the fragment_group layout, including a SwipeRecyclerView
 * and a StatusBarHeightView from the app's own packages, and provides the static ways to create
 * the binding. Each inflate overload ends in inflateInternal with R.layout.fragment_group, and
 * each bind overload ends in the library's bind for that id. The overloads that take no component
 * pass DataBindingUtil.getDefaultComponent() through to the deprecated Object-typed variants.
 * Every path therefore yields a concrete subclass whose constructor has filled all seven fields.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;
import com.melrolia.islands.swipe.SwipeRecyclerView;
import com.melrolia.islands.view.StatusBarHeightView;

public abstract class FragmentGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSearch;

  /**
   * Typed as the app's SwipeRecyclerView, not the platform RecyclerView, so swipe-specific members
   * are reachable without a cast.
   */
  @NonNull
  public final SwipeRecyclerView rcvList;

  @NonNull
  public final RelativeLayout rlyMore;

  @NonNull
  public final RelativeLayout rlySearch;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvMessage;

  /**
   * A concrete subclass calls this with views it has already found, passed in the alphabetical
   * order of the field names. The final fields keep those references for the life of the binding.
   */
  protected FragmentGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSearch, SwipeRecyclerView rcvList, RelativeLayout rlyMore,
      RelativeLayout rlySearch, StatusBarHeightView statusBar, TextView tvContact,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSearch = ivSearch;
    this.rcvList = rcvList;
    this.rlyMore = rlyMore;
    this.rlySearch = rlySearch;
    this.statusBar = statusBar;
    this.tvContact = tvContact;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is true, the inflated tree is added to root. With
    // false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupBinding>inflateInternal(inflater, R.layout.fragment_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned tree is detached and its root's layout attributes are
    // not resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Pairs a null parent with false, so the caller must attach the result itself.
    return ViewDataBinding.<FragmentGroupBinding>inflateInternal(inflater, R.layout.fragment_group, null, false, component);
  }

  public static FragmentGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a tree inflated from fragment_group.
    return (FragmentGroupBinding)bind(component, view, R.layout.fragment_group);
  }
}
