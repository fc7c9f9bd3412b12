/*
 * Wraps a view tree inflated from activity_search_answer_list and exposes the root, LoadLayout,
 * SwipeRefreshLayout and RecyclerView as final fields filled by one mapBindings pass. The static
 * inflate and bind overloads all reach the constructor, one through DataBindingUtil and one by
 * inflating the layout and calling bind, which rejects a root without this layout's tag. No
 * variables or observed fields exist, so executeBindings only resets the dirty flag set by
 * invalidateAll.
 */
package com.velnovel.ltandroid.databinding;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.velnovel.ltandroid.R;

/**
 * Holds references to the views of the activity_search_answer_list layout: the title bar, and a LoadLayout around a SwipeRefreshLayout that holds the RecyclerView.
 */
public class ActivitySearchAnswerListBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so no include slots are filled.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Tells mapBindings which slot each id fills; R.id.mRecyclerView maps to 3, read back as
     * mRecyclerView from bindings[3].
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, found by its layout tag; the views below are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mLoadLayout, 1);
        sViewsWithIds.put(R.id.mSwipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.mRecyclerView, 3);
    }

    public final com.velnovel.load_layout.LoadLayout mLoadLayout;
    public final android.support.v7.widget.RecyclerView mRecyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout mSwipeRefreshLayout;
    public final View mTitle;
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1 marks every bit dirty from the start, before the constructor's invalidateAll sets it to
     * 0x1.
     */
    private  long mDirtyFlags = -1;

    public ActivitySearchAnswerListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Registers zero observable fields with the base class, in line with onFieldChange
        // returning false.
        super(bindingComponent, root, 0);
        // 4 slots: the root at 0 plus the 3 id views at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mLoadLayout = (com.velnovel.load_layout.LoadLayout) bindings[1];
        this.mRecyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.mSwipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        // mTitle and mboundView0 both read slot 0: the title bar is found inside the root.
        this.mTitle = (View) bindings[0];
        this.mTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the layout marker that mapBindings matched on.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough: there are no variables or observables.
                mDirtyFlags = 0x1L;
        }
        // The base class schedules executeBindings; the flag was set first so hasPendingBindings
        // already sees it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, false only after executeBindings has zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No layout variables, so every variableId returns false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change triggers a rebind.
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

    public static ActivitySearchAnswerListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchAnswerListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into root, attaches only when attachToRoot is true, and returns
        // this binding for the new view.
        return android.databinding.DataBindingUtil.<ActivitySearchAnswerListBinding>inflate(inflater, com.velnovel.ltandroid.R.layout.activity_search_answer_list, root, attachToRoot, bindingComponent);
    }
    public static ActivitySearchAnswerListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchAnswerListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with a null parent and without attaching, then passed to bind so the tag is
        // checked before construction.
        return bind(inflater.inflate(com.velnovel.ltandroid.R.layout.activity_search_answer_list, null, false), bindingComponent);
    }
    public static ActivitySearchAnswerListBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchAnswerListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only this exact tag; the root of activity_search, tagged
        // layout/activity_search_0, is refused with that tag in the exception message.
        if (!"layout/activity_search_answer_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Reached only for a correctly tagged root, so the constructor's slot layout matches the
        // view tree.
        return new ActivitySearchAnswerListBinding(bindingComponent, view);
    }
}
