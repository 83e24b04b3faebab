/*
 * Binds the views of a list item whose root is a RelativeLayout: the public constructor has
 * mapBindings fill a seven-slot array, and the private one casts those slots into the parent's
 * fields. mDirtyFlags, guarded by the instance lock, is the only state; invalidateAll sets it, and
 * executeBindings clears it without touching any view.
 */
package com.melrolia.islands.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrolia.islands.R;

public class ItemGroupMapBindingImpl extends ItemGroupMapBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so 6
        // ids plus the root give the size 7 passed below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_community, 1);
        sViewsWithIds.put(R.id.iv_community_sub, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_group_type, 4);
        sViewsWithIds.put(R.id.tv_person_num, 5);
        sViewsWithIds.put(R.id.tv_group_desc, 6);
    }

    public ItemGroupMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemGroupMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's constructor takes the views in its own order, not slot order, so each cast
        // picks its slot by id; slot 3 (tv_title) goes last.
        super(bindingComponent, root, 0
            , (com.melrolia.islands.view.CommunityImageView) bindings[1]
            , (com.melrolia.islands.view.CircleImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.rlyParent.setTag(null);
        // root tag
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags ends at 1 rather than all ones, and a
        // first rebind is scheduled.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
