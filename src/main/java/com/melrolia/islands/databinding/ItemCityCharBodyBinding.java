/*
 * Provides a typed handle on the list view of the item_city_char_body layout, stored as rcvList,
 * and static ways to obtain it. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated twins. Those twins pass
 * R.layout.item_city_char_body to ViewDataBinding, either inflating a fresh view or wrapping one
 * that already exists.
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

public abstract class ItemCityCharBodyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvList;

  /**
   * The subclass passes in the RecyclerView found in the layout; it is kept in a final field, so a
   * binding never switches to another list.
   */
  protected ItemCityCharBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvList = rcvList;
  }

  @NonNull
  public static ItemCityCharBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_city_char_body, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemCityCharBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot flag go straight to the inflater: with true the new view becomes a
    // child of root, and with false root only supplies layout parameters.
    return ViewDataBinding.<ItemCityCharBodyBinding>inflateInternal(inflater, R.layout.item_city_char_body, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCityCharBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_city_char_body, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemCityCharBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller later places the root view, for
    // example as a list item.
    return ViewDataBinding.<ItemCityCharBodyBinding>inflateInternal(inflater, R.layout.item_city_char_body, null, false, component);
  }

  public static ItemCityCharBodyBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemCityCharBodyBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the given view under the item_city_char_body layout id,
    // then narrows it to this type.
    return (ItemCityCharBodyBinding)bind(component, view, R.layout.item_city_char_body);
  }
}
