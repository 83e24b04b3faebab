/*
 * Abstract binding that holds a checkbox, a CircleImageView and a name TextView for the
 * item_group_share layout; a subclass supplies the views. The three-argument inflate, the
 * one-argument inflate and bind each fetch DataBindingUtil's default component and pass it to a
 * deprecated overload, which inflates R.layout.item_group_share through
 * ViewDataBinding.inflateInternal or binds an existing view against that layout id, then casts the
 * result.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;
import com.melrolia.islands.view.CircleImageView;

public abstract class ItemGroupShareBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkbox;
    @NonNull
    public final CircleImageView ivHeader;
    @NonNull
    public final TextView tvName;
    /**
     * Receives views already found in the layout; _localFieldCount sizes the parent's
     * observable-field slots.
     */
    protected ItemGroupShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkbox
        , CircleImageView ivHeader
        , TextView tvName
        ) {
            super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.ivHeader = ivHeader;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemGroupShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGroupShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGroupShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemGroupShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemGroupShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_group_share, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemGroupShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must add the root view to a
        // container itself.
        return (ItemGroupShareBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_group_share, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ItemGroupShareBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from item_group_share.
        return (ItemGroupShareBinding)bind(component, view, com.melrolia.islands.R.layout.item_group_share);
    }
}
