/*
 * Gives typed field access to the views of the activity_event_add_order layout: an event summary
 * block, count controls, name and phone inputs, and a pay amount with a done button. Static
 * inflate and bind methods create or verify the root view and hand it to the constructor, which
 * resolves all fifteen slots once through mapBindings. A single dirty-flag word, read and written
 * only under the instance lock, tracks whether a binding pass is pending; executeBindings only
 * clears it, since no variables or observable fields are bound.
 */
package com.velnovel.ltandroid.databinding;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.velnovel.ltandroid.R;

public class ActivityEventAddOrderBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // mLoadLayout takes slot 1, so slots 1 through 14 are all found by id and only slot 0, the
        // root, comes from the root view itself.
        sViewsWithIds.put(R.id.mLoadLayout, 1);
        sViewsWithIds.put(R.id.mLayoutEvent, 2);
        sViewsWithIds.put(R.id.mIvImage, 3);
        sViewsWithIds.put(R.id.mTvTitle, 4);
        sViewsWithIds.put(R.id.mTvPriceUnit, 5);
        sViewsWithIds.put(R.id.mTvTime, 6);
        sViewsWithIds.put(R.id.mTvLocation, 7);
        sViewsWithIds.put(R.id.mIvAdd, 8);
        sViewsWithIds.put(R.id.mEtOrderCount, 9);
        sViewsWithIds.put(R.id.mIvMinus, 10);
        sViewsWithIds.put(R.id.mEtName, 11);
        sViewsWithIds.put(R.id.mEtPhoneNum, 12);
        sViewsWithIds.put(R.id.mTvDone, 13);
        sViewsWithIds.put(R.id.mTvPayAmount, 14);
    }

    public final android.widget.LinearLayout activityNews;
    public final android.widget.EditText mEtName;
    public final android.widget.EditText mEtOrderCount;
    public final android.widget.EditText mEtPhoneNum;
    public final android.widget.ImageView mIvAdd;
    public final android.widget.ImageView mIvImage;
    public final android.widget.ImageView mIvMinus;
    public final android.widget.RelativeLayout mLayoutEvent;
    public final com.velnovel.load_layout.LoadLayout mLoadLayout;
    public final View mTitle;
    public final android.widget.TextView mTvDone;
    public final android.widget.TextView mTvLocation;
    public final android.widget.TextView mTvPayAmount;
    public final android.widget.TextView mTvPriceUnit;
    public final android.widget.TextView mTvTime;
    public final android.widget.TextView mTvTitle;
    /**
     * Nonzero means a pass is pending; -1 marks every bit dirty until the constructor's
     * invalidateAll sets it to 0x1.
     */
    private  long mDirtyFlags = -1;

    public ActivityEventAddOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 15 covers slot 0 for the root plus slots 1 to 14 from sViewsWithIds; a slot
        // index outside that range could not be stored.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // activityNews and mTitle both read slot 0, so they are the same root LinearLayout, and
        // the later setTag(null) acts on the same object again.
        this.activityNews = (android.widget.LinearLayout) bindings[0];
        this.activityNews.setTag(null);
        this.mEtName = (android.widget.EditText) bindings[11];
        this.mEtOrderCount = (android.widget.EditText) bindings[9];
        this.mEtPhoneNum = (android.widget.EditText) bindings[12];
        this.mIvAdd = (android.widget.ImageView) bindings[8];
        this.mIvImage = (android.widget.ImageView) bindings[3];
        this.mIvMinus = (android.widget.ImageView) bindings[10];
        this.mLayoutEvent = (android.widget.RelativeLayout) bindings[2];
        this.mLoadLayout = (com.velnovel.load_layout.LoadLayout) bindings[1];
        this.mTitle = (View) bindings[0];
        this.mTitle.setTag(null);
        this.mTvDone = (android.widget.TextView) bindings[13];
        this.mTvLocation = (android.widget.TextView) bindings[7];
        this.mTvPayAmount = (android.widget.TextView) bindings[14];
        this.mTvPriceUnit = (android.widget.TextView) bindings[5];
        this.mTvTime = (android.widget.TextView) bindings[6];
        this.mTvTitle = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Flags the binding dirty and asks for a pass, so hasPendingBindings is true as soon as
        // the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned under the lock so hasPendingBindings and executeBindings never see a
                // half-updated state from another thread.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // With no layout variables, every id is refused; callers get false rather than an
        // exception.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported back as needing a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags to zero under the lock consumes the pending state; no view
            // property is written afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityEventAddOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEventAddOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Routes through DataBindingUtil, which inflates against the given parent and returns the
        // binding for the new root.
        return android.databinding.DataBindingUtil.<ActivityEventAddOrderBinding>inflate(inflater, com.velnovel.ltandroid.R.layout.activity_event_add_order, root, attachToRoot, bindingComponent);
    }
    public static ActivityEventAddOrderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEventAddOrderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the root gets no layout params
        // from a parent; bind then checks its tag before construction.
        return bind(inflater.inflate(com.velnovel.ltandroid.R.layout.activity_event_add_order, null, false), bindingComponent);
    }
    public static ActivityEventAddOrderBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEventAddOrderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not inflated from this layout, including one with no tag, by throwing a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_event_add_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEventAddOrderBinding(bindingComponent, view);
    }
}
