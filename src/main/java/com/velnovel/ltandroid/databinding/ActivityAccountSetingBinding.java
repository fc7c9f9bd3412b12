/*
 * Data-binding class for the account setting layout. A static table maps view ids to slots in an
 * array filled by mapBindings, and the constructor copies each slot into a public typed field, so
 * callers reach views as binding.mTvPhoneNum. The layout declares no variables: setVariable
 * rejects every id, and executeBindings only clears the dirty flags. Static inflate and bind
 * methods create instances, and bind checks the root view's tag first.
 */
package com.velnovel.ltandroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnovel.ltandroid.R;

public class ActivityAccountSetingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to a slot in the bindings array. Slot 0 is the root and ids fill 1 to 9, which
     * gives the 10 slots requested at construction.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mTvPhoneLabel, 1);
        sViewsWithIds.put(R.id.mTvPhoneNum, 2);
        sViewsWithIds.put(R.id.mTvPhoneBind, 3);
        sViewsWithIds.put(R.id.mLayoutEvent, 4);
        sViewsWithIds.put(R.id.mTvEventNum, 5);
        sViewsWithIds.put(R.id.mIvWX, 6);
        sViewsWithIds.put(R.id.mTvWXBind, 7);
        sViewsWithIds.put(R.id.mIvWB, 8);
        sViewsWithIds.put(R.id.mTvWBBind, 9);
    }

    // views
    public final ImageView mIvWB;
    public final ImageView mIvWX;
    public final RelativeLayout mLayoutEvent;
    public final View mTitle;
    public final TextView mTvEventNum;
    public final TextView mTvPhoneBind;
    public final TextView mTvPhoneLabel;
    public final TextView mTvPhoneNum;
    public final TextView mTvWBBind;
    public final TextView mTvWXBind;
    // state
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;

    public ActivityAccountSetingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree under root and places each view whose id appears in
        // sViewsWithIds at its slot. 10 counts the root plus the nine ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mIvWB = (ImageView) bindings[8];
        this.mIvWX = (ImageView) bindings[6];
        this.mLayoutEvent = (RelativeLayout) bindings[4];
        this.mTitle = (android.view.View) bindings[0];
        // The layout tag was already checked in bind, so it is cleared here; setRootTag then
        // stores this binding on the root so it can be found from the view.
        this.mTitle.setTag(null);
        this.mTvEventNum = (TextView) bindings[5];
        this.mTvPhoneBind = (TextView) bindings[3];
        this.mTvPhoneLabel = (TextView) bindings[1];
        this.mTvPhoneNum = (TextView) bindings[2];
        this.mTvWBBind = (TextView) bindings[9];
        this.mTvWXBind = (TextView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag. hasPendingBindings reports true from here until
            // executeBindings resets it.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now.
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
        // False tells the caller the id is unknown here; BR.user (1) and BR.userProfile (2) are
        // both rejected.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and resetting under the lock keeps a concurrent invalidateAll from being
            // lost. The copy is not used, because there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }

    public static ActivityAccountSetingBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                       boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccountSetingBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                       boolean attachToRoot,
                                                       DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAccountSetingBinding>inflate(inflater, R.layout.activity_account_seting, root, attachToRoot, bindingComponent);
    }

    public static ActivityAccountSetingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccountSetingBinding inflate(LayoutInflater inflater,
                                                       DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the tag and builds the binding.
        return bind(inflater.inflate(R.layout.activity_account_seting, null, false), bindingComponent);
    }

    public static ActivityAccountSetingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccountSetingBinding bind(View view,
                                                    DataBindingComponent bindingComponent) {
        // A view not inflated from this layout fails the check, and the message shows the tag it
        // actually carries.
        if (!"layout/activity_account_seting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAccountSetingBinding(bindingComponent, view);
    }
}
