/*
 * Abstract binding for the activity_channel_detail layout that exposes six of its views as final
 * fields: a Button, two LinearLayouts, a RecyclerView and two TextViews. A subclass constructor
 * supplies the views, and this constructor stores them. Static inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.activity_channel_detail, and bind overloads reach
 * ViewDataBinding.bind. Both add DataBindingUtil.getDefaultComponent() when the caller gives no
 * component.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;

public abstract class ActivityChannelDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDeleteChannel;

  @NonNull
  public final LinearLayout llyChannelSetting;

  @NonNull
  public final LinearLayout llyGroupMember;

  @NonNull
  public final RecyclerView rcvMemberList;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvMemberCount;

  /**
   * Parameters follow the alphabetical order of the field names, not layout order, so a subclass
   * must pass each view in the matching position. Swapping the two TextViews would compile but
   * bind the wrong views.
   */
  protected ActivityChannelDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDeleteChannel,
      LinearLayout llyChannelSetting,
      LinearLayout llyGroupMember,
      RecyclerView rcvMemberList,
      TextView tvChannelName,
      TextView tvMemberCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteChannel = btnDeleteChannel;
    this.llyChannelSetting = llyChannelSetting;
    this.llyGroupMember = llyGroupMember;
    this.rcvMemberList = rcvMemberList;
    this.tvChannelName = tvChannelName;
    this.tvMemberCount = tvMemberCount;
  }

  @NonNull
  public static ActivityChannelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and keeps the caller's parent and
    // attachToRoot choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChannelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChannelDetailBinding>inflateInternal(inflater, R.layout.activity_channel_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChannelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChannelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChannelDetailBinding>inflateInternal(inflater, R.layout.activity_channel_detail, null, false, component);
  }

  public static ActivityChannelDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChannelDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the looked-up binding to this type, so view must be the root of this layout.
    return (ActivityChannelDetailBinding)bind(component, view, R.layout.activity_channel_detail);
  }
}
