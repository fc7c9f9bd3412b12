/*
 * Wraps the root LinearLayout of the activity_feedback_and_help layout in a data binding object
 * that binds no data. Callers get it from one of the static inflate or bind methods. bind checks
 * the root's layout tag before the constructor maps the root, clears that tag and registers the
 * binding on the view. invalidateAll then schedules one pass of executeBindings, which only resets
 * the dirty flags.
 */
package com.velnovel.ltandroid.databinding;

import android.databinding.DataBindingUtil;
import android.view.View;

/**
 * Holds the root of the activity_feedback_and_help layout, which has no other view.
 */
public class ActivityFeedbackAndHelpBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view of this layout is looked up by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding reports pending work even before invalidateAll
     * runs; executeBindings sets it to 0.
     */
    private  long mDirtyFlags = -1;

    public ActivityFeedbackAndHelpBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observable local fields, which matches onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0);
        // One slot: the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings and bind matched, so a second bind on this same
        // view fails the tag check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough: there are no variables or observables.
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

    /**
     * Returns false for every id because the layout declares no variables.
     */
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
        // Only clears the flags under the lock; nothing is bound to the views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityFeedbackAndHelpBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFeedbackAndHelpBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityFeedbackAndHelpBinding>inflate(inflater, com.velnovel.ltandroid.R.layout.activity_feedback_and_help, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with a null parent, so the layout root's layout parameters have no parent to apply
     * to, then checks and maps the view through bind.
     */
    public static ActivityFeedbackAndHelpBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFeedbackAndHelpBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.velnovel.ltandroid.R.layout.activity_feedback_and_help, null, false), bindingComponent);
    }
    public static ActivityFeedbackAndHelpBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFeedbackAndHelpBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_feedback_and_help_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackAndHelpBinding(bindingComponent, view);
    }
}
