/*
 * Exposes thirteen views of the activity_group_detail layout as typed, final fields: two buttons,
 * a TagFlowLayout, two image views, a RecyclerView, two RelativeLayout containers and five text
 * views. Instances come only from the static factories. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_group_detail, and
 * the library builds the concrete subclass, which fills the fields through the protected
 * constructor. The fields never change after construction, so code holding the binding can use
 * them directly without another view search.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivityGroupDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnChat;

  @NonNull
  public final Button btnEnter;

  /**
   * Typed as com.zhy.view.flowlayout.TagFlowLayout. The view declared for id_flowlayout must be of
   * that class, or the subclass's cast throws ClassCastException.
   */
  @NonNull
  public final TagFlowLayout idFlowlayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Only the view reference is held here. Any adapter or layout manager must be set on it by the
   * caller.
   */
  @NonNull
  public final RecyclerView rcvMember;

  @NonNull
  public final RelativeLayout rlyBack;

  @NonNull
  public final RelativeLayout rlyShare;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvGroupDesc;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupType;

  @NonNull
  public final TextView tvPersonNum;

  /**
   * Parameters come in alphabetical field order. Several of them share a type, so a swapped
   * argument would still compile but would wire the wrong view to a field.
   */
  protected ActivityGroupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnChat,
      Button btnEnter,
      TagFlowLayout idFlowlayout,
      ImageView ivBg,
      ImageView ivIcon,
      RecyclerView rcvMember,
      RelativeLayout rlyBack,
      RelativeLayout rlyShare,
      TextView tvCity,
      TextView tvGroupDesc,
      TextView tvGroupName,
      TextView tvGroupType,
      TextView tvPersonNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChat = btnChat;
    this.btnEnter = btnEnter;
    this.idFlowlayout = idFlowlayout;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.rcvMember = rcvMember;
    this.rlyBack = rlyBack;
    this.rlyShare = rlyShare;
    this.tvCity = tvCity;
    this.tvGroupDesc = tvGroupDesc;
    this.tvGroupName = tvGroupName;
    this.tvGroupType = tvGroupType;
    this.tvPersonNum = tvPersonNum;
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and leaves the parent choice to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the inflated root its layout params even when attachToRoot is false.
    return ViewDataBinding.<ActivityGroupDetailBinding>inflateInternal(inflater, R.layout.activity_group_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned detached, and its XML layout params take effect only
    // once it is added to a container.
    return ViewDataBinding.<ActivityGroupDetailBinding>inflateInternal(inflater, R.layout.activity_group_detail, null, false, component);
  }

  public static ActivityGroupDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_group_detail.
    return (ActivityGroupDetailBinding)bind(component, view, R.layout.activity_group_detail);
  }
}
