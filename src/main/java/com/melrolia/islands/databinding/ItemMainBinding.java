/*
 * Abstract binding for the item_main layout, holding a LinearLayout and five TextViews (tvAge,
 * tvChufang, tvName, tvSex, tvZhenduan) as public final fields set once by the constructor. Its
 * static factories come in two kinds: inflate builds a fresh view tree from R.layout.item_main,
 * and bind attaches to a tree already inflated from it. The overloads without a component argument
 * forward DataBindingUtil's default component to the deprecated ones that do the work.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;

public abstract class ItemMainBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llyParentInfo;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvChufang;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSex;
    @NonNull
    public final TextView tvZhenduan;
    /**
     * Views arrive from a subclass that has already located them, in the order of the fields
     * below; this constructor only stores them.
     */
    protected ItemMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llyParentInfo
        , TextView tvAge
        , TextView tvChufang
        , TextView tvName
        , TextView tvSex
        , TextView tvZhenduan
        ) {
            super(_bindingComponent, _root, _localFieldCount);
        this.llyParentInfo = llyParentInfo;
        this.tvAge = tvAge;
        this.tvChufang = tvChufang;
        this.tvName = tvName;
        this.tvSex = tvSex;
        this.tvZhenduan = tvZhenduan;
    }

    @NonNull
    public static ItemMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; when false, root only
        // supplies layout parameters.
        return (ItemMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_main, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_main, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ItemMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the view to be the root of an item_main tree.
        return (ItemMainBinding)bind(component, view, com.melrolia.islands.R.layout.item_main);
    }
}
