/*
 * Exposes the views of the activity_product_list layout as public final fields. These include a
 * sort RadioGroup with four RadioButtons, subscription and category rows each with an icon, a
 * LoadLayout, a SwipeRefreshLayout and a RecyclerView. Each static inflate or bind method ends in
 * the constructor. The constructor asks mapBindings to fill a 13-slot array from the root view,
 * placing views by the id-to-slot table in sViewsWithIds, and casts every slot into its field.
 * With no variables or observed fields, the other overrides only raise and clear the pending flag
 * in mDirtyFlags while holding the lock on this.
 */
package com.velnovel.ltandroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import com.velnovel.ltandroid.R;

public class ActivityProductListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each id's slot is the index the constructor reads. For example, mRecyclerView goes to 12 and
     * mRgSort to 1. Slot 0 stays free for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mRgSort, 1);
        sViewsWithIds.put(R.id.mRbHotScan, 2);
        sViewsWithIds.put(R.id.mRbPriceNum, 3);
        sViewsWithIds.put(R.id.mRbPublicTime, 4);
        sViewsWithIds.put(R.id.mRbCollectionNum, 5);
        sViewsWithIds.put(R.id.mLlSubscription, 6);
        sViewsWithIds.put(R.id.mIvSubscription, 7);
        sViewsWithIds.put(R.id.mLlCategory, 8);
        sViewsWithIds.put(R.id.mIvCategory, 9);
        sViewsWithIds.put(R.id.mLoadLayout, 10);
        sViewsWithIds.put(R.id.mSwipeRefreshLayout, 11);
        sViewsWithIds.put(R.id.mRecyclerView, 12);
    }

    public final android.widget.LinearLayout activityProductList;
    public final android.widget.ImageView mIvCategory;
    public final android.widget.ImageView mIvSubscription;
    public final android.widget.LinearLayout mLlCategory;
    public final android.widget.LinearLayout mLlSubscription;
    public final com.velnovel.load_layout.LoadLayout mLoadLayout;
    public final android.widget.RadioButton mRbCollectionNum;
    public final android.widget.RadioButton mRbHotScan;
    public final android.widget.RadioButton mRbPriceNum;
    public final android.widget.RadioButton mRbPublicTime;
    public final android.support.v7.widget.RecyclerView mRecyclerView;
    public final android.widget.RadioGroup mRgSort;
    public final android.support.v4.widget.SwipeRefreshLayout mSwipeRefreshLayout;
    public final View mTitle;
    /**
     * Every bit starts set, so a rebind is pending from construction onward until executeBindings
     * zeroes the flags.
     */
    private long mDirtyFlags = -1L;

    public ActivityProductListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 is one slot for the root plus the twelve ids above (1 to 12). Adding an id requires
        // raising this count and adding the matching cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.activityProductList = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout tag after mapping. This must happen before setRootTag stores
        // the binding on the root.
        this.activityProductList.setTag(null);
        this.mIvCategory = (android.widget.ImageView) bindings[9];
        this.mIvSubscription = (android.widget.ImageView) bindings[7];
        this.mLlCategory = (android.widget.LinearLayout) bindings[8];
        this.mLlSubscription = (android.widget.LinearLayout) bindings[6];
        // The cast names the LoadLayout type from the load_layout package. The view with the
        // mLoadLayout id must be that type, or construction throws ClassCastException.
        this.mLoadLayout = (com.velnovel.load_layout.LoadLayout) bindings[10];
        this.mRbCollectionNum = (android.widget.RadioButton) bindings[5];
        this.mRbHotScan = (android.widget.RadioButton) bindings[2];
        this.mRbPriceNum = (android.widget.RadioButton) bindings[3];
        this.mRbPublicTime = (android.widget.RadioButton) bindings[4];
        this.mRecyclerView = (android.support.v7.widget.RecyclerView) bindings[12];
        this.mRgSort = (android.widget.RadioGroup) bindings[1];
        this.mSwipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[11];
        this.mTitle = (View) bindings[0];
        this.mTitle.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and asks for a rebind, so a new instance always starts with a
        // pending binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so setVariable refuses every id by returning false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, matching the 0 passed to super, so this never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock. A concurrent invalidateAll therefore
        // either lands before the reset and is cleared, or lands after it and leaves a pending
        // rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityProductListBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProductListBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with the given parent. attachToRoot decides whether the
        // inflated view is added to that parent.
        return android.databinding.DataBindingUtil.<ActivityProductListBinding>inflate(inflater, com.velnovel.ltandroid.R.layout.activity_product_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityProductListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProductListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then routes through bind so the tag check runs before
        // construction.
        return bind(inflater.inflate(com.velnovel.ltandroid.R.layout.activity_product_list, null, false), bindingComponent);
    }
    public static ActivityProductListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProductListBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The literal-first equals rejects a null tag without a NullPointerException. Any mismatch
        // throws, and the tag found is named in the message.
        if (!"layout/activity_product_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProductListBinding(bindingComponent, view);
    }
}
