/*
 * Holds typed references to eighteen views of the fragment_find layout, mixing platform widgets
 * with views from the app's view package and from banner, map, tab, wave and pager libraries. Each
 * inflate overload ends in inflateInternal with R.layout.fragment_find, and each bind overload
 * ends in the library's bind for the same id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated Object-typed overloads. A caller thus
 * always receives a concrete subclass whose constructor has already set every field.
 */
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

import com.amap.api.maps.MapView;
import com.melrolia.islands.R;
import com.melrolia.islands.view.CircleImageView;
import com.melrolia.islands.view.StatusBarHeightView;
import com.melrolia.islands.view.WrapContentHeightViewPager;
import com.google.android.material.tabs.TabLayout;
import com.larissa.waveview.WaveView;
import com.youth.banner.Banner;

public abstract class FragmentFindBinding extends ViewDataBinding {
  /**
   * The fields below are listed in alphabetical order of their names. The subclass fills them from
   * array slots that follow a different, fixed id order, so the two must be kept matched.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout llyFindHeader;

  @NonNull
  public final LinearLayout llyGroupHeader;

  @NonNull
  public final LinearLayout llyHave;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView mapLocation;

  @NonNull
  public final RelativeLayout rlyMap;

  @NonNull
  public final RelativeLayout rlyMore;

  @NonNull
  public final RelativeLayout rlySearch;

  @NonNull
  public final StatusBarHeightView statusBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvChoice;

  /**
   * Declared as a RelativeLayout, so only RelativeLayout members are available through this field
   * without a cast.
   */
  @NonNull
  public final RelativeLayout tvMap;

  @NonNull
  public final TextView tvNearby;

  @NonNull
  public final WrapContentHeightViewPager viewPager;

  @NonNull
  public final WaveView waveView;

  /**
   * The parameters follow the same alphabetical order as the fields. The subclass passes each view
   * at the position of its field, not at the position of its slot.
   */
  protected FragmentFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, CircleImageView ivHeader, ImageView ivSearch, RelativeLayout llyFindHeader,
      LinearLayout llyGroupHeader, LinearLayout llyHave, MapView map, TextView mapLocation,
      RelativeLayout rlyMap, RelativeLayout rlyMore, RelativeLayout rlySearch,
      StatusBarHeightView statusBar, TabLayout tabLayout, TextView tvChoice, RelativeLayout tvMap,
      TextView tvNearby, WrapContentHeightViewPager viewPager, WaveView waveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivHeader = ivHeader;
    this.ivSearch = ivSearch;
    this.llyFindHeader = llyFindHeader;
    this.llyGroupHeader = llyGroupHeader;
    this.llyHave = llyHave;
    this.map = map;
    this.mapLocation = mapLocation;
    this.rlyMap = rlyMap;
    this.rlyMore = rlyMore;
    this.rlySearch = rlySearch;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.tvChoice = tvChoice;
    this.tvMap = tvMap;
    this.tvNearby = tvNearby;
    this.viewPager = viewPager;
    this.waveView = waveView;
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot takes effect only when root is non-null, and then the inflated tree is added to
    // root. Otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFindBinding>inflateInternal(inflater, R.layout.fragment_find, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and no parent, so the returned tree is not attached to
    // anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the root element's layout attributes are not resolved against a
    // container.
    return ViewDataBinding.<FragmentFindBinding>inflateInternal(inflater, R.layout.fragment_find, null, false, component);
  }

  public static FragmentFindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentFindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from fragment_find.
    return (FragmentFindBinding)bind(component, view, R.layout.fragment_find);
  }
}
