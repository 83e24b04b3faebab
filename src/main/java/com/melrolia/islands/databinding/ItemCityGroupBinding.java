/*
 * Exposes the item_city_group layout as a typed binding with a nested list, rcvList, and a text
 * view, tvChar. Callers get an instance either by inflating the layout or by binding an inflated
 * view. Each overload without a component passes DataBindingUtil.getDefaultComponent() to its
 * deprecated counterpart. Only those counterparts name R.layout.item_city_group when they call
 * ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;

public abstract class ItemCityGroupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final TextView tvChar;

  /**
   * Arguments arrive as (rcvList, tvChar) and are stored in that order; a subclass must pass the
   * views in the same order or the fields would hold the wrong views.
   */
  protected ItemCityGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvList, TextView tvChar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvList = rcvList;
    this.tvChar = tvChar;
  }

  @NonNull
  public static ItemCityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so the three-argument form matches the four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_city_group, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemCityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_city_group; attachToRoot true with a non-null root adds the result to
    // root at once.
    return ViewDataBinding.<ItemCityGroupBinding>inflateInternal(inflater, R.layout.item_city_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_city_group, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemCityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attach is false, so the returned view has no parent until the caller adds
    // it.
    return ViewDataBinding.<ItemCityGroupBinding>inflateInternal(inflater, R.layout.item_city_group, null, false, component);
  }

  public static ItemCityGroupBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemCityGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses R.layout.item_city_group, which makes the cast to this type hold.
    return (ItemCityGroupBinding)bind(component, view, R.layout.item_city_group);
  }
}
