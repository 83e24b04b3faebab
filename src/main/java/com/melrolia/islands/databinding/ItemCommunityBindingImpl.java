/*
 * Implements ItemCommunityBinding for the item_community layout. It maps the layout's views into
 * an array by id, hands them to the parent constructor, and tracks whether a rebind is pending
 * with a dirty flag guarded by the instance lock. The layout binds no variables and no observable
 * fields, so a rebind only clears that flag.
 */
package com.melrolia.islands.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;
import com.melrolia.islands.view.CircleImageView;
import com.melrolia.islands.view.CommunityImageView;

public class ItemCommunityBindingImpl extends ItemCommunityBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array from mapBindings; slot 0 is left for
        // the root RelativeLayout, so the slots here run from 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_community, 1);
        sViewsWithIds.put(R.id.iv_community_sub, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_group_type, 4);
        sViewsWithIds.put(R.id.tv_person_num, 5);
        sViewsWithIds.put(R.id.tv_group_desc, 6);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemCommunityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 is one root slot plus six id-mapped views; adding a mapped id requires
        // a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCommunityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot back to the type the superclass needs. Worked example: sViewsWithIds
        // puts tv_title at 3, so bindings[3] is passed last as tvTitle, and bindings[6],
        // tv_group_desc, goes third as tvGroupDesc.
        super(bindingComponent, root, 0
            , (CommunityImageView) bindings[1]
            , (CircleImageView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag the layout set on its root, then setRootTag stores this binding on the
        // root view. invalidateAll sets the dirty flag, which starts as all ones, to 1 and asks
        // for the first rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is set under the instance lock because a rebind can clear it at the same time.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still pending; after executeBindings clears it,
            // this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so nothing is stored, yet every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views; the only work is clearing the flag so
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
