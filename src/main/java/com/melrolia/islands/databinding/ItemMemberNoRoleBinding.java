/*
 * Abstract binding for the item_member_no_role layout with two views, a CircleImageView header and
 * a name TextView; unlike ItemMemberBinding, it has no level field. The no-component inflate and
 * bind methods fill in DataBindingUtil's default component and call the deprecated overloads.
 * Those overloads inflate R.layout.item_member_no_role through ViewDataBinding.inflateInternal or
 * bind an existing view, then cast.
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

public abstract class ItemMemberNoRoleBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView ivHeader;
    @NonNull
    public final TextView tvName;
    /**
     * Called by a subclass with the views it found; both are stored as they are.
     */
    protected ItemMemberNoRoleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView ivHeader
        , TextView tvName
        ) {
            super(_bindingComponent, _root, _localFieldCount);
        this.ivHeader = ivHeader;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemMemberNoRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes attachToRoot through unchanged; with true, the result's root is already inside
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMemberNoRoleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMemberNoRoleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMemberNoRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemMemberNoRoleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_member_no_role, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemMemberNoRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemMemberNoRoleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_member_no_role, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ItemMemberNoRoleBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_member_no_role for the cast to this type to hold.
        return (ItemMemberNoRoleBinding)bind(component, view, com.melrolia.islands.R.layout.item_member_no_role);
    }
}
