package com.velnovel.ltandroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velnovel.load_layout.LoadLayout;
import com.velnovel.ltandroid.R;

/**
 * Holds the views of the fragment_home_answers layout: category tabs with an add button above the
 * category pager, inside a LoadLayout root.
 * It has no variables and writes nothing into the views.
 */
public class FragmentHomeAnswersBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, in layout order. Slot 0, the root, is found
     * through its layout tag instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mTabLayout, 1);
        sViewsWithIds.put(R.id.mIvAdd, 2);
        sViewsWithIds.put(R.id.mVpContent, 3);
    }
    // views
    public final ImageView mIvAdd;
    public final LoadLayout mLoadLayout;
    public final TabLayout mTabLayout;
    public final ViewPager mVpContent;
    // runtime
    private long mDirtyFlags = -1L;

    public FragmentHomeAnswersBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array length of 4 covers slot 3, the highest slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mIvAdd = (ImageView) bindings[2];
        this.mLoadLayout = (LoadLayout) bindings[0];
        // Clears the root tag that bind checked, leaving the tag free for other use.
        this.mLoadLayout.setTag(null);
        this.mTabLayout = (TabLayout) bindings[1];
        this.mVpContent = (ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag: with no expressions bound it just marks a pass as
                // pending.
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
     * There are no layout variables, so every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass only clears the pending flags. No view is changed, since nothing is bound to
        // data.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentHomeAnswersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeAnswersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentHomeAnswersBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_home_answers, root, attachToRoot, bindingComponent);
    }
    public static FragmentHomeAnswersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeAnswersBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no parent layout params before the tag check
        // in bind.
        return bind(inflater.inflate(R.layout.fragment_home_answers, null, false), bindingComponent);
    }
    public static FragmentHomeAnswersBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeAnswersBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this layout's root tag, including none, throws with the tag in the
        // message.
        if (!"layout/fragment_home_answers_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeAnswersBinding(bindingComponent, view);
    }
}
