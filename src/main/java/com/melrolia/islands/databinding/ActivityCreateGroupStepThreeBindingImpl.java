/*
 * Builds the concrete binding for activity_create_group_step_three. It walks the inflated tree
 * once, collects views by id into an array, and hands each entry to the parent constructor as a
 * typed field. Slot 0 is the root LinearLayout, and slots 1 to 17 come from the id table in the
 * static block. After that only one dirty bit is tracked: construction sets it and executeBindings
 * clears it. Since the layout has no variables or observables, nothing is written to the views.
 */
package com.melrolia.islands.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrolia.islands.R;

public class ActivityCreateGroupStepThreeBindingImpl extends ActivityCreateGroupStepThreeBinding {

    /**
     * Null because the layout has no include tags, so mapBindings has no included-layout slots to
     * fill.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. These slot numbers must agree with the
     * indexes cast in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root, so numbering starts at 1.
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.lly_one, 2);
        sViewsWithIds.put(R.id.iv_one, 3);
        sViewsWithIds.put(R.id.lly_two, 4);
        sViewsWithIds.put(R.id.iv_two, 5);
        sViewsWithIds.put(R.id.lly_link_parent, 6);
        sViewsWithIds.put(R.id.et_secret, 7);
        sViewsWithIds.put(R.id.et_secret_tips, 8);
        sViewsWithIds.put(R.id.lly_three, 9);
        sViewsWithIds.put(R.id.iv_three, 10);
        sViewsWithIds.put(R.id.lly_question_parent, 11);
        sViewsWithIds.put(R.id.et_question, 12);
        sViewsWithIds.put(R.id.et_answer, 13);
        sViewsWithIds.put(R.id.et_question_tips, 14);
        sViewsWithIds.put(R.id.lly_four, 15);
        sViewsWithIds.put(R.id.iv_four, 16);
        // The highest slot is 17, which is why mapBindings is asked for an array of 18.
        sViewsWithIds.put(R.id.btn_confirm, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCreateGroupStepThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor body, so all views are resolved in one
        // traversal; the view with id btn_confirm lands in bindings[17] and becomes btnConfirm.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCreateGroupStepThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observables are tracked. Each index follows
        // sViewsWithIds; bindings[13] is et_answer and is passed as etAnswer.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (com.melrolia.islands.view.CustomTitleBar) bindings[1]
            );
        // Slot 0 holds the layout's top LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing its tag removes the marker used while mapping, and setRootTag then stores this
        // binding on root so later lookups on that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since nothing in the layout is bound; this replaces the
                // field's all-ones starting value during construction.
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers the pass instead of running it inline, so hasPendingBindings stays
        // true until it runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass: there are no expressions to evaluate, so the
            // views keep whatever state the activity gives them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
