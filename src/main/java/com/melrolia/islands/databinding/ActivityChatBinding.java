/*
 * Abstract binding for the activity_chat layout that exposes eleven views as final fields. They
 * include a DrawerLayout, a ChatLayout from the imported chat UI module, an ExpandableListView,
 * images, text views and layout containers. A subclass constructor passes the views in, and this
 * constructor stores them once. Static inflate overloads end in ViewDataBinding.inflateInternal
 * with R.layout.activity_chat, and bind overloads end in ViewDataBinding.bind. Both add
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.melrolia.islands.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInvite;

  /**
   * Typed as the imported ChatLayout, so the layout must declare that class at this id.
   */
  @NonNull
  public final ChatLayout chatLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ExpandableListView expandList;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView ivGroupSetting;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llyParent;

  @NonNull
  public final RelativeLayout rlyShare;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupType;

  /**
   * Parameters follow the alphabetical order of the field names, not their types or layout order,
   * so a subclass must pass each view in exactly this position. ivBg and ivIcon share a type and
   * would still compile if swapped.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnInvite,
      ChatLayout chatLayout,
      DrawerLayout drawerLayout,
      ExpandableListView expandList,
      ImageView ivBg,
      TextView ivGroupSetting,
      ImageView ivIcon,
      LinearLayout llyParent,
      RelativeLayout rlyShare,
      TextView tvGroupName,
      TextView tvGroupType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInvite = btnInvite;
    this.chatLayout = chatLayout;
    this.drawerLayout = drawerLayout;
    this.expandList = expandList;
    this.ivBg = ivBg;
    this.ivGroupSetting = ivGroupSetting;
    this.ivIcon = ivIcon;
    this.llyParent = llyParent;
    this.rlyShare = rlyShare;
    this.tvGroupName = tvGroupName;
    this.tvGroupType = tvGroupType;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attachToRoot and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller must add the returned root.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of this layout.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
