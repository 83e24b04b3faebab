/*
 * Builds the concrete binding for a layout whose root is a LinearLayout holding ten id-bearing
 * views, among them an EditText, a ViewPager and a map view. The static table gives each of those
 * ids a slot number. The public constructor has the data binding library walk the root view into
 * an array sized for those slots plus the root. The private constructor then passes each slot,
 * cast to its view type, to the parent. No variables or observable fields are bound, so the dirty
 * flag only records that a pass was requested, and executeBindings just clears it.
 */
package com.melrolia.islands.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are indexes into the bindings array; index 0 is kept for
        // the root, so the ten ids take 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search_content, 1);
        sViewsWithIds.put(R.id.rly_search, 2);
        sViewsWithIds.put(R.id.lly_community, 3);
        sViewsWithIds.put(R.id.tv_community, 4);
        sViewsWithIds.put(R.id.v_community, 5);
        sViewsWithIds.put(R.id.lly_account, 6);
        sViewsWithIds.put(R.id.tv_account, 7);
        sViewsWithIds.put(R.id.v_account_line, 8);
        sViewsWithIds.put(R.id.map, 9);
        sViewsWithIds.put(R.id.fragment_vp, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: one slot for the root plus the ten slots numbered in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing observable is tracked; each argument is read from
        // the slot its id was given above, e.g. bindings[1] holds the et_search_content view and
        // bindings[9] the map view.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.amap.api.maps.MapView) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker the library reads while mapping, and
        // setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag because there are no variables; any non-zero value keeps
                // hasPendingBindings true until a pass clears it.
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
        // With nothing to bind, a pass only resets the flags to 0 under the same lock, so
        // hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
