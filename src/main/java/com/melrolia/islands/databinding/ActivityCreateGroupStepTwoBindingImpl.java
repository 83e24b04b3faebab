/*
 * Concrete binding for activity_create_group_step_two. One mapBindings pass fills an 8-slot array:
 * slot 0 is the root LinearLayout and slots 1 to 7 come from the id table below. The constructor
 * casts each slot to its field type. A single dirty bit is set on construction and cleared by
 * executeBindings, with no variables or observables involved.
 */
package com.melrolia.islands.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrolia.islands.R;

public class ActivityCreateGroupStepTwoBindingImpl extends ActivityCreateGroupStepTwoBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 1 because slot 0 is the root.
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.btn_switch_name, 2);
        sViewsWithIds.put(R.id.btn_switch_type, 3);
        sViewsWithIds.put(R.id.btn_switch_map, 4);
        sViewsWithIds.put(R.id.map, 5);
        sViewsWithIds.put(R.id.map_view, 6);
        // The highest slot is 7, hence the array size of 8 passed to mapBindings.
        sViewsWithIds.put(R.id.btn_next, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCreateGroupStepTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // All views are found in this single traversal before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCreateGroupStepTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the id table: btn_switch_map is slot 4 and becomes btnSwitchMap, and
        // btn_switch_name is slot 2 and becomes btnSwitchName.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (com.melrolia.islands.view.SwitchButton) bindings[4]
            , (com.melrolia.islands.view.SwitchButton) bindings[2]
            , (com.melrolia.islands.view.SwitchButton) bindings[3]
            , (com.amap.api.maps.MapView) bindings[5]
            , (android.view.View) bindings[6]
            , (com.melrolia.islands.view.CustomTitleBar) bindings[1]
            );
        // Slot 0 is the layout's top LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the mapping marker tag; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, replacing the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        // The pass is deferred, so pending stays true until it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since no variables exist.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all this pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
