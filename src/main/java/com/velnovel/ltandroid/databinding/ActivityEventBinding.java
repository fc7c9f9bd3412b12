/*
 * Gives typed field access to the views of the activity_event layout: a toolbar with a back icon,
 * title text, collect and share icons, a load layout wrapping a WebView, and a next button. The
 * static inflate and bind overloads produce or verify the root view and pass it to the
 * constructor, which takes each view from the bindings array once. A dirty-flag word under the
 * instance lock records whether a pass is pending; executeBindings clears it and sets nothing
 * else, as no variables are declared.
 */
package com.velnovel.ltandroid.databinding;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.velnovel.ltandroid.R;

public class ActivityEventBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 through 8 are found by id; slot 0 is left for the root LinearLayout.
        sViewsWithIds.put(R.id.mTbTitle, 1);
        sViewsWithIds.put(R.id.mImLeftIcon, 2);
        sViewsWithIds.put(R.id.mTvCenter, 3);
        sViewsWithIds.put(R.id.mIvCollect, 4);
        sViewsWithIds.put(R.id.mIvShare, 5);
        sViewsWithIds.put(R.id.mLoadLayout, 6);
        sViewsWithIds.put(R.id.mWebView, 7);
        sViewsWithIds.put(R.id.mTvNext, 8);
    }

    public final android.widget.LinearLayout activityNews;
    public final android.widget.ImageView mImLeftIcon;
    public final android.widget.ImageView mIvCollect;
    public final android.widget.ImageView mIvShare;
    public final com.velnovel.load_layout.LoadLayout mLoadLayout;
    public final android.support.v7.widget.Toolbar mTbTitle;
    public final android.widget.TextView mTvCenter;
    public final android.widget.TextView mTvNext;
    public final android.webkit.WebView mWebView;
    /**
     * Begins as -1 so the binding counts as dirty from creation; invalidateAll later replaces it
     * with 0x1.
     */
    private  long mDirtyFlags = -1;

    public ActivityEventBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 9 holds slot 0 for the root plus the eight id-mapped slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.activityNews = (android.widget.LinearLayout) bindings[0];
        // Only the root needs its plain tag cleared; every other view here was located by id.
        this.activityNews.setTag(null);
        this.mImLeftIcon = (android.widget.ImageView) bindings[2];
        this.mIvCollect = (android.widget.ImageView) bindings[4];
        this.mIvShare = (android.widget.ImageView) bindings[5];
        this.mLoadLayout = (com.velnovel.load_layout.LoadLayout) bindings[6];
        this.mTbTitle = (android.support.v7.widget.Toolbar) bindings[1];
        this.mTvCenter = (android.widget.TextView) bindings[3];
        this.mTvNext = (android.widget.TextView) bindings[8];
        this.mWebView = (android.webkit.WebView) bindings[7];
        // Records this binding on the root so DataBindingUtil can later return it from that view.
        setRootTag(root);
        // Makes the first pass pending right away; hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Outside the lock on purpose, so scheduling the pass does not block threads waiting to
        // read or clear the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A single nonzero test covers both the initial -1 and the 0x1 set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every variableId is refused with false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: there are no observed fields whose changes could require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means an invalidation racing with
            // this pass is never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityEventBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEventBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil so inflation against a parent and creation of the binding happen in
        // one call.
        return android.databinding.DataBindingUtil.<ActivityEventBinding>inflate(inflater, com.velnovel.ltandroid.R.layout.activity_event, root, attachToRoot, bindingComponent);
    }
    public static ActivityEventBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEventBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then routes through bind, so the tag check also
        // applies to freshly inflated views.
        return bind(inflater.inflate(com.velnovel.ltandroid.R.layout.activity_event, null, false), bindingComponent);
    }
    public static ActivityEventBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEventBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException, naming the tag it found, when the view's tag is null or
        // belongs to another layout.
        if (!"layout/activity_event_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEventBinding(bindingComponent, view);
    }
}
