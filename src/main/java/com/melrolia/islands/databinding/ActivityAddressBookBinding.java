/*
 * Typed binding for the activity_address_book layout that exposes two RecyclerViews, one for
 * friends and one for groups, as final fields. Every inflate overload ends in inflateInternal with
 * that layout id. The non-deprecated overloads fill in DataBindingUtil's default component. bind
 * wraps a view already inflated from the same layout. The concrete subclass finds both lists and
 * passes them in.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;

public abstract class ActivityAddressBookBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvListFriend;

  @NonNull
  public final RecyclerView rcvListGroup;

  /**
   * The parameter order is friend list, then group list; the subclass must pass the views in that
   * order.
   */
  protected ActivityAddressBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvListFriend,
      RecyclerView rcvListGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvListFriend = rcvListFriend;
    this.rcvListGroup = rcvListGroup;
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressBookBinding>inflateInternal(inflater, R.layout.activity_address_book, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, unlike the three-argument form.
    return ViewDataBinding.<ActivityAddressBookBinding>inflateInternal(inflater, R.layout.activity_address_book, null, false, component);
  }

  public static ActivityAddressBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_address_book.
    return (ActivityAddressBookBinding)bind(component, view, R.layout.activity_address_book);
  }
}
