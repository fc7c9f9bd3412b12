/*
 * Gives the shop application's info screen typed access to its six EditTexts, the city row with
 * its TextView, and the root LinearLayout. A caller gets an instance from inflate or bind; both
 * end in the constructor once bind has matched the root's layout tag. The constructor has
 * mapBindings fill nine slots, casts each slot into its field, then calls invalidateAll to set the
 * dirty bit and request a rebind. No variable or observable is registered, so the binding never
 * writes to these views; callers read and write the fields themselves.
 */
package com.velnovel.ltandroid.databinding;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.velnovel.ltandroid.R;

/**
 * Holds references to the views of the activity_me_apply_shop_add_info layout: the shop
 * application fields and the city row that opens the city picker.
 */
public class ActivityMeApplyShopAddInfoBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, found by its layout tag; the views below are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the slot the constructor reads back. mEtShopName is slot 1 and
        // mEtAddressDetail is slot 8, so mTvCity comes from bindings[7]. Renumbering one entry
        // without the matching constructor line puts the wrong view in a field.
        sViewsWithIds.put(R.id.mEtShopName, 1);
        sViewsWithIds.put(R.id.mEtLegalPersonName, 2);
        sViewsWithIds.put(R.id.mEtBusinessLicenseRegistrationNumber, 3);
        sViewsWithIds.put(R.id.mEtOrganizationCodeNumber, 4);
        sViewsWithIds.put(R.id.mEtPhoneNum, 5);
        sViewsWithIds.put(R.id.mLayoutCity, 6);
        sViewsWithIds.put(R.id.mTvCity, 7);
        sViewsWithIds.put(R.id.mEtAddressDetail, 8);
    }

    /**
     * Declared alphabetically, not by slot; for example mEtPhoneNum is slot 5.
     */
    public final android.widget.EditText mEtAddressDetail;
    public final android.widget.EditText mEtBusinessLicenseRegistrationNumber;
    public final android.widget.EditText mEtLegalPersonName;
    public final android.widget.EditText mEtOrganizationCodeNumber;
    public final android.widget.EditText mEtPhoneNum;
    public final android.widget.EditText mEtShopName;
    public final android.widget.RelativeLayout mLayoutCity;
    public final View mTitle;
    public final android.widget.TextView mTvCity;
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until the first
     * executeBindings clears it.
     */
    private  long mDirtyFlags = -1;

    public ActivityMeApplyShopAddInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 slots: the root at 0 plus the 8 id views at 1 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // A cast throws ClassCastException if the layout has a different widget type under that
        // id, for example a TextView where an EditText is expected.
        this.mEtAddressDetail = (android.widget.EditText) bindings[8];
        this.mEtBusinessLicenseRegistrationNumber = (android.widget.EditText) bindings[3];
        this.mEtLegalPersonName = (android.widget.EditText) bindings[2];
        this.mEtOrganizationCodeNumber = (android.widget.EditText) bindings[4];
        this.mEtPhoneNum = (android.widget.EditText) bindings[5];
        this.mEtShopName = (android.widget.EditText) bindings[1];
        this.mLayoutCity = (android.widget.RelativeLayout) bindings[6];
        // mTitle and mboundView0 both read slot 0: the title bar is found inside the root.
        this.mTitle = (View) bindings[0];
        this.mTitle.setTag(null);
        this.mTvCity = (android.widget.TextView) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Puts this binding on the root as its tag, so the root view can lead back to the binding.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag is set under the lock and requestRebind is called outside it; calling this again
     * before the rebind leaves the flag at 0x1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough: there are no variables or observables.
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
     * Returns false for any id, since no variable can be set on this binding.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }


    /**
     * Returns false because the super call registered 0 local fields, so there is nothing to
     * observe.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only clears the flags under the lock; nothing is bound to the views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityMeApplyShopAddInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Goes through DataBindingUtil, which attaches the view to root only when attachToRoot is
     * true.
     */
    public static ActivityMeApplyShopAddInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMeApplyShopAddInfoBinding>inflate(inflater, com.velnovel.ltandroid.R.layout.activity_me_apply_shop_add_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityMeApplyShopAddInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMeApplyShopAddInfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then runs bind so the tag check
        // applies here too.
        return bind(inflater.inflate(com.velnovel.ltandroid.R.layout.activity_me_apply_shop_add_info, null, false), bindingComponent);
    }
    public static ActivityMeApplyShopAddInfoBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMeApplyShopAddInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag differs from this layout's tag, including a null tag, by
        // throwing RuntimeException.
        if (!"layout/activity_me_apply_shop_add_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMeApplyShopAddInfoBinding(bindingComponent, view);
    }
}
