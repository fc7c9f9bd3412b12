/*
 * Wraps the activity_home layout in a data binding object that gives the screen typed handles to
 * its content container, the RadioGroup and its five RadioButtons. Construction maps the tree into
 * an eight-slot array indexed as the static table says and casts each slot to its field. It then
 * hands the binding to the root view and queues one rebind, which only resets the dirty flags
 * since nothing is bound. Instances come from the static inflate and bind methods, which insist on
 * the layout's root tag.
 */
package com.velnovel.ltandroid.databinding;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.velnovel.ltandroid.R;

/**
 * Holds references to the views of the activity_home layout: the title bar, the fragment container
 * and the five tab buttons of the bottom RadioGroup.
 */
public class ActivityHomeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, found by its layout tag; the views below are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // The content container takes slot 1 and the group slot 2, and the five buttons follow at
        // 3 to 7. The highest slot, 7, fits the array of 8 that the constructor asks for.
        sViewsWithIds.put(R.id.mLlContent, 1);
        sViewsWithIds.put(R.id.mRgHome, 2);
        sViewsWithIds.put(R.id.mRbNews, 3);
        sViewsWithIds.put(R.id.mRbProducts, 4);
        sViewsWithIds.put(R.id.mRbAnswers, 5);
        sViewsWithIds.put(R.id.mRbEvent, 6);
        sViewsWithIds.put(R.id.mRbMe, 7);
    }

    public final android.widget.LinearLayout mLlContent;
    public final android.widget.RadioButton mRbAnswers;
    public final android.widget.RadioButton mRbEvent;
    public final android.widget.RadioButton mRbMe;
    public final android.widget.RadioButton mRbNews;
    public final android.widget.RadioButton mRbProducts;
    public final android.widget.RadioGroup mRgHome;
    public final View mTitle;
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set at the start; a value of zero is what hasPendingBindings reads as no
     * pending work.
     */
    private  long mDirtyFlags = -1;

    public ActivityHomeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observable fields, so the base class tracks no data that could trigger onFieldChange.
        super(bindingComponent, root, 0);
        // 8 slots: the root at 0 plus the 7 id views at 1 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mLlContent = (android.widget.LinearLayout) bindings[1];
        this.mRbAnswers = (android.widget.RadioButton) bindings[5];
        this.mRbEvent = (android.widget.RadioButton) bindings[6];
        this.mRbMe = (android.widget.RadioButton) bindings[7];
        this.mRbNews = (android.widget.RadioButton) bindings[3];
        this.mRbProducts = (android.widget.RadioButton) bindings[4];
        this.mRgHome = (android.widget.RadioGroup) bindings[2];
        // mTitle and mboundView0 both read slot 0: the title bar is found inside the root.
        this.mTitle = (View) bindings[0];
        this.mTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Nulling the root's tag after lookup makes a later bind on this same view fail its tag
        // check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away, so it reports pending bindings until the queued pass
        // runs.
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
        // Read under the same lock that invalidateAll and executeBindings use to write the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Declines every variable id: the layout has none to set.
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

    /**
     * Falls back to the default component from DataBindingUtil; the app's DataBindingComponent
     * declares no members.
     */
    public static ActivityHomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityHomeBinding>inflate(inflater, com.velnovel.ltandroid.R.layout.activity_home, root, attachToRoot, bindingComponent);
    }
    public static ActivityHomeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, then passed through bind for the tag check.
        return bind(inflater.inflate(com.velnovel.ltandroid.R.layout.activity_home, null, false), bindingComponent);
    }
    public static ActivityHomeBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag but this layout's root tag, including null on a view already bound, throws a
        // RuntimeException with the tag in the message.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeBinding(bindingComponent, view);
    }
}
