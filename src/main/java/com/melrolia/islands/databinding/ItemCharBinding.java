/*
 * Exposes the single text view of item_char and the static entry points that inflate or bind that
 * layout. Inflate overloads end in ViewDataBinding.inflateInternal with R.layout.item_char. bind
 * goes through ViewDataBinding.bind with the same id, using DataBindingUtil.getDefaultComponent()
 * when no component is given.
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

public abstract class ItemCharBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvChar;

  /**
   * Only stores the view it receives; the caller decides which view becomes tvChar.
   */
  protected ItemCharBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvChar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChar = tvChar;
  }

  @NonNull
  public static ItemCharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is also added to root; otherwise root only gives layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCharBinding>inflateInternal(inflater, R.layout.item_char, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCharBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view, so no parent layout params apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCharBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCharBinding>inflateInternal(inflater, R.layout.item_char, null, false, component);
  }

  public static ItemCharBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCharBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_char.
    return (ItemCharBinding)bind(component, view, R.layout.item_char);
  }
}
