/*
 * Abstract binding for the item_nearby_tag layout with one field, the TextView tvType. The public
 * inflate and bind methods supply DataBindingUtil's default component to deprecated overloads.
 * Those overloads call ViewDataBinding.inflateInternal on R.layout.item_nearby_tag or bind an
 * existing view, casting the result to this type.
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

public abstract class ItemNearbyTagBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvType;
    /**
     * A subclass passes the found TextView; the parent constructor gets the component, the root
     * and the observable-field count.
     */
    protected ItemNearbyTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvType
        ) {
            super(_bindingComponent, _root, _localFieldCount);
        this.tvType = tvType;
    }

    @NonNull
    public static ItemNearbyTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNearbyTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemNearbyTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemNearbyTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot then has nothing to attach to.
        return (ItemNearbyTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_nearby_tag, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemNearbyTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached tree; the caller adds getRoot() to a parent if needed.
        return (ItemNearbyTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_nearby_tag, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ItemNearbyTagBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from item_nearby_tag.
        return (ItemNearbyTagBinding)bind(component, view, com.melrolia.islands.R.layout.item_nearby_tag);
    }
}
