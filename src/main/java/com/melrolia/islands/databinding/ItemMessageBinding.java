/*
 * Abstract binding for the item_message layout, holding five views: an ImageView header, a
 * CircleImageView unread marker, and TextViews for the last message, name and time. Here ivHeader
 * is a plain ImageView, while ivUnread is the CircleImageView. Factories without a component take
 * DataBindingUtil's default component and delegate to deprecated overloads, which inflate or bind
 * R.layout.item_message and cast the result.
 */
package com.melrolia.islands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;
import com.melrolia.islands.view.CircleImageView;

public abstract class ItemMessageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivHeader;
    @NonNull
    public final CircleImageView ivUnread;
    @NonNull
    public final TextView tvLastMessage;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;
    /**
     * Stores views a subclass located, in parameter order matching the fields; swapping two
     * TextView arguments would still compile but point fields at the wrong views.
     */
    protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivHeader
        , CircleImageView ivUnread
        , TextView tvLastMessage
        , TextView tvName
        , TextView tvTime
        ) {
            super(_bindingComponent, _root, _localFieldCount);
        this.ivHeader = ivHeader;
        this.ivUnread = ivUnread;
        this.tvLastMessage = tvLastMessage;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_message, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_message, null, false, component);
    }
    @NonNull
    @Deprecated
    public static ItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the imported R directly; the layout id must match the view's source layout for the
        // cast to hold.
        return (ItemMessageBinding)bind(component, view, R.layout.item_message);
    }
}
