/*
 * Extracts ten views from an inflated activity_channel_setting tree and hands them to
 * ActivityChannelSettingBinding, tracking a dirty flag for rebinding. The id table numbers the
 * views 1 to 10 in layout order, and mapBindings fills an eleven-slot array with the root
 * LinearLayout at 0. The private constructor passes the slots up in field order, stores and tags
 * the root, and calls invalidateAll. executeBindings just clears the flag.
 */
package com.melrolia.islands.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;

public class ActivityChannelSettingBindingImpl extends ActivityChannelSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow layout order, while the super call takes field order. titlebar is
        // slot 1 but the sixth view argument, and et_channel_name is slot 2 but the first.
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.et_channel_name, 2);
        sViewsWithIds.put(R.id.lly_group_member, 3);
        sViewsWithIds.put(R.id.tv_member_count, 4);
        sViewsWithIds.put(R.id.lly_class, 5);
        sViewsWithIds.put(R.id.tv_class, 6);
        sViewsWithIds.put(R.id.lly_access_permission, 7);
        sViewsWithIds.put(R.id.tv_access_permission, 8);
        sViewsWithIds.put(R.id.lly_speak_permission, 9);
        sViewsWithIds.put(R.id.tv_speak_permission, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChannelSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 plus ten mapped ids at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityChannelSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that id. The LinearLayout and TextView casts are
        // checked only by type, not by which id they came from.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (com.melrolia.islands.view.CustomTitleBar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so hasPendingBindings is true until the first
        // executeBindings.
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
