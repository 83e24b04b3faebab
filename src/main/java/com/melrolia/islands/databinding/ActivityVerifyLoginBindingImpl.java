/*
 * Concrete binding for activity_verify_login that finds the views and tracks whether a rebind is
 * pending. The public constructor calls mapBindings, which walks the hierarchy under root into an
 * 11-slot array. The private constructor then casts each slot to the type its field expects and
 * hands the views to the superclass. No variables or observed fields are kept, so a rebind only
 * clears the dirty flag.
 */
package com.melrolia.islands.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;

public class ActivityVerifyLoginBindingImpl extends ActivityVerifyLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the ids take slots 1 to 10, which matches the count of 11 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 1);
        sViewsWithIds.put(R.id.tv_title1, 2);
        sViewsWithIds.put(R.id.tv_area_num, 3);
        sViewsWithIds.put(R.id.v_one_line, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.btn_send_vcode, 6);
        sViewsWithIds.put(R.id.cb_agree, 7);
        sViewsWithIds.put(R.id.tv_login_agreement, 8);
        sViewsWithIds.put(R.id.tv_pwd_login, 9);
        sViewsWithIds.put(R.id.ll_other, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVerifyLoginBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange never has one
        // to handle. Each view is picked by slot, so btnSendVcode, for example, comes from slot 6,
        // the slot given to R.id.btn_send_vcode.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (com.melrolia.islands.view.CustomTitleBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout put on the root view. setRootTag then links this binding to
        // the root so later lookups of the root's binding find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting the flag to 1 and calling requestRebind schedules executeBindings.
        // hasPendingBindings stays true until that runs.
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
        // Returns true for any id and stores nothing, since this class keeps no variable fields.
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
