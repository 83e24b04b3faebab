/*
 * Base type for the item_pic row binding: it exposes ivPic and offers static factories that either
 * inflate item_pic or wrap a view that is already inflated. Every overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.item_pic, and those without a component
 * argument pass DataBindingUtil's default component.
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

public abstract class ItemPicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPic;

  protected ItemPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPic) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once, from the view the concrete subclass took out of its bindings array.
    this.ivPic = ivPic;
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_pic under the given parent, attaching it only if attachToRoot is
    // true.
    return ViewDataBinding.<ItemPicBinding>inflateInternal(inflater, R.layout.item_pic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is not attached to anything.
    return ViewDataBinding.<ItemPicBinding>inflateInternal(inflater, R.layout.item_pic, null, false, component);
  }

  public static ItemPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPicBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_pic layout; the result is cast to this type.
    return (ItemPicBinding)bind(component, view, R.layout.item_pic);
  }
}
