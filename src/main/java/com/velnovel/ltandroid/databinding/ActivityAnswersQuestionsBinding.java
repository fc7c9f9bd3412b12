/*
 * Gives typed field access to the views of the activity_answers_questions layout, so callers never
 * look views up by id. The static inflate and bind methods either inflate the layout or check an
 * existing root, then the constructor fills every view field once from the array that mapBindings
 * returns. Binding state is a single dirty-flag word guarded by the instance lock: invalidateAll
 * sets it, hasPendingBindings tests it and executeBindings clears it without touching any view,
 * because the layout declares no variables.
 */
package com.velnovel.ltandroid.databinding;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.TextView;

import com.velnovel.ltandroid.R;

public class ActivityAnswersQuestionsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 and 1 are not listed because
     * they are filled from the root view and from a tagged child rather than by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mSwipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.mTvTitle, 3);
        sViewsWithIds.put(R.id.mTvContent, 4);
        sViewsWithIds.put(R.id.mRecyclerViewImages, 5);
        sViewsWithIds.put(R.id.mTvCategory, 6);
        sViewsWithIds.put(R.id.mTvTime, 7);
        sViewsWithIds.put(R.id.mTvInvite, 8);
        sViewsWithIds.put(R.id.mTvAddAnswer, 9);
        sViewsWithIds.put(R.id.mLoadLayout, 10);
        sViewsWithIds.put(R.id.mRecyclerView, 11);
    }

    public final View mTitle;
    public final com.velnovel.load_layout.LoadLayout mLoadLayout;
    public final android.support.v7.widget.RecyclerView mRecyclerView;
    public final android.support.v7.widget.RecyclerView mRecyclerViewImages;
    public final android.support.v4.widget.SwipeRefreshLayout mSwipeRefreshLayout;
    public final TextView mTvAddAnswer;
    public final TextView mTvCategory;
    public final TextView mTvContent;
    public final TextView mTvInvite;
    public final TextView mTvTime;
    public final TextView mTvTitle;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    /**
     * Starts with every bit set (-1); the constructor's invalidateAll then narrows it to 0x1, and
     * either nonzero value means a pass is pending.
     */
    private  long mDirtyFlags = -1;

    public ActivityAnswersQuestionsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 12 sizes the array for slots 0 through 11, the highest being mRecyclerView at
        // 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mLoadLayout = (com.velnovel.load_layout.LoadLayout) bindings[10];
        this.mRecyclerView = (android.support.v7.widget.RecyclerView) bindings[11];
        this.mRecyclerViewImages = (android.support.v7.widget.RecyclerView) bindings[5];
        this.mSwipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        // Slot 0 is the root, so mTitle and mboundView0 hold the same object, once typed as View
        // and once as LinearLayout.
        this.mTitle = (View) bindings[0];
        // Clearing the plain tag on a tagged view after lookup leaves that tag free for other
        // code.
        this.mTitle.setTag(null);
        this.mTvAddAnswer = (TextView) bindings[9];
        this.mTvCategory = (TextView) bindings[6];
        this.mTvContent = (TextView) bindings[4];
        this.mTvInvite = (TextView) bindings[8];
        this.mTvTime = (TextView) bindings[7];
        this.mTvTitle = (TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so hasPendingBindings returns true
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the synchronized block ends, so the lock is not held while the base class
        // schedules the pass.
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

    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so every variableId is refused with false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a concurrent invalidateAll is either
        // consumed by this pass or stays pending for the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityAnswersQuestionsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAnswersQuestionsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Passing the parent lets its layout params apply to the inflated root; with attachToRoot
        // true the root is also added to that parent.
        return android.databinding.DataBindingUtil.<ActivityAnswersQuestionsBinding>inflate(inflater, com.velnovel.ltandroid.R.layout.activity_answers_questions, root, attachToRoot, bindingComponent);
    }
    public static ActivityAnswersQuestionsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAnswersQuestionsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag
        // check still runs.
        return bind(inflater.inflate(com.velnovel.ltandroid.R.layout.activity_answers_questions, null, false), bindingComponent);
    }
    public static ActivityAnswersQuestionsBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAnswersQuestionsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The literal is on the left, so a root whose tag is null fails the check and throws the
        // RuntimeException instead of a NullPointerException; a tag from any other layout throws
        // too.
        if (!"layout/activity_answers_questions_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAnswersQuestionsBinding(bindingComponent, view);
    }
}
