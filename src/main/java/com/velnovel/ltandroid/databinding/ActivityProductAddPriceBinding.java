/*
 * Gives typed, direct access to the views of the activity_product_add_price layout so callers need
 * no findViewById lookups. Instances come only from the static inflate and bind methods, which all
 * end in the constructor. The constructor walks the root view once with mapBindings, which uses
 * sViewsWithIds to put each view id into a fixed array slot, and then casts each slot into a
 * public final field. No variables or observed fields are declared, so the remaining overrides
 * only track, under a lock on this, whether a rebind is pending in mDirtyFlags.
 */
package com.velnovel.ltandroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import com.velnovel.ltandroid.R;

public class ActivityProductAddPriceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to array slots for the constructor. Slot 0 is taken by the root, so entries
     * start at 1: mEtPrice maps to 6 and is read back as bindings[6].
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mTbTitle, 1);
        sViewsWithIds.put(R.id.mImLeftIcon, 2);
        sViewsWithIds.put(R.id.mTvCenter, 3);
        sViewsWithIds.put(R.id.mTvTitle, 4);
        sViewsWithIds.put(R.id.mTvPriceUnit, 5);
        sViewsWithIds.put(R.id.mEtPrice, 6);
        sViewsWithIds.put(R.id.mTvPriceRange, 7);
        sViewsWithIds.put(R.id.mBtConfirm, 8);
    }

    public final android.widget.LinearLayout activityProductAddPrice;
    public final android.widget.Button mBtConfirm;
    public final android.widget.EditText mEtPrice;
    public final android.widget.ImageView mImLeftIcon;
    public final android.support.v7.widget.Toolbar mTbTitle;
    public final android.widget.TextView mTvCenter;
    public final android.widget.TextView mTvPriceRange;
    public final android.widget.TextView mTvPriceUnit;
    public final android.widget.TextView mTvTitle;
    /**
     * Starts with every bit set, so a rebind counts as pending from the moment the object exists.
     * The constructor's invalidateAll then narrows it to 0x1, and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityProductAddPriceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 is the array size: slot 0 for the root plus slots 1 to 8 from sViewsWithIds. A view
        // whose real type differs from the cast below makes that cast throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.activityProductAddPrice = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag from the root once mapping is done. setRootTag then links this
        // binding to the root view.
        this.activityProductAddPrice.setTag(null);
        this.mBtConfirm = (android.widget.Button) bindings[8];
        this.mEtPrice = (android.widget.EditText) bindings[6];
        this.mImLeftIcon = (android.widget.ImageView) bindings[2];
        this.mTbTitle = (android.support.v7.widget.Toolbar) bindings[1];
        this.mTvCenter = (android.widget.TextView) bindings[3];
        this.mTvPriceRange = (android.widget.TextView) bindings[7];
        this.mTvPriceUnit = (android.widget.TextView) bindings[5];
        this.mTvTitle = (android.widget.TextView) bindings[4];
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
        // No variable id is recognised, so every call returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the same lock as hasPendingBindings, which then reports
        // false until invalidateAll sets a bit again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityProductAddPriceBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProductAddPriceBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Hands inflation under the given parent to DataBindingUtil. The parent takes the view
        // only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityProductAddPriceBinding>inflate(inflater, com.velnovel.ltandroid.R.layout.activity_product_add_price, root, attachToRoot, bindingComponent);
    }
    public static ActivityProductAddPriceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProductAddPriceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(com.velnovel.ltandroid.R.layout.activity_product_add_price, null, false), bindingComponent);
    }
    public static ActivityProductAddPriceBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityProductAddPriceBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a null tag fails the check and throws here rather
        // than causing a NullPointerException. Any other mismatched tag also throws.
        if (!"layout/activity_product_add_price_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProductAddPriceBinding(bindingComponent, view);
    }
}
