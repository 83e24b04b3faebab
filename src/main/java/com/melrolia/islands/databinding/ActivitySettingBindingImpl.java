/*
 * Builds the concrete binding for a LinearLayout-rooted settings tree with ten id-bearing views,
 * nine LinearLayouts and one Button. A static table numbers the ids. The public constructor has
 * the library map the root into an array of that size plus one. The private constructor casts the
 * slots into the parent's alphabetical parameter order. Nothing is data-bound, so the dirty flag
 * only marks whether the first pass has run.
 */
package com.melrolia.islands.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order the ids are put here, 1 for lly_private_setting through 10
        // for btn_exit; 0 stays the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lly_private_setting, 1);
        sViewsWithIds.put(R.id.lly_add_way, 2);
        sViewsWithIds.put(R.id.lly_private_letters, 3);
        sViewsWithIds.put(R.id.lly_message, 4);
        sViewsWithIds.put(R.id.lly_updatelog, 5);
        sViewsWithIds.put(R.id.lly_about, 6);
        sViewsWithIds.put(R.id.lly_privacyagreement, 7);
        sViewsWithIds.put(R.id.lly_useragreement, 8);
        sViewsWithIds.put(R.id.lly_logout, 9);
        sViewsWithIds.put(R.id.btn_exit, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 = one root slot plus ten numbered views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ: the Button comes from bindings[10], llyAbout from
        // bindings[6] and llyPrivateSetting from bindings[1]. Each cast must match the view type
        // that its slot's id refers to.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // After mapping, the root's layout tag is cleared and replaced with this binding through
        // setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variables exist; the value only needs to be
                // non-zero for hasPendingBindings to report work.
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
        // Clearing the flags is the whole pass, since there is no view value to write.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
