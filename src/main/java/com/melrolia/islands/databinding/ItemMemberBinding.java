/*
 * Abstract binding for the item_member layout, exposing a CircleImageView header and two
 * TextViews, tvLevel and tvName. Each public inflate or bind call without a component looks up
 * DataBindingUtil's default component and delegates to a deprecated overload. That overload either
 * inflates R.layout.item_member via ViewDataBinding.inflateInternal or binds a view already built
 * from it, and casts the result to this type.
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
import com.melrolia.islands.view.CircleImageView;

public abstract class ItemMemberBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView ivHeader;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvName;
    /**
     * Stores views a subclass has located; each field is final, so the set of views cannot change
     * after construction.
     */
    protected ItemMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView ivHeader
        , TextView tvLevel
        , TextView tvName
        ) {
            super(_bindingComponent, _root, _localFieldCount);
        this.ivHeader = ivHeader;
        this.tvLevel = tvLevel;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given here, so layout parameters from the layout's root element are not
        // applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the binding that inflateInternal creates for R.layout.item_member.
        return (ItemMemberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_member, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemMemberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_member, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ItemMemberBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemMemberBinding)bind(component, view, com.melrolia.islands.R.layout.item_member);
    }
}
