/*
 * Holds typed references to the views of the activity_news layout: the toolbar, a title text,
 * three icons, a LoadLayout and a WebView, all found once in the constructor by mapBindings. The
 * layout binds no variables, so setVariable rejects every id and executeBindings only clears
 * mDirtyFlags. invalidateAll and hasPendingBindings merely set and test the single 0x1 bit.
 * Instances come from the static inflate and bind methods, which check the root's layout tag
 * before construction.
 */
package com.velnovel.ltandroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.velnovel.ltandroid.R;

public class ActivityNewsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Gives each id its slot in the bindings array, slots 1–7; slot 0 is the root, e.g.
        // R.id.mWebView maps to 7 and becomes mWebView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mTbTitle, 1);
        sViewsWithIds.put(R.id.mImLeftIcon, 2);
        sViewsWithIds.put(R.id.mTvCenter, 3);
        sViewsWithIds.put(R.id.mIvCollect, 4);
        sViewsWithIds.put(R.id.mIvShare, 5);
        sViewsWithIds.put(R.id.mLoadLayout, 6);
        sViewsWithIds.put(R.id.mWebView, 7);
    }

    // views
    public final android.widget.LinearLayout activityNews;
    public final android.widget.ImageView mImLeftIcon;
    public final android.widget.ImageView mIvCollect;
    public final android.widget.ImageView mIvShare;
    public final com.velnovel.load_layout.LoadLayout mLoadLayout;
    public final android.support.v7.widget.Toolbar mTbTitle;
    public final android.widget.TextView mTvCenter;
    public final android.webkit.WebView mWebView;
    // runtime
    private long mDirtyFlags = -1;

    public ActivityNewsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots, indices 0–7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.activityNews = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared here; setRootTag then attaches this binding to the root.
        this.activityNews.setTag(null);
        this.mImLeftIcon = (android.widget.ImageView) bindings[2];
        this.mIvCollect = (android.widget.ImageView) bindings[4];
        this.mIvShare = (android.widget.ImageView) bindings[5];
        this.mLoadLayout = (com.velnovel.load_layout.LoadLayout) bindings[6];
        this.mTbTitle = (android.support.v7.widget.Toolbar) bindings[1];
        this.mTvCenter = (android.widget.TextView) bindings[3];
        this.mWebView = (android.webkit.WebView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only bit; it marks a pending pass even though that pass applies
                // nothing.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
            // Returns false for every id because this layout declares no variables.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, as no observable fields are registered (the constructor passes 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, which keeps hasPendingBindings false afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Methods
    public static ActivityNewsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityNewsBinding>inflate(inflater, R.layout.activity_news, root, attachToRoot, bindingComponent);
    }
    public static ActivityNewsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root's tag.
        return bind(inflater.inflate(R.layout.activity_news, null, false), bindingComponent);
    }
    public static ActivityNewsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root from another layout has a different tag and causes a RuntimeException that shows
        // that tag.
        if (!"layout/activity_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewsBinding(bindingComponent, view);
    }
}
