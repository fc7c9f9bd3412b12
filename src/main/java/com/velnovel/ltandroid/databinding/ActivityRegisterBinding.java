/*
 * Wraps a view tree inflated from activity_register and exposes its root and six id'd views as
 * final fields, all filled in one mapBindings pass in the constructor. Each static inflate and
 * bind overload ends in that constructor: one path lets DataBindingUtil inflate and bind, the
 * other inflates the layout itself and goes through bind, which checks the root's layout tag
 * first. The layout has no variables or observed fields, so the dirty flag only records that a
 * rebind was asked for, and executeBindings clears it without touching any view.
 */
package com.velnovel.ltandroid.databinding;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.velnovel.ltandroid.R;

/**
 * Holds references to the views of the activity_register layout: phone, captcha and the two
 * password fields, the captcha button and the register button.
 */
public class ActivityRegisterBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings has no include slots to fill.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; for example R.id.mEtCaptchaNum maps to
     * 2, and the constructor reads mEtCaptchaNum from bindings[2], so this table and those casts
     * must agree.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, found by its layout tag; the views below are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mEtPhoneNum, 1);
        sViewsWithIds.put(R.id.mEtCaptchaNum, 2);
        sViewsWithIds.put(R.id.mTvObtainCaptcha, 3);
        sViewsWithIds.put(R.id.mEtPasswordNum, 4);
        sViewsWithIds.put(R.id.mEtAgainPasswordNum, 5);
        sViewsWithIds.put(R.id.mBtRegister, 6);
    }

    public final android.widget.Button mBtRegister;
    public final android.widget.EditText mEtAgainPasswordNum;
    public final android.widget.EditText mEtCaptchaNum;
    public final android.widget.EditText mEtPasswordNum;
    public final android.widget.EditText mEtPhoneNum;
    public final View mTitle;
    public final android.widget.TextView mTvObtainCaptcha;
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1 sets every bit, so the binding counts as dirty from the start; invalidateAll in the
     * constructor then narrows it to 0x1.
     */
    private  long mDirtyFlags = -1;

    public ActivityRegisterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class there are no observable local fields, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        // 7 slots: the root at 0 plus the 6 id views at 1 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mBtRegister = (android.widget.Button) bindings[6];
        this.mEtAgainPasswordNum = (android.widget.EditText) bindings[5];
        this.mEtCaptchaNum = (android.widget.EditText) bindings[2];
        this.mEtPasswordNum = (android.widget.EditText) bindings[4];
        this.mEtPhoneNum = (android.widget.EditText) bindings[1];
        // mTitle and mboundView0 both read slot 0: the title bar is found inside the root.
        this.mTitle = (View) bindings[0];
        // Clearing the tag removes the layout marker that mapBindings used to recognise the root.
        this.mTitle.setTag(null);
        this.mTvObtainCaptcha = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough: there are no variables or observables.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; the base class schedules executeBindings rather than
        // running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending; once executeBindings has zeroed the flags this returns
            // false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variableId is refused with false.
        return false;
    }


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

    public static ActivityRegisterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and builds this binding from the result.
        return android.databinding.DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, com.velnovel.ltandroid.R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    public static ActivityRegisterBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, so no parent layout params are applied, then
        // passes the view to bind for the tag check.
        return bind(inflater.inflate(com.velnovel.ltandroid.R.layout.activity_register, null, false), bindingComponent);
    }
    public static ActivityRegisterBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRegisterBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this exact tag is accepted; the root of activity_register_user,
        // tagged layout/activity_register_user_0, is refused here with that tag in the message,
        // and an untagged view shows null.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Reached only after the tag check; a root that is not a LinearLayout would still fail its
        // cast in the constructor.
        return new ActivityRegisterBinding(bindingComponent, view);
    }
}
