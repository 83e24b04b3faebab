/*
 * Exposes the item_community layout through typed fields: two custom image views from the app's
 * view package and four text views for title, type, person count and description. Instances come
 * from inflate, which builds the view tree, or from bind, which wraps an existing one. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent(). Every path ends in
 * ViewDataBinding with R.layout.item_community. ItemCommunityBindingImpl extends this class and
 * maps the layout's views into the constructor arguments.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;
import com.melrolia.islands.view.CircleImageView;
import com.melrolia.islands.view.CommunityImageView;

public abstract class ItemCommunityBinding extends ViewDataBinding {
  @NonNull
  public final CommunityImageView ivCommunity;

  @NonNull
  public final CircleImageView ivCommunitySub;

  @NonNull
  public final TextView tvGroupDesc;

  @NonNull
  public final TextView tvGroupType;

  @NonNull
  public final TextView tvPersonNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order is fixed: ivCommunity, ivCommunitySub, tvGroupDesc, tvGroupType, tvPersonNum,
   * tvTitle. ItemCommunityBindingImpl passes its bindings array entries in exactly this order, so
   * changing it here means changing it there too.
   */
  protected ItemCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommunityImageView ivCommunity, CircleImageView ivCommunitySub, TextView tvGroupDesc,
      TextView tvGroupType, TextView tvPersonNum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCommunity = ivCommunity;
    this.ivCommunitySub = ivCommunitySub;
    this.tvGroupDesc = tvGroupDesc;
    this.tvGroupType = tvGroupType;
    this.tvPersonNum = tvPersonNum;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component and gives the same result as the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_community, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_community and, with attachToRoot true and a non-null root, attaches
    // the new view to root.
    return ViewDataBinding.<ItemCommunityBinding>inflateInternal(inflater, R.layout.item_community, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_community, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates an unparented view, because root is null and attach is false.
    return ViewDataBinding.<ItemCommunityBinding>inflateInternal(inflater, R.layout.item_community, null, false, component);
  }

  public static ItemCommunityBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses R.layout.item_community, so the returned binding is cast to this type.
    return (ItemCommunityBinding)bind(component, view, R.layout.item_community);
  }
}
