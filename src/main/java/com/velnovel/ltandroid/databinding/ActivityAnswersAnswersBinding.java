/*
 * Holds direct references to the views of the activity_answers_answers layout without binding any
 * data to them. The constructor fills an 11-slot array through mapBindings and keeps each view in
 * a field. The static inflate and bind methods create instances from a freshly inflated layout or
 * from a view that carries the layout's root tag. The dirty-flag methods track only the invalidate
 * bit, so executeBindings clears it and writes nothing.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnovel.ltandroid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityAnswersAnswersBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * IDs map to slots 1 to 10; slot 0 is the root, which is found without an ID.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mTvTitle, 1);
        sViewsWithIds.put(R.id.mLlName, 2);
        sViewsWithIds.put(R.id.mIvPortrait, 3);
        sViewsWithIds.put(R.id.mTvName, 4);
        sViewsWithIds.put(R.id.mIvZan, 5);
        sViewsWithIds.put(R.id.mTvZanCount, 6);
        sViewsWithIds.put(R.id.mTvContent, 7);
        sViewsWithIds.put(R.id.mRecyclerViewImages, 8);
        sViewsWithIds.put(R.id.mTvTime, 9);
        sViewsWithIds.put(R.id.mTvCopyright, 10);
    }
    // views
    @NonNull
    public final CircleImageView mIvPortrait;
    @NonNull
    public final ImageView mIvZan;
    @NonNull
    public final RelativeLayout mLlName;
    @NonNull
    public final RecyclerView mRecyclerViewImages;
    @NonNull
    public final View mTitle;
    @NonNull
    public final TextView mTvContent;
    @NonNull
    public final TextView mTvCopyright;
    @NonNull
    public final TextView mTvName;
    @NonNull
    public final TextView mTvTime;
    @NonNull
    public final TextView mTvTitle;
    @NonNull
    public final TextView mTvZanCount;
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityAnswersAnswersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills an 11-slot array, one slot for the root and one for each ID listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mIvPortrait = (CircleImageView) bindings[3];
        this.mIvZan = (ImageView) bindings[5];
        this.mLlName = (RelativeLayout) bindings[2];
        this.mRecyclerViewImages = (RecyclerView) bindings[8];
        // Slot 0, the root, is stored twice: as mTitle of type View and as the LinearLayout
        // mboundView0. The second cast requires the root to be a LinearLayout.
        this.mTitle = (View) bindings[0];
        this.mTitle.setTag(null);
        this.mTvContent = (TextView) bindings[7];
        this.mTvCopyright = (TextView) bindings[10];
        this.mTvName = (TextView) bindings[4];
        this.mTvTime = (TextView) bindings[9];
        this.mTvTitle = (TextView) bindings[1];
        this.mTvZanCount = (TextView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and only this method sets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are bound, so every id is rejected with false and the object is ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no field ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only consumes the pending bit so hasPendingBindings turns false; no view is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityAnswersAnswersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAnswersAnswersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAnswersAnswersBinding>inflate(inflater, R.layout.activity_answers_answers, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAnswersAnswersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAnswersAnswersBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates through bind.
        return bind(inflater.inflate(R.layout.activity_answers_answers, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAnswersAnswersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAnswersAnswersBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Throws RuntimeException, naming the actual tag, for any view whose tag is not this
        // layout's root tag, such as a root from another layout.
        if (!"layout/activity_answers_answers_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAnswersAnswersBinding(bindingComponent, view);
    }
}
