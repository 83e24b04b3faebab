/*
 * Exposes the item_group_map layout as a typed binding. Its views match those of the
 * item_community binding: community image, circular sub-image, title, type, person count and
 * description. The only addition is rlyParent, a RelativeLayout. Callers create the binding by
 * inflating the layout or by binding an existing view. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(), and only the deprecated ones pass R.layout.item_group_map
 * to ViewDataBinding.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;
import com.melrolia.islands.view.CircleImageView;
import com.melrolia.islands.view.CommunityImageView;

public abstract class ItemGroupMapBinding extends ViewDataBinding {
  @NonNull
  public final CommunityImageView ivCommunity;

  @NonNull
  public final CircleImageView ivCommunitySub;

  @NonNull
  public final RelativeLayout rlyParent;

  @NonNull
  public final TextView tvGroupDesc;

  @NonNull
  public final TextView tvGroupType;

  @NonNull
  public final TextView tvPersonNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Seven views arrive in a fixed order, with rlyParent third and the four text views after it; a
   * subclass must pass them in the same order for each field to get its view.
   */
  protected ItemGroupMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommunityImageView ivCommunity, CircleImageView ivCommunitySub, RelativeLayout rlyParent,
      TextView tvGroupDesc, TextView tvGroupType, TextView tvPersonNum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCommunity = ivCommunity;
    this.ivCommunitySub = ivCommunitySub;
    this.rlyParent = rlyParent;
    this.tvGroupDesc = tvGroupDesc;
    this.tvGroupType = tvGroupType;
    this.tvPersonNum = tvPersonNum;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemGroupMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and otherwise matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_group_map, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemGroupMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_group_map; with attachToRoot true and a non-null root the view joins
    // root right away.
    return ViewDataBinding.<ItemGroupMapBinding>inflateInternal(inflater, R.layout.item_group_map, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_group_map, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemGroupMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unparented view, since root is null and attach is false.
    return ViewDataBinding.<ItemGroupMapBinding>inflateInternal(inflater, R.layout.item_group_map, null, false, component);
  }

  public static ItemGroupMapBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemGroupMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The R.layout.item_group_map key is what makes the downcast to this binding type hold.
    return (ItemGroupMapBinding)bind(component, view, R.layout.item_group_map);
  }
}
