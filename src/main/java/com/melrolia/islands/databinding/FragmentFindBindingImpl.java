/*
 * Concrete binding for fragment_find that finds the views and tracks whether a rebind is pending.
 * The public constructor has mapBindings walk the hierarchy under root into a 19-slot array. The
 * private constructor casts each slot to the type of the field it fills and passes the views to
 * the superclass in field order. No variables or observable fields exist, so executeBindings only
 * resets the dirty flag set by invalidateAll.
 */
package com.melrolia.islands.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrolia.islands.R;

public class FragmentFindBindingImpl extends FragmentFindBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns each view id a slot in the array that mapBindings fills. Slot 0 is the root
        // RelativeLayout, so the ids take slots 1 to 18, which gives the count of 19 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.rly_search, 2);
        sViewsWithIds.put(R.id.rly_more, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.lly_find_header, 6);
        sViewsWithIds.put(R.id.map_location, 7);
        sViewsWithIds.put(R.id.rly_map, 8);
        sViewsWithIds.put(R.id.map, 9);
        sViewsWithIds.put(R.id.tv_map, 10);
        sViewsWithIds.put(R.id.waveView, 11);
        sViewsWithIds.put(R.id.iv_header, 12);
        sViewsWithIds.put(R.id.lly_group_header, 13);
        sViewsWithIds.put(R.id.tv_choice, 14);
        sViewsWithIds.put(R.id.tv_nearby, 15);
        sViewsWithIds.put(R.id.lly_have, 16);
        sViewsWithIds.put(R.id.tab_layout, 17);
        sViewsWithIds.put(R.id.view_pager, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentFindBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentFindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked. Slots are chosen by index, not
        // order, so ivHeader, the second argument, comes from slot 12 because R.id.iv_header was
        // given 12, and waveView, the last argument, comes from slot 11.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[5]
            , (com.melrolia.islands.view.CircleImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (com.amap.api.maps.MapView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.melrolia.islands.view.StatusBarHeightView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (com.melrolia.islands.view.WrapContentHeightViewPager) bindings[18]
            , (com.larissa.waveview.WaveView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the tag the layout placed on the root view. setRootTag then associates this
        // binding with root so later lookups of the root's binding return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty with flag 1, then requestRebind schedules
                // executeBindings. Until that runs, hasPendingBindings returns true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and reports success without storing the value, as this class holds no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field was registered (the local field count is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, since no expressions are bound to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
