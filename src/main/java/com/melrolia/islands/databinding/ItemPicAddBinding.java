/*
 * Holds the add and picture image views of the item_pic_add layout and offers static ways to
 * obtain it. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id,
 * and the bind overloads wrap a view that already exists. Overloads without a component argument
 * pass DataBindingUtil's default component instead.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;

public abstract class ItemPicAddBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivPic;

  /**
   * The views arrive already found, in the order ivAdd, ivPic, and _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected ItemPicAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd, ImageView ivPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivPic = ivPic;
  }

  @NonNull
  public static ItemPicAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(
   *    inflater, R.layout.item_pic_add, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemPicAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPicAddBinding>inflateInternal(inflater, R.layout.item_pic_add, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPicAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_pic_add, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPicAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back unattached, so the layout_
    // attributes on its root have no parent to resolve against until the caller adds it somewhere.
    return ViewDataBinding.<ItemPicAddBinding>inflateInternal(inflater, R.layout.item_pic_add, null, false, component);
  }

  public static ItemPicAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemPicAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up or creates the binding for item_pic_add on this view, and the result
    // is cast to this type.
    return (ItemPicAddBinding)bind(component, view, R.layout.item_pic_add);
  }
}
