/*
 * Abstract binding for the item_open_group layout with a CircleImageView header, a RelativeLayout
 * rlySelect and a name TextView, all public final fields set by the constructor. Calls without a
 * component argument fetch DataBindingUtil's default component and forward to deprecated
 * overloads. Those overloads inflate R.layout.item_open_group via ViewDataBinding.inflateInternal
 * or bind a view already built from it, then cast to this type.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;
import com.melrolia.islands.view.CircleImageView;

public abstract class ItemOpenGroupBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView ivHeader;
    @NonNull
    public final RelativeLayout rlySelect;
    @NonNull
    public final TextView tvName;
    /**
     * Views come from a subclass in the same order as the fields; each is stored once and never
     * reassigned.
     */
    protected ItemOpenGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView ivHeader
        , RelativeLayout rlySelect
        , TextView tvName
        ) {
            super(_bindingComponent, _root, _localFieldCount);
        this.ivHeader = ivHeader;
        this.rlySelect = rlySelect;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemOpenGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOpenGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOpenGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOpenGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Each call builds a new view tree and a new binding object.
        return (ItemOpenGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_open_group, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemOpenGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemOpenGroupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_open_group, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ItemOpenGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_open_group tree for the cast to hold.
        return (ItemOpenGroupBinding)bind(component, view, com.melrolia.islands.R.layout.item_open_group);
    }
}
