/*
 * Binds the activity_product_info layout's views into public final fields: a toolbar and its left
 * icon, a tab layout, collect and share icons, and a view pager. Every inflate and bind path ends
 * in the constructor, which fills a 7-slot array through mapBindings and sViewsWithIds and then
 * casts each slot. The root LinearLayout is kept only in a private field. The class holds no
 * variables or observed fields, so mDirtyFlags, shared under a lock on this, only records whether
 * a rebind is pending.
 */
package com.velnovel.ltandroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import com.velnovel.ltandroid.R;

public class ActivityProductInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot numbers must match the indexes the constructor reads. For example, mVpContent is put in
     * slot 6 and cast from bindings[6] to ViewPager.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mTbTitle, 1);
        sViewsWithIds.put(R.id.mImLeftIcon, 2);
        sViewsWithIds.put(R.id.mTabLayout, 3);
        sViewsWithIds.put(R.id.mIvCollect, 4);
        sViewsWithIds.put(R.id.mIvShare, 5);
        sViewsWithIds.put(R.id.mVpContent, 6);
    }

    public final android.widget.ImageView mImLeftIcon;
    public final android.widget.ImageView mIvCollect;
    public final android.widget.ImageView mIvShare;
    public final android.support.design.widget.TabLayout mTabLayout;
    public final android.support.v7.widget.Toolbar mTbTitle;
    public final android.support.v4.view.ViewPager mVpContent;
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1L marks every bit dirty, so hasPendingBindings is true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityProductInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 covers slot 0, which is the root, and slots 1 to 6 listed above. A larger id slot
        // would not fit this array.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mImLeftIcon = (android.widget.ImageView) bindings[2];
        this.mIvCollect = (android.widget.ImageView) bindings[4];
        this.mIvShare = (android.widget.ImageView) bindings[5];
        this.mTabLayout = (android.support.design.widget.TabLayout) bindings[3];
        this.mTbTitle = (android.support.v7.widget.Toolbar) bindings[1];
        this.mVpContent = (android.support.v4.view.ViewPager) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is held privately rather than exposed. Its layout tag is cleared here, after
        // mapping.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the binding can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable ids and always reports false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 was passed to super as the observed field count, so no field change can ask for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to 0 inside the lock keeps the pending state in step with
        // hasPendingBindings.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityProductInfoBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProductInfoBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityProductInfoBinding>inflate(inflater, com.velnovel.ltandroid.R.layout.activity_product_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityProductInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProductInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated detached, with a null parent, and then checked by bind.
        return bind(inflater.inflate(com.velnovel.ltandroid.R.layout.activity_product_info, null, false), bindingComponent);
    }
    public static ActivityProductInfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProductInfoBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A root without exactly this tag, including a null tag, is rejected with a
        // RuntimeException that shows the tag found.
        if (!"layout/activity_product_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProductInfoBinding(bindingComponent, view);
    }
}
