/*
 * Declares typed handles for the ten id-bearing views of the activity_user_detail layout, and the
 * static factories that create the binding. The views are three Buttons, two ImageViews, a
 * CircleImageView, a RecyclerView, a RelativeLayout and two TextViews. The constructor takes them
 * in the alphabetical order of the field names and stores each in a final field. The short inflate
 * and bind overloads add the library's default component and end at inflateInternal or the base
 * class bind, keyed by the layout id.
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
import com.melrolia.islands.view.CircleImageView;

public abstract class ActivityUserDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddFriend;

  @NonNull
  public final Button btnChat;

  @NonNull
  public final Button btnFriendChat;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final RecyclerView rcvMember;

  @NonNull
  public final RelativeLayout rlyBack;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUid;

  /**
   * The ten view arguments must come in this order; the subclass casts each from the slot its id
   * was given.
   */
  protected ActivityUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddFriend,
      Button btnChat,
      Button btnFriendChat,
      ImageView ivBg,
      CircleImageView ivHeader,
      ImageView ivSex,
      RecyclerView rcvMember,
      RelativeLayout rlyBack,
      TextView tvName,
      TextView tvUid) {
    // _localFieldCount is the number of observable fields the base class tracks; the shown
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddFriend = btnAddFriend;
    this.btnChat = btnChat;
    this.btnFriendChat = btnFriendChat;
    this.ivBg = ivBg;
    this.ivHeader = ivHeader;
    this.ivSex = ivSex;
    this.rcvMember = rcvMember;
    this.rlyBack = rlyBack;
    this.tvName = tvName;
    this.tvUid = tvUid;
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the overload it calls is marked deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated tree is also added to root; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<ActivityUserDetailBinding>inflateInternal(inflater, R.layout.activity_user_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the tree comes back detached and without parent layout params.
    return ViewDataBinding.<ActivityUserDetailBinding>inflateInternal(inflater, R.layout.activity_user_detail, null, false, component);
  }

  public static ActivityUserDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by activity_user_detail's id, so the cast holds only for a view
    // from that layout.
    return (ActivityUserDetailBinding)bind(component, view, R.layout.activity_user_detail);
  }
}
