/*
 * Entry points and view fields for the main layout: a ViewPager, a RadioGroup and two
 * MainRadioButton tabs. The subclass constructor fills the fields once and they are final, so they
 * stay tied to one inflated tree. inflate and bind route through ViewDataBinding with
 * R.layout.activity_main, using DataBindingUtil's default component when none is given.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melrolia.islands.R;
import com.melrolia.islands.view.MainRadioButton;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager fragmentVp;

  @NonNull
  public final MainRadioButton oneTab;

  /**
   * A RadioGroup keeps at most one of its RadioButton children checked at a time.
   */
  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final MainRadioButton threeTab;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager fragmentVp,
      MainRadioButton oneTab,
      RadioGroup tabGroup,
      MainRadioButton threeTab) {
    // Stores the views in parameter order. oneTab and threeTab share a type, so swapping those two
    // arguments would compile but bind the wrong tab.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentVp = fragmentVp;
    this.oneTab = oneTab;
    this.tabGroup = tabGroup;
    this.threeTab = threeTab;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_main and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the concrete class for this layout id; the cast holds because that class
    // extends this one.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
