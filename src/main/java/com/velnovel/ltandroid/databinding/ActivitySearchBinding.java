/*
 * Wraps a view tree inflated from activity_search and exposes the root, back icon, search input,
 * right-hand text and content container as final fields found in one mapBindings pass. Every
 * inflate overload ends in the constructor, either through DataBindingUtil or by inflating here
 * and calling bind, which first verifies the root's layout tag. Unlike the other bindings this one
 * keeps no mTitle field, so the root is held only as mboundView0. With no variables or observed
 * fields, the dirty flag only marks a requested rebind, which executeBindings clears.
 */
package com.velnovel.ltandroid.databinding;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.velnovel.ltandroid.R;

/**
 * Holds references to the views of the activity_search layout: its own search bar (back icon, input
 * and search text) and the container the two search fragments are added to.
 */
public class ActivitySearchBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings fills no include slots.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table; R.id.mRlContent maps to 4, which the constructor casts to the
     * RelativeLayout mRlContent.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, found by its layout tag; the views below are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mImLeftIcon, 1);
        sViewsWithIds.put(R.id.mEtSearch, 2);
        sViewsWithIds.put(R.id.mTvRight, 3);
        sViewsWithIds.put(R.id.mRlContent, 4);
    }

    public final android.widget.EditText mEtSearch;
    public final android.widget.ImageView mImLeftIcon;
    public final android.widget.RelativeLayout mRlContent;
    public final android.widget.TextView mTvRight;
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1 sets every bit, so the binding is dirty from creation until the first executeBindings.
     */
    private  long mDirtyFlags = -1;

    public ActivitySearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 registers no observable fields with the base class.
        super(bindingComponent, root, 0);
        // 5 slots: the root at 0 plus the 4 id views at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mEtSearch = (android.widget.EditText) bindings[2];
        this.mImLeftIcon = (android.widget.ImageView) bindings[1];
        this.mRlContent = (android.widget.RelativeLayout) bindings[4];
        this.mTvRight = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag that mapBindings used to identify the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be retrieved from the view.
        setRootTag(root);
        // Starts with a pending rebind, so hasPendingBindings stays true until executeBindings has
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough: there are no variables or observables.
                mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released; the base class decides when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, for example 0x1 straight after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id is refused.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only clears the flags under the lock; nothing is bound to the views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivitySearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaches it only if attachToRoot is true,
        // and builds this binding.
        return android.databinding.DataBindingUtil.<ActivitySearchBinding>inflate(inflater, com.velnovel.ltandroid.R.layout.activity_search, root, attachToRoot, bindingComponent);
    }
    public static ActivitySearchBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then leaves the tag check to bind.
        return bind(inflater.inflate(com.velnovel.ltandroid.R.layout.activity_search, null, false), bindingComponent);
    }
    public static ActivitySearchBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root from another layout, such as one tagged layout/activity_search_answer_list_0, is
        // refused here and the message shows that tag.
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The tag check guarantees a root from this layout, whose slots the constructor reads.
        return new ActivitySearchBinding(bindingComponent, view);
    }
}
