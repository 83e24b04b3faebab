/*
 * Wraps the item_diary layout and exposes its image list as rcvListImg. Inflate builds the layout;
 * bind attaches to a view inflated elsewhere. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated versions, and those versions hand
 * R.layout.item_diary to ViewDataBinding.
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

public abstract class ItemDiaryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvListImg;

  /**
   * Stores the RecyclerView the subclass found; the field is final and marked non-null, so a
   * subclass must pass a real view.
   */
  protected ItemDiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvListImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvListImg = rcvListImg;
  }

  @NonNull
  public static ItemDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut for the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_diary, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_diary. A null root with attachToRoot true attaches nothing; a
    // non-null root with true adds the view to root.
    return ViewDataBinding.<ItemDiaryBinding>inflateInternal(inflater, R.layout.item_diary, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_diary, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the view detached, since root is null and attach is false; the caller is responsible
    // for placing it.
    return ViewDataBinding.<ItemDiaryBinding>inflateInternal(inflater, R.layout.item_diary, null, false, component);
  }

  public static ItemDiaryBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemDiaryBinding bind(@NonNull View view, @Nullable Object component) {
    // Keying on R.layout.item_diary is what makes the downcast to this type valid.
    return (ItemDiaryBinding)bind(component, view, R.layout.item_diary);
  }
}
