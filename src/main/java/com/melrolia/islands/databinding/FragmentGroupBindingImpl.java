/*
 * Binds the group fragment layout's search and more buttons, a SwipeRecyclerView, a
 * StatusBarHeightView and two text tabs into FragmentGroupBinding. The public constructor requests
 * an 8-slot array from mapBindings. The private constructor then casts slots 1 to 7 and the root
 * in slot 0, tags the root, and calls invalidateAll. The dirty word is then cleared by the next
 * executeBindings, which updates no views.
 */
package com.melrolia.islands.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrolia.islands.R;

/**
 * Binding without variables for R.layout.fragment_group: it only caches the views with ids.
 */
public class FragmentGroupBindingImpl extends FragmentGroupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids fill slots 1 to 7 one after another. The constructor reads them in the same
        // order because the parent's parameters follow that order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_search, 1);
        sViewsWithIds.put(R.id.rcv_list, 2);
        sViewsWithIds.put(R.id.rly_more, 3);
        sViewsWithIds.put(R.id.rly_search, 4);
        sViewsWithIds.put(R.id.status_bar, 5);
        sViewsWithIds.put(R.id.tv_contact, 6);
        sViewsWithIds.put(R.id.tv_message, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus seven ids. For example, R.id.tv_message sits in slot 7, the last
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to SwipeRecyclerView and slot 5 to StatusBarHeightView, so the layout
        // must use those view classes at those ids.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.melrolia.islands.swipe.SwipeRecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.melrolia.islands.view.StatusBarHeightView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The root is a LinearLayout held here only so its tag can be cleared on the next line.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // root tag
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is written under this object's lock, the same lock hasPendingBindings uses
                // to read the flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are nonzero from construction until the first executeBindings runs.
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
        // Changes from observed objects are never reported as relevant, because none are
        // registered.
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
