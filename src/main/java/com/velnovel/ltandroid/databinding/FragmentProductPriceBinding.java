/*
 * Binds the fragment_product_price layout, which has no variables or expressions. Construction
 * maps the root and five id'd views into a 6-slot array and exposes those five as typed fields.
 * The dirty-flag methods follow the library's contract, but executeBindings only clears the flags
 * because there is nothing to write. Callers get an instance through the static inflate or bind
 * methods and then work with the views directly.
 */
package com.velnovel.ltandroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovel.load_layout.LoadLayout;
import com.velnovel.ltandroid.R;

public class FragmentProductPriceBinding extends ViewDataBinding {
    
    /**
     * No included layouts are passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 1 to 5 to the id'd views, leaving slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mTvCity, 1);
        sViewsWithIds.put(R.id.mLlQuote, 2);
        sViewsWithIds.put(R.id.mLoadLayout, 3);
        sViewsWithIds.put(R.id.mSwipeRefreshLayout, 4);
        sViewsWithIds.put(R.id.mRecyclerView, 5);
    }
    // views
    public final LinearLayout mLlQuote;
    public final LoadLayout mLoadLayout;
    public final RecyclerView mRecyclerView;
    public final SwipeRefreshLayout mSwipeRefreshLayout;
    public final TextView mTvCity;
    /**
     * Holds the root LinearLayout from slot 0 as a private field; only its tag is cleared.
     */
    private final LinearLayout mboundView0;
    // runtime
    private long mDirtyFlags = -1L;

    public FragmentProductPriceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 is the highest slot, 5, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mLlQuote = (LinearLayout) bindings[2];
        this.mLoadLayout = (LoadLayout) bindings[3];
        this.mRecyclerView = (RecyclerView) bindings[5];
        this.mSwipeRefreshLayout = (SwipeRefreshLayout) bindings[4];
        this.mTvCity = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit so that hasPendingBindings reports true until the next
                // pass, which does nothing else.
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags under the lock is the pass's only effect; afterwards
        // hasPendingBindings returns false again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentProductPriceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProductPriceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentProductPriceBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_product_price, root, attachToRoot, bindingComponent);
    }
    public static FragmentProductPriceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProductPriceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.fragment_product_price, null, false), bindingComponent);
    }
    public static FragmentProductPriceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentProductPriceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any root whose tag differs from this layout's marker.
        if (!"layout/fragment_product_price_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentProductPriceBinding(bindingComponent, view);
    }
}
