package com.velnovel.ltandroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velnovel.ltandroid.R;

/**
 * Holds the single view of the fragment_home_image layout: the root ImageView with id
 * m_iv_image.
 * It has no variables and writes nothing into the views.
 */
public class FragmentHomeImageBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * No view is found by id: the only view is the root, which mapBindings finds through its
     * layout tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final ImageView mIvImage;
    // runtime
    private long mDirtyFlags = -1L;

    public FragmentHomeImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array length of 1 covers slot 0, the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mIvImage = (ImageView) bindings[0];
        // Clears the root tag that bind checked, leaving the tag free for other use.
        this.mIvImage.setTag(null);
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

    public static FragmentHomeImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentHomeImageBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_home_image, root, attachToRoot, bindingComponent);
    }
    public static FragmentHomeImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no parent layout params before the tag check
        // in bind.
        return bind(inflater.inflate(R.layout.fragment_home_image, null, false), bindingComponent);
    }
    public static FragmentHomeImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this layout's root tag, including none, throws with the tag in the
        // message.
        if (!"layout/fragment_home_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeImageBinding(bindingComponent, view);
    }
}
