/*
 * Concrete binding for activity_create_role. mapBindings fills an 18-slot array in one traversal:
 * slot 0 is the root LinearLayout and slots 1 to 17 come from the id table below. The private
 * constructor casts each slot to its field type. The binding tracks one dirty bit, set on
 * construction and cleared by executeBindings. No variables or observables exist, so no view state
 * is written.
 */
package com.melrolia.islands.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrolia.islands.R;

public class ActivityCreateRoleBindingImpl extends ActivityCreateRoleBinding {

    /**
     * Null because the layout has no include tags.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Slot numbers here must match the casts in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 1 because slot 0 is the root.
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.et_role_name, 2);
        sViewsWithIds.put(R.id.lly_group_member, 3);
        sViewsWithIds.put(R.id.tv_member_count, 4);
        sViewsWithIds.put(R.id.rcv_list, 5);
        // From here each rly id takes an even slot and is followed by its sbtn id in the next odd
        // slot, from 6/7 up to 16/17.
        sViewsWithIds.put(R.id.rly_group_edit, 6);
        sViewsWithIds.put(R.id.sbtn_group_edit, 7);
        sViewsWithIds.put(R.id.rly_channel_manager, 8);
        sViewsWithIds.put(R.id.sbtn_channel_manager, 9);
        sViewsWithIds.put(R.id.rly_content_manager, 10);
        sViewsWithIds.put(R.id.sbtn_content_manager, 11);
        sViewsWithIds.put(R.id.rly_role_manager, 12);
        sViewsWithIds.put(R.id.sbtn_role_manager, 13);
        sViewsWithIds.put(R.id.rly_at_member, 14);
        sViewsWithIds.put(R.id.sbtn_at_member, 15);
        sViewsWithIds.put(R.id.rly_allow_invite, 16);
        // Slot 17 is the highest, hence the array size of 18 passed to mapBindings.
        sViewsWithIds.put(R.id.sbtn_allow_invite, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCreateRoleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Every view is resolved here in one pass before the private constructor body runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCreateRoleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the id table: rly_allow_invite is slot 16 and sbtn_allow_invite is slot
        // 17, so bindings[16] is the first RelativeLayout argument and bindings[17] the first
        // SwitchButton argument.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.melrolia.islands.view.SwitchButton) bindings[17]
            , (com.melrolia.islands.view.SwitchButton) bindings[15]
            , (com.melrolia.islands.view.SwitchButton) bindings[9]
            , (com.melrolia.islands.view.SwitchButton) bindings[11]
            , (com.melrolia.islands.view.SwitchButton) bindings[7]
            , (com.melrolia.islands.view.SwitchButton) bindings[13]
            , (com.melrolia.islands.view.CustomTitleBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the layout's top LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag left from mapping; setRootTag then stores this binding on root so
        // later lookups find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; this replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // Runs later, not inline, so hasPendingBindings reports true until then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between construction or invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id with a true result and keeps nothing, as the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the entire pass, since there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
