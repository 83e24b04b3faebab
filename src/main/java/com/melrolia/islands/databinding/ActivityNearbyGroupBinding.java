package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.melrolia.islands.R;
import com.youth.banner.Banner;

/**
 * Holds typed references to the views of activity_nearby_group. Each field is set once in the
 * constructor and never reassigned.
 */
public abstract class ActivityNearbyGroupBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llyCity;

  @NonNull
  public final MapView map;

  @NonNull
  public final RecyclerView rcvListTag;

  @NonNull
  public final RelativeLayout rlyMore;

  @NonNull
  public final RelativeLayout rlySearch;

  @NonNull
  public final TextView tvCity;

  /**
   * Parameters follow field order, not position in the layout. ivLocation and ivSearch are both
   * ImageView, so swapping them compiles and runs but leaves each field pointing at the other
   * view.
   */
  protected ActivityNearbyGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView ivLocation, ImageView ivSearch, LinearLayout llyCity, MapView map,
      RecyclerView rcvListTag, RelativeLayout rlyMore, RelativeLayout rlySearch, TextView tvCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivLocation = ivLocation;
    this.ivSearch = ivSearch;
    this.llyCity = llyCity;
    this.map = map;
    this.rcvListTag = rcvListTag;
    this.rlyMore = rlyMore;
    this.rlySearch = rlySearch;
    this.tvCity = tvCity;
  }

  @NonNull
  public static ActivityNearbyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. To supply a different one, call the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * <p>
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding.
   * @deprecated This is an internal api.
   */
  @Deprecated
  @NonNull
  public static ActivityNearbyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding is created and cast to this type. A null component means
    // none is used.
    return ViewDataBinding.<ActivityNearbyGroupBinding>inflateInternal(inflater, R.layout.activity_nearby_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNearbyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root has no parent, so it gets no layout params from a container and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * <p>
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding.
   * @deprecated This is an internal api.
   */
  @Deprecated
  @NonNull
  public static ActivityNearbyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNearbyGroupBinding>inflateInternal(inflater, R.layout.activity_nearby_group, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_nearby_group layout. The result is cast to
   * this type.
   */
  public static ActivityNearbyGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * <p>
   * Use the <code>DataBindingUtil</code> class to retrieve the Binding.
   * @deprecated This is an internal api.
   */
  @Deprecated
  public static ActivityNearbyGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNearbyGroupBinding)bind(component, view, R.layout.activity_nearby_group);
  }
}
