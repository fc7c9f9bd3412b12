/*
 * Holds typed references to the views of the activity_person_price layout: a shop row with name
 * and address texts, a LoadLayout, a SwipeRefreshLayout and a RecyclerView, all found once in the
 * constructor by mapBindings. The layout binds no variables, so setVariable rejects every id and
 * executeBindings only clears mDirtyFlags. invalidateAll and hasPendingBindings merely set and
 * test the single 0x1 bit. Instances come from the static inflate and bind methods, which verify
 * the root's layout tag first.
 */
package com.velnovel.ltandroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.velnovel.ltandroid.R;

public class ActivityPersonPriceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Gives each id its slot in the bindings array, slots 1–6; slot 0 is the root, e.g.
        // R.id.mRecyclerView maps to 6 and becomes mRecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mlLShop, 1);
        sViewsWithIds.put(R.id.mTvShopName, 2);
        sViewsWithIds.put(R.id.mTvShopAddress, 3);
        sViewsWithIds.put(R.id.mLoadLayout, 4);
        sViewsWithIds.put(R.id.mSwipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.mRecyclerView, 6);
    }

    // views
    public final android.widget.LinearLayout activityPersonPrice;
    public final com.velnovel.load_layout.LoadLayout mLoadLayout;
    public final android.support.v7.widget.RecyclerView mRecyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout mSwipeRefreshLayout;
    public final android.view.View mTitle;
    public final android.widget.TextView mTvShopAddress;
    public final android.widget.TextView mTvShopName;
    public final android.widget.LinearLayout mlLShop;
    // runtime
    private long mDirtyFlags = -1;

    public ActivityPersonPriceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots, indices 0–6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.activityPersonPrice = (android.widget.LinearLayout) bindings[0];
        this.activityPersonPrice.setTag(null);
        this.mLoadLayout = (com.velnovel.load_layout.LoadLayout) bindings[4];
        this.mRecyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        this.mSwipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[5];
        // mTitle and activityPersonPrice both take slot 0, the root view, typed as View and as
        // LinearLayout.
        this.mTitle = (android.view.View) bindings[0];
        this.mTitle.setTag(null);
        this.mTvShopAddress = (android.widget.TextView) bindings[3];
        this.mTvShopName = (android.widget.TextView) bindings[2];
        this.mlLShop = (android.widget.LinearLayout) bindings[1];
        // Attaches this binding to the root, then invalidateAll schedules the first, empty pass.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only dirty bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
            // Returns false for every id, since the layout has no variables to accept.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, as no observable fields are registered (the constructor passes 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; nothing is written to the views.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Methods
    public static ActivityPersonPriceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonPriceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which can attach the result to the given parent.
        return android.databinding.DataBindingUtil.<ActivityPersonPriceBinding>inflate(inflater, R.layout.activity_person_price, root, attachToRoot, bindingComponent);
    }
    public static ActivityPersonPriceBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonPriceBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_person_price, null, false), bindingComponent);
    }
    public static ActivityPersonPriceBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonPriceBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root from a different layout carries another tag and is rejected with a
        // RuntimeException naming it.
        if (!"layout/activity_person_price_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonPriceBinding(bindingComponent, view);
    }
}
