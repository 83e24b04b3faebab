/*
 * Inflates or attaches to the item_city layout and exposes its single text view as tvCity. Each
 * factory without a component argument fetches DataBindingUtil.getDefaultComponent() and forwards
 * to a deprecated overload. Those overloads call ViewDataBinding with R.layout.item_city, so every
 * path returns a binding for that layout.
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

public abstract class ItemCityBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCity;

  /**
   * Sets tvCity once after the base constructor runs, so the field is final and ready before any
   * factory returns; _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected ItemCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCity = tvCity;
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component; the result equals calling the four-argument form with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_city, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot true and a non-null root the new view is
    // added to root, and with a null root nothing is attached.
    return ViewDataBinding.<ItemCityBinding>inflateInternal(inflater, R.layout.item_city, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_city, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach leave the view without a parent, so the caller must add it to a
    // hierarchy before it shows.
    return ViewDataBinding.<ItemCityBinding>inflateInternal(inflater, R.layout.item_city, null, false, component);
  }

  public static ItemCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed on R.layout.item_city, the layout this type
    // describes.
    return (ItemCityBinding)bind(component, view, R.layout.item_city);
  }
}
