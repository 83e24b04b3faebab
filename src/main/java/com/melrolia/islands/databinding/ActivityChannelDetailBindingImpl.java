/*
 * Pulls six views out of an inflated activity_channel_detail tree and hands them to
 * ActivityChannelDetailBinding, keeping a dirty flag for rebinding. A static table gives each view
 * id a slot from 1 to 6, and mapBindings fills a seven-slot array with the root LinearLayout in
 * slot 0. The private constructor passes slots up by field order, stores and tags the root, and
 * calls invalidateAll. executeBindings only clears the flag.
 */
package com.melrolia.islands.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;

public class ActivityChannelDetailBindingImpl extends ActivityChannelDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order, while the super call below takes them by field order. For
        // example, btn_delete_channel is slot 6 yet the first view argument.
        sViewsWithIds.put(R.id.tv_channel_name, 1);
        sViewsWithIds.put(R.id.lly_group_member, 2);
        sViewsWithIds.put(R.id.tv_member_count, 3);
        sViewsWithIds.put(R.id.rcv_member_list, 4);
        sViewsWithIds.put(R.id.lly_channel_setting, 5);
        sViewsWithIds.put(R.id.btn_delete_channel, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChannelDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six mapped ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChannelDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout at that id, or the constructor throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
