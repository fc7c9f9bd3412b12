/*
 * Wires up the views of the activity_seting layout as fields: four RelativeLayout rows, a logout
 * TextView and a root-level View, with the root LinearLayout held privately. All static inflate
 * and bind overloads finish in the constructor. The constructor maps the tree once with
 * mapBindings into six slots given by sViewsWithIds and then casts them. There are no variables to
 * set and no observed fields, so mDirtyFlags, guarded by synchronized on this, serves only to
 * report and clear a pending rebind.
 */
package com.velnovel.ltandroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import com.velnovel.ltandroid.R;

public class ActivitySetingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 5 belong to the listed ids, and the constructor reads them back at the same
     * indexes, such as mTvLogout at bindings[5].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mLayoutAccountAndSecurity, 1);
        sViewsWithIds.put(R.id.mLayoutCheckVersion, 2);
        sViewsWithIds.put(R.id.mLayoutClearCache, 3);
        sViewsWithIds.put(R.id.mLayoutFeedbackAndHelp, 4);
        sViewsWithIds.put(R.id.mTvLogout, 5);
    }

    public final android.widget.RelativeLayout mLayoutAccountAndSecurity;
    public final android.widget.RelativeLayout mLayoutCheckVersion;
    public final android.widget.RelativeLayout mLayoutClearCache;
    public final android.widget.RelativeLayout mLayoutFeedbackAndHelp;
    public final View mTitle;
    public final android.widget.TextView mTvLogout;
    private final android.widget.LinearLayout mboundView0;
    /**
     * With all bits set initially, the binding reports pending work right after construction.
     */
    private long mDirtyFlags = -1L;

    public ActivitySetingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: slot 0 for the root and one for each of the five ids. A view with a type
        // other than the cast target throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mLayoutAccountAndSecurity = (android.widget.RelativeLayout) bindings[1];
        this.mLayoutCheckVersion = (android.widget.RelativeLayout) bindings[2];
        this.mLayoutClearCache = (android.widget.RelativeLayout) bindings[3];
        this.mLayoutFeedbackAndHelp = (android.widget.RelativeLayout) bindings[4];
        this.mTitle = (View) bindings[0];
        this.mTitle.setTag(null);
        this.mTvLogout = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view after the root's layout tag has been cleared above.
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
        // Every variable id is refused, because the layout defines none for this class.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The observed field count given to super is 0, so this always returns false and never
        // schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets hasPendingBindings report false once
        // this has run.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivitySetingBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySetingBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySetingBinding>inflate(inflater, com.velnovel.ltandroid.R.layout.activity_seting, root, attachToRoot, bindingComponent);
    }
    public static ActivitySetingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySetingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then lets bind verify the root tag.
        return bind(inflater.inflate(com.velnovel.ltandroid.R.layout.activity_seting, null, false), bindingComponent);
    }
    public static ActivitySetingBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySetingBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // A missing or different tag, including null, fails this check and throws a
        // RuntimeException instead of building a binding on the wrong layout.
        if (!"layout/activity_seting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetingBinding(bindingComponent, view);
    }
}
