/*
 * Keeps direct references to the views of the activity_answers_questions_add layout, including two
 * EditTexts and a RecyclerView, and binds no data to them. The constructor fills an 8-slot array
 * through mapBindings, stores each view and requests one pass. That pass only clears the
 * invalidate bit. The static inflate and bind methods either inflate the layout or wrap a view
 * whose tag matches the layout's root tag.
 */
package com.velnovel.ltandroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnovel.ltandroid.R;

public class ActivityAnswersQuestionsAddBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * IDs map to slots 1 to 7, leaving slot 0 for the root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mTvCategory1, 1);
        sViewsWithIds.put(R.id.mTvCategory2, 2);
        sViewsWithIds.put(R.id.mTvCategory3, 3);
        sViewsWithIds.put(R.id.mEtTitle, 4);
        sViewsWithIds.put(R.id.mTvTitleCount, 5);
        sViewsWithIds.put(R.id.mEtContent, 6);
        sViewsWithIds.put(R.id.mRecyclerView, 7);
    }
    // views
    @NonNull
    public final EditText mEtContent;
    @NonNull
    public final EditText mEtTitle;
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final View mTitle;
    @NonNull
    public final TextView mTvCategory1;
    @NonNull
    public final TextView mTvCategory2;
    @NonNull
    public final TextView mTvCategory3;
    @NonNull
    public final TextView mTvTitleCount;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityAnswersQuestionsAddBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills an 8-slot array: slot 0 is the root and slots 1 to 7 follow the ID table.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mEtContent = (EditText) bindings[6];
        this.mEtTitle = (EditText) bindings[4];
        this.mRecyclerView = (RecyclerView) bindings[7];
        // The root in slot 0 is kept both as the View mTitle and as the LinearLayout mboundView0,
        // so the root must be a LinearLayout or the later cast throws ClassCastException.
        this.mTitle = (View) bindings[0];
        this.mTitle.setTag(null);
        this.mTvCategory1 = (TextView) bindings[1];
        this.mTvCategory2 = (TextView) bindings[2];
        this.mTvCategory3 = (TextView) bindings[3];
        this.mTvTitleCount = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first pass; since nothing is bound, that pass only clears the dirty bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only dirty flag this class ever sets.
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
     * Rejects every variable id with false, since the class has no variable to store.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending bit under the lock and writes nothing to any view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityAnswersQuestionsAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAnswersQuestionsAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAnswersQuestionsAddBinding>inflate(inflater, R.layout.activity_answers_questions_add, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAnswersQuestionsAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAnswersQuestionsAddBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_answers_questions_add, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAnswersQuestionsAddBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAnswersQuestionsAddBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag, including a null tag, throws
        // RuntimeException naming that tag.
        if (!"layout/activity_answers_questions_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAnswersQuestionsAddBinding(bindingComponent, view);
    }
}
