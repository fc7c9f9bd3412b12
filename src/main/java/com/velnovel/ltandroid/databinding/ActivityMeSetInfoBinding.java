/*
 * Connects the activity_me_set_info layout to a User in both directions. executeBindings copies
 * the user's interest, expert, address, industry and education strings into five EditTexts, and
 * puts a sex-dependent label into a TextView. Five InverseBindingListeners copy each EditText's
 * text back into the same User as it is edited. Views are located once in the constructor through
 * mapBindings. mDirtyFlags drives the work: setUser and invalidateAll set bits and request a
 * rebind, executeBindings consumes them, and the text watchers are installed only on a full
 * invalidation.
 */
package com.velnovel.ltandroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.velnovel.ltandroid.BR;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.model.entity.User;

public class ActivityMeSetInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each id-only view to its slot in the array mapBindings fills; slots 7–15 belong to
        // these views, while slots 0–6 hold the root and the six text views read in the
        // constructor, e.g. R.id.mLayoutSex maps to 12, so bindings[12] becomes mLayoutSex.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mLayoutPortrait, 7);
        sViewsWithIds.put(R.id.mIvArrow, 8);
        sViewsWithIds.put(R.id.mIvPortrait, 9);
        sViewsWithIds.put(R.id.mLayoutInterest, 10);
        sViewsWithIds.put(R.id.mLayoutExpert, 11);
        sViewsWithIds.put(R.id.mLayoutSex, 12);
        sViewsWithIds.put(R.id.mLayoutAddress, 13);
        sViewsWithIds.put(R.id.mLayoutIndustry, 14);
        sViewsWithIds.put(R.id.mLayoutEducation, 15);
    }

    // views
    public final android.widget.EditText mEtAddress;
    public final android.widget.EditText mEtEducation;
    public final android.widget.EditText mEtExpert;
    public final android.widget.EditText mEtIndustry;
    public final android.widget.EditText mEtInterest;
    /**
     * A TextView rather than an EditText, and it has no inverse listener, so the sex label is
     * display-only and never writes back to the user.
     */
    public final android.widget.TextView mEtSex;
    public final android.widget.ImageView mIvArrow;
    public final de.hdodenhof.circleimageview.CircleImageView mIvPortrait;
    public final android.widget.LinearLayout mLayoutAddress;
    public final android.widget.LinearLayout mLayoutEducation;
    public final android.widget.LinearLayout mLayoutExpert;
    public final android.widget.LinearLayout mLayoutIndustry;
    public final android.widget.LinearLayout mLayoutInterest;
    public final android.widget.RelativeLayout mLayoutPortrait;
    public final android.widget.LinearLayout mLayoutSex;
    public final android.view.View mTitle;
    // variables
    private User mUser;
    // listeners
    private android.databinding.InverseBindingListener mEtAddressandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.address
            String userAddress = android.databinding.adapters.TextViewBindingAdapter.getTextString(mEtAddress);
            // The field is read once into a local, so the null check and the setter act on the
            // same object.
            User user = mUser;
            boolean userJavaLangObjectNull = false;
            userJavaLangObjectNull = (user) != (null);
            // With no user bound, the edited text is simply dropped.
            if (userJavaLangObjectNull) {




                user.setAddress(((java.lang.String) (userAddress)));
            }
        }
    };
    /**
     * This and the next three listeners repeat the address pattern for their own EditText and
     * setter.
     */
    private android.databinding.InverseBindingListener mEtEducationandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.education
            String userEducation = android.databinding.adapters.TextViewBindingAdapter.getTextString(mEtEducation);
            User user = mUser;
            boolean userJavaLangObjectNull = false;
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setEducation(((java.lang.String) (userEducation)));
            }
        }
    };
    private android.databinding.InverseBindingListener mEtExpertandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.expert
            String userExpert = android.databinding.adapters.TextViewBindingAdapter.getTextString(mEtExpert);
            User user = mUser;
            boolean userJavaLangObjectNull = false;
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setExpert(((java.lang.String) (userExpert)));
            }
        }
    };
    private android.databinding.InverseBindingListener mEtIndustryandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.industry
            String userIndustry = android.databinding.adapters.TextViewBindingAdapter.getTextString(mEtIndustry);
            User user = mUser;
            boolean userJavaLangObjectNull = false;
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setIndustry(((java.lang.String) (userIndustry)));
            }
        }
    };
    private android.databinding.InverseBindingListener mEtInterestandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user.interest
            String userInterest = android.databinding.adapters.TextViewBindingAdapter.getTextString(mEtInterest);
            User user = mUser;
            boolean userJavaLangObjectNull = false;
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setInterest(((java.lang.String) (userInterest)));
            }
        }
    };
    // runtime
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 means the user was replaced and bit 0x2 means a full invalidation; starting at -1
     * sets every bit, so hasPendingBindings is already true before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityMeSetInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots, indices 0–15, matching the largest index used in sViewsWithIds and below.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.mEtAddress = (android.widget.EditText) bindings[4];
        // The bound text views have their tags cleared after mapping, while id-only views such as
        // mIvArrow are left as found.
        this.mEtAddress.setTag(null);
        this.mEtEducation = (android.widget.EditText) bindings[6];
        this.mEtEducation.setTag(null);
        this.mEtExpert = (android.widget.EditText) bindings[2];
        this.mEtExpert.setTag(null);
        this.mEtIndustry = (android.widget.EditText) bindings[5];
        this.mEtIndustry.setTag(null);
        this.mEtInterest = (android.widget.EditText) bindings[1];
        this.mEtInterest.setTag(null);
        this.mEtSex = (android.widget.TextView) bindings[3];
        this.mEtSex.setTag(null);
        this.mIvArrow = (android.widget.ImageView) bindings[8];
        this.mIvPortrait = (de.hdodenhof.circleimageview.CircleImageView) bindings[9];
        this.mLayoutAddress = (android.widget.LinearLayout) bindings[13];
        this.mLayoutEducation = (android.widget.LinearLayout) bindings[15];
        this.mLayoutExpert = (android.widget.LinearLayout) bindings[11];
        this.mLayoutIndustry = (android.widget.LinearLayout) bindings[14];
        this.mLayoutInterest = (android.widget.LinearLayout) bindings[10];
        this.mLayoutPortrait = (android.widget.RelativeLayout) bindings[7];
        this.mLayoutSex = (android.widget.LinearLayout) bindings[12];
        // mTitle and mboundView0 both take slot 0, the root view, typed once as View and once as
        // LinearLayout.
        this.mTitle = (android.view.View) bindings[0];
        this.mTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass therefore runs with bit 0x2, filling the fields (with nulls if no user is
        // set yet) and attaching the write-back listeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Replaces rather than ORs the flags; dropping 0x1 loses nothing, because 0x2
                // alone already passes the 0x3 mask that updates every text.
                mDirtyFlags = 0x2L;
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

    /**
     * Returns true only for BR.user; any other id is ignored and reported as not set, and a
     * non-User value for BR.user fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // user
            case BR.user :
                setUser((User) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setUser(User user) {
        // The field is written before the dirty bit is set, so the rebind the bit schedules reads
        // the new user.
        this.mUser = user;
        synchronized (this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    public User getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so edits made straight
        // through User's setters reach the views only after another setUser or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setUser arriving during this pass sets
        // a fresh bit and gets its own rebind instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userIndustry = null;
        java.lang.String userAddress = null;
        java.lang.String userSexString = null;
        java.lang.String userEducation = null;
        boolean userSex = false;
        java.lang.String userInterest = null;
        java.lang.String userExpert = null;

        User user = mUser;

        // 0x3 matches either a new user or a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user every string stays null and userSex stays false, so the
                // EditTexts are cleared and the label takes the false branch.
                if (user != null) {
                    // read user.industry
                    userIndustry = user.getIndustry();
                    // read user.address
                    userAddress = user.getAddress();
                    // read user.education
                    userEducation = user.getEducation();
                    // read user.sex
                    userSex = user.isSex();
                    // read user.interest
                    userInterest = user.getInterest();
                    // read user.expert
                    userExpert = user.getExpert();
                }


                    if ((dirtyFlags & 0x3L) != 0) {
                        if (userSex) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }


                // read user.sex ? male : female
                userSexString = ((userSex) ? ("\u7537") : ("\u5973"));
        }
        // Example: after setUser the flags are 0x1; 0x1 & 0x3 is non-zero so all six texts are
        // rewritten, but 0x1 & 0x2 is zero so the watchers below are not reattached.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mEtAddress, userAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mEtEducation, userEducation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mEtExpert, userExpert);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mEtIndustry, userIndustry);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mEtInterest, userInterest);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mEtSex, userSexString);
        }
        // Watchers are attached only on bit 0x2, i.e. at construction or after invalidateAll; the
        // listeners are fields, so the same instances are reused each time.
        if ((dirtyFlags & 0x2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mEtAddress, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mEtAddressandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mEtEducation, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mEtEducationandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mEtExpert, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mEtExpertandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mEtIndustry, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mEtIndustryandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mEtInterest, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mEtInterestandroidTextAttrChanged);
        }
    }
    // Methods
    public static ActivityMeSetInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMeSetInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which can attach the result to the given parent.
        return android.databinding.DataBindingUtil.<ActivityMeSetInfoBinding>inflate(inflater, R.layout.activity_me_set_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityMeSetInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMeSetInfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root's layout tag is checked.
        return bind(inflater.inflate(R.layout.activity_me_set_info, null, false), bindingComponent);
    }
    public static ActivityMeSetInfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMeSetInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root inflated from any other layout carries a different tag and is rejected with a
        // RuntimeException naming that tag.
        if (!"layout/activity_me_set_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMeSetInfoBinding(bindingComponent, view);
    }
}
