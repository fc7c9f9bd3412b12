/*
 * Gives typed field access to the views of the activity_event_pay layout: label and value pairs
 * for the event name, order count, personal details and pay amount, plus two selectable payment
 * rows, one with Alipay and one with WeChat Pay icons, and a done button. Creation runs through
 * the static inflate and bind methods, which supply the root to the constructor, and the
 * constructor resolves sixteen slots once through mapBindings. One dirty-flag word, accessed under
 * the instance lock, marks whether a pass is pending; executeBindings clears it and writes nothing
 * to the views.
 */
package com.velnovel.ltandroid.databinding;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.velnovel.ltandroid.R;

public class ActivityEventPayBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Every non-root view has an id, so slots 1 through 15 all come from this map and only
        // slot 0 is taken from the root.
        sViewsWithIds.put(R.id.mTvEventNameTitle, 1);
        sViewsWithIds.put(R.id.mTvEventName, 2);
        sViewsWithIds.put(R.id.mTvPayCountTitle, 3);
        sViewsWithIds.put(R.id.mTvPayCount, 4);
        sViewsWithIds.put(R.id.mTvPersonInfoTitle, 5);
        sViewsWithIds.put(R.id.mTvPersonInfo, 6);
        sViewsWithIds.put(R.id.mTvPayAmountTitle, 7);
        sViewsWithIds.put(R.id.mTvPayAmount, 8);
        sViewsWithIds.put(R.id.mLayoutAlipay, 9);
        sViewsWithIds.put(R.id.mIvAlipayTitle, 10);
        sViewsWithIds.put(R.id.mIvAlipay, 11);
        sViewsWithIds.put(R.id.mLayoutWXPay, 12);
        sViewsWithIds.put(R.id.mIvWXPayTitle, 13);
        sViewsWithIds.put(R.id.mIvWXPay, 14);
        sViewsWithIds.put(R.id.mTvDone, 15);
    }

    public final android.widget.ImageView mIvAlipay;
    public final android.widget.ImageView mIvAlipayTitle;
    public final android.widget.ImageView mIvWXPay;
    public final android.widget.ImageView mIvWXPayTitle;
    public final android.widget.RelativeLayout mLayoutAlipay;
    public final android.widget.RelativeLayout mLayoutWXPay;
    public final View mTitle;
    public final android.widget.TextView mTvDone;
    public final android.widget.TextView mTvEventName;
    public final android.widget.TextView mTvEventNameTitle;
    public final android.widget.TextView mTvPayAmount;
    public final android.widget.TextView mTvPayAmountTitle;
    public final android.widget.TextView mTvPayCount;
    public final android.widget.TextView mTvPayCountTitle;
    public final android.widget.TextView mTvPersonInfo;
    public final android.widget.TextView mTvPersonInfoTitle;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts as -1, all bits dirty; invalidateAll then sets it to 0x1, and zero only returns after
     * executeBindings runs.
     */
    private  long mDirtyFlags = -1;

    public ActivityEventPayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 16 covers slot 0 and slots 1 to 15; mTvDone sits in the highest slot, 15.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.mIvAlipay = (android.widget.ImageView) bindings[11];
        this.mIvAlipayTitle = (android.widget.ImageView) bindings[10];
        this.mIvWXPay = (android.widget.ImageView) bindings[14];
        this.mIvWXPayTitle = (android.widget.ImageView) bindings[13];
        this.mLayoutAlipay = (android.widget.RelativeLayout) bindings[9];
        this.mLayoutWXPay = (android.widget.RelativeLayout) bindings[12];
        // mTitle and mboundView0 both read slot 0, so they name the same root LinearLayout, viewed
        // as View and as LinearLayout.
        this.mTitle = (View) bindings[0];
        // Clearing the root's plain tag after lookup leaves that tag free for other code.
        this.mTitle.setTag(null);
        this.mTvDone = (android.widget.TextView) bindings[15];
        this.mTvEventName = (android.widget.TextView) bindings[2];
        this.mTvEventNameTitle = (android.widget.TextView) bindings[1];
        this.mTvPayAmount = (android.widget.TextView) bindings[8];
        this.mTvPayAmountTitle = (android.widget.TextView) bindings[7];
        this.mTvPayCount = (android.widget.TextView) bindings[4];
        this.mTvPayCountTitle = (android.widget.TextView) bindings[3];
        this.mTvPersonInfo = (android.widget.TextView) bindings[6];
        this.mTvPersonInfoTitle = (android.widget.TextView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records the binding on the root, letting DataBindingUtil return this instance later for
        // the same view.
        setRootTag(root);
        // Makes a pass pending at once, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock shared with hasPendingBindings and executeBindings so the
                // three never interleave on the flags.
                mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released so scheduling cannot block another thread that
        // needs the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, the initial -1 included, reports pending work.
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
        // No observable field is registered, so no change notification ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock consumes the pending state; an
            // invalidateAll arriving afterwards makes a new pass pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityEventPayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEventPayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates against the given parent and attaches the
        // root when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityEventPayBinding>inflate(inflater, com.velnovel.ltandroid.R.layout.activity_event_pay, root, attachToRoot, bindingComponent);
    }
    public static ActivityEventPayBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEventPayBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so a freshly
        // inflated root is tag-checked like any other.
        return bind(inflater.inflate(com.velnovel.ltandroid.R.layout.activity_event_pay, null, false), bindingComponent);
    }
    public static ActivityEventPayBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityEventPayBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or one from another layout fails the comparison and throws a RuntimeException
        // showing the tag that was found.
        if (!"layout/activity_event_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEventPayBinding(bindingComponent, view);
    }
}
