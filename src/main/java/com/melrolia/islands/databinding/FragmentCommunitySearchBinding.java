/*
 * Gives typed access to two LinearLayouts and a RecyclerView from the fragment_community_search
 * layout and provides static ways to obtain the binding. Each inflate overload ends in
 * inflateInternal with R.layout.fragment_community_search, and each bind overload ends in the
 * library's bind with that id. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() into the deprecated Object-typed overloads, so all
 * construction goes through those variants.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;

public abstract class FragmentCommunitySearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout createGroup;

  @NonNull
  public final LinearLayout llyGroupNone;

  @NonNull
  public final RecyclerView rcvList;

  /**
   * The concrete subclass supplies the three views after locating them in the inflated tree. They
   * are stored in final fields and never reassigned.
   */
  protected FragmentCommunitySearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout createGroup, LinearLayout llyGroupNone,
      RecyclerView rcvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createGroup = createGroup;
    this.llyGroupNone = llyGroupNone;
    this.rcvList = rcvList;
  }

  @NonNull
  public static FragmentCommunitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot has an effect only with a non-null root, and then the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCommunitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommunitySearchBinding>inflateInternal(inflater, R.layout.fragment_community_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommunitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCommunitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller receives a standalone tree to place itself.
    return ViewDataBinding.<FragmentCommunitySearchBinding>inflateInternal(inflater, R.layout.fragment_community_search, null, false, component);
  }

  public static FragmentCommunitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentCommunitySearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view should be the root of a tree inflated from
    // fragment_community_search.
    return (FragmentCommunitySearchBinding)bind(component, view, R.layout.fragment_community_search);
  }
}
