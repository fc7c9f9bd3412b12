/*
 * Binds one UserProfile to the activity_another_person layout. The constructor fills a 27-slot
 * array through mapBindings, keeps each view in a field and schedules a first bind. setUserProfile
 * and invalidateAll set a dirty bit under the object's lock and request a rebind. executeBindings
 * later takes and clears those bits and, when either bit is set, reads the profile's counts, shop
 * fields and nested User, then writes them into the views as text or visibility. The static
 * inflate and bind methods build an instance either by inflating the layout or from an existing
 * view whose tag must match the layout's root tag.
 */
package com.velnovel.ltandroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnovel.ltandroid.BR;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.model.UserProfile;
import com.velnovel.ltandroid.model.entity.User;

/**
 * Instances need a root view from the activity_another_person layout, because the constructor
 * casts each array slot to a fixed view type; the static bind method checks the root's tag before
 * calling the constructor.
 */
public class ActivityAnotherPersonBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps view IDs to slots 16 through 26 of the bindings array. Slots 0 to 15 hold the views
     * that receive bound values, whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mIbBack, 16);
        sViewsWithIds.put(R.id.mRlHead, 17);
        sViewsWithIds.put(R.id.mIvHead, 18);
        sViewsWithIds.put(R.id.mIvSex, 19);
        sViewsWithIds.put(R.id.mIvFollow, 20);
        sViewsWithIds.put(R.id.mRlHisFocus, 21);
        sViewsWithIds.put(R.id.mRlFocusHis, 22);
        sViewsWithIds.put(R.id.mRlUserQuoted, 23);
        sViewsWithIds.put(R.id.mRlUserExercise, 24);
        sViewsWithIds.put(R.id.mRlUserQuestion, 25);
        sViewsWithIds.put(R.id.mRlUserAnswer, 26);
    }
    // views
    @NonNull
    public final LinearLayout activityAnotherPerson;
    @NonNull
    public final ImageButton mIbBack;
    @NonNull
    public final ImageView mIvFollow;
    @NonNull
    public final ImageView mIvHead;
    @NonNull
    public final ImageView mIvSex;
    @NonNull
    public final RelativeLayout mRlFocusHis;
    @NonNull
    public final RelativeLayout mRlHead;
    @NonNull
    public final RelativeLayout mRlHisFocus;
    @NonNull
    public final RelativeLayout mRlUserAnswer;
    @NonNull
    public final RelativeLayout mRlUserExercise;
    @NonNull
    public final RelativeLayout mRlUserQuestion;
    @NonNull
    public final RelativeLayout mRlUserQuoted;
    @NonNull
    public final TextView mTvBeConcerned;
    @NonNull
    public final TextView mTvConcerned;
    @NonNull
    public final TextView mTvName;
    // variables
    private UserProfile mUserProfile;
    /**
     * Views that receive bound values but have no public field. Slot 4 is a LinearLayout whose
     * visibility follows hasShop, and the other slots here are TextViews.
     */
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;

    /**
     * Dirty bits: setUserProfile sets 0x1 and invalidateAll sets 0x2. The starting value of -1
     * marks every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * Fills a 27-slot array from the root via mapBindings and casts each slot to its field's type;
     * a slot holding a view of another type throws ClassCastException here.
     */
    public ActivityAnotherPersonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.activityAnotherPerson = (LinearLayout) bindings[0];
        // Clears the tag of each view that takes a bound value; the ID-only views in slots 16 to
        // 26 keep their tags.
        this.activityAnotherPerson.setTag(null);
        this.mIbBack = (ImageButton) bindings[16];
        this.mIvFollow = (ImageView) bindings[20];
        this.mIvHead = (ImageView) bindings[18];
        this.mIvSex = (ImageView) bindings[19];
        this.mRlFocusHis = (RelativeLayout) bindings[22];
        this.mRlHead = (RelativeLayout) bindings[17];
        this.mRlHisFocus = (RelativeLayout) bindings[21];
        this.mRlUserAnswer = (RelativeLayout) bindings[26];
        this.mRlUserExercise = (RelativeLayout) bindings[24];
        this.mRlUserQuestion = (RelativeLayout) bindings[25];
        this.mRlUserQuoted = (RelativeLayout) bindings[23];
        this.mTvBeConcerned = (TextView) bindings[3];
        this.mTvBeConcerned.setTag(null);
        this.mTvConcerned = (TextView) bindings[2];
        this.mTvConcerned.setTag(null);
        this.mTvName = (TextView) bindings[1];
        this.mTvName.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Marks the root as belonging to this binding, then invalidateAll requests the first
        // executeBindings pass, so the views start out showing a null profile: zero counts, a
        // hidden shop block and no nickname.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced. That loses nothing,
                // because executeBindings tests the mask 0x3, and either bit alone triggers the
                // full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has not yet consumed the latest change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by its BR id: BR.userProfile is cast to UserProfile and stored, and the
     * method returns true. Any other id leaves all state untouched and returns false. A
     * non-UserProfile object passed under BR.userProfile throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.userProfile :
                setUserProfile((UserProfile) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null. The next bind then shows every count as "0", hides the shop block and passes
     * null text for the nickname and shop fields.
     */
    public void setUserProfile(@Nullable UserProfile userProfile) {
        this.mUserProfile = userProfile;
        synchronized(this) {
            // Bit 0x1 alone makes executeBindings rebuild every view value, not only those that
            // changed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the userProfile property, then requestRebind schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(BR.userProfile);
        super.requestRebind();
    }
    @Nullable
    public UserProfile getUserProfile() {
        return mUserProfile;
    }

    /**
     * Returns false for every change, so no field change ever marks this binding dirty; only
     * setUserProfile and invalidateAll do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the dirty bits in one locked step. A setUserProfile call that arrives
        // during this pass sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the profile or its User is null: counts 0, strings null, hasShop
        // false.
        int userProfileFanCount = 0;
        int userProfileFollowCount = 0;
        int userProfileQuestionCount = 0;
        int userProfileAnswerCount = 0;
        String userProfileShopAddress = null;
        String userProfileShopName = null;
        int userProfilePromoteCount = 0;
        int userProfilePriceCount = 0;
        User userProfileUser = null;
        boolean userProfileHasShop = false;
        String userProfileFanCountJavaLangObjectNullUserProfileFanCount = null;
        String userProfileFollowCountJavaLangObjectNullUserProfileFollowCount = null;
        int userProfileHasShopViewGONE = 0;
        String userProfilePromoteCountJavaLangObjectNullUserProfilePromoteCount = null;
        String userProfilePriceCountJavaLangObjectNullUserProfilePriceCount = null;
        String userProfileQuestionCountJavaLangObjectNullUserProfileQuestionCount = null;
        String userProfileAnswerCountJavaLangObjectNullUserProfileAnswerCount = null;
        com.velnovel.ltandroid.model.UserProfile userProfile = mUserProfile;
        java.lang.String userProfileUserAddressJavaLangStringUserUserProfileUserAddress = null;
        java.lang.String userProfileUserAddress = null;
        java.lang.String userProfileUserEducationJavaLangStringUserUserProfileUserEducation = null;
        java.lang.String userProfileUserInterestJavaLangStringUserUserProfileUserInterest = null;
        java.lang.String userProfileUserExpertJavaLangStringUserUserProfileUserExpert = null;
        java.lang.String userProfileUserIndustryJavaLangStringUserUserProfileUserIndustry = null;
        java.lang.String userProfileUserInterest = null;
        java.lang.String userProfileUserIndustry = null;
        java.lang.String userProfileUserNickname = null;
        java.lang.String userProfileUserEducation = null;
        java.lang.String userProfileUserExpert = null;

        // Both dirty bits lead to the same full refresh; with no bit set, nothing is read or
        // written.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null profile skips every read, so the defaults above flow into the views.
                if (userProfile != null) {
                    // read userProfile.fanCount
                    userProfileFanCount = userProfile.getFanCount();
                    // read userProfile.followCount
                    userProfileFollowCount = userProfile.getFollowCount();
                    // read userProfile.questionCount
                    userProfileQuestionCount = userProfile.getQuestionCount();
                    // read userProfile.answerCount
                    userProfileAnswerCount = userProfile.getAnswerCount();
                    // read userProfile.shopAddress
                    userProfileShopAddress = userProfile.getShopAddress();
                    // read userProfile.shopName
                    userProfileShopName = userProfile.getShopName();
                    // read userProfile.promoteCount
                    userProfilePromoteCount = userProfile.getPromoteCount();
                    // read userProfile.priceCount
                    userProfilePriceCount = userProfile.getPriceCount();
                    // read userProfile.user
                    userProfileUser = userProfile.getUser();
                    // read userProfile.hasShop
                    userProfileHasShop = userProfile.getHasShop();
                }


                if ((dirtyFlags & 0x3L) != 0) {
                    if (userProfileHasShop) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                        // read String.valueOf(userProfile.fanCount)
                        userProfileFanCountJavaLangObjectNullUserProfileFanCount = java.lang.String.valueOf(userProfileFanCount);
                        // read String.valueOf(userProfile.followCount)
                        userProfileFollowCountJavaLangObjectNullUserProfileFollowCount = java.lang.String.valueOf(userProfileFollowCount);
                        // read String.valueOf(userProfile.questionCount)
                        userProfileQuestionCountJavaLangObjectNullUserProfileQuestionCount = java.lang.String.valueOf(userProfileQuestionCount);
                        // read String.valueOf(userProfile.answerCount)
                        userProfileAnswerCountJavaLangObjectNullUserProfileAnswerCount = java.lang.String.valueOf(userProfileAnswerCount);
                        // read String.valueOf(userProfile.promoteCount)
                        userProfilePromoteCountJavaLangObjectNullUserProfilePromoteCount = java.lang.String.valueOf(userProfilePromoteCount);
                        // read String.valueOf(userProfile.priceCount)
                        userProfilePriceCountJavaLangObjectNullUserProfilePriceCount = java.lang.String.valueOf(userProfilePriceCount);
                        // read userProfile.hasShop ? View.VISIBLE : View.GONE
                        userProfileHasShopViewGONE = ((userProfileHasShop) ? (View.VISIBLE) : (View.GONE));

                // By this point each count has been turned into text with String.valueOf, so a
                // fanCount of 12 becomes "12", and hasShop has chosen VISIBLE or GONE. The nested
                // User fields are read only when userProfile.user is non-null, then joined to
                // fixed label prefixes.
                if (userProfileUser != null) {
                    // read userProfile.user.nickname
                    userProfileUserNickname = userProfileUser.getNickname();
                    // read userProfile.user.education
                    userProfileUserEducation = userProfileUser.getEducation();
                    // read userProfile.user.expert
                    userProfileUserExpert = userProfileUser.getExpert();
                    // read userProfile.user.address
                    userProfileUserAddress = userProfileUser.getAddress();
                    // read userProfile.user.interest
                    userProfileUserInterest = userProfileUser.getInterest();
                    // read userProfile.user.industry
                    userProfileUserIndustry = userProfileUser.getIndustry();
                }


                        // read "所在地：" + userProfile.user.address
                        userProfileUserAddressJavaLangStringUserUserProfileUserAddress = "所在地：" + userProfileUserAddress;
                        // read "教育经历：" + userProfile.user.education
                        userProfileUserEducationJavaLangStringUserUserProfileUserEducation = "教育经历：" + userProfileUserEducation;
                        // read "兴趣：" + userProfile.user.interest
                        userProfileUserInterestJavaLangStringUserUserProfileUserInterest = "兴趣：" + userProfileUserInterest;
                        // read "擅长：" + userProfile.user.expert
                        userProfileUserExpertJavaLangStringUserUserProfileUserExpert = "擅长：" + userProfileUserExpert;
                        // read "从事行业：" + userProfile.user.industry
                        userProfileUserIndustryJavaLangStringUserUserProfileUserIndustry = "从事行业：" + userProfileUserIndustry;
            // The follow count goes to mTvBeConcerned and the fan count to mTvConcerned.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTvBeConcerned, userProfileFollowCountJavaLangObjectNullUserProfileFollowCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTvConcerned, userProfileFanCountJavaLangObjectNullUserProfileFanCount);
            // The nickname is passed without a prefix and stays null when the profile or its User
            // is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTvName, userProfileUserNickname);
            // Slots 7 to 11 show User fields behind label prefixes (address, expert, industry,
            // interest, education), and slots 12 to 15 show the price, promote, question and
            // answer counts.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, userProfileUserInterestJavaLangStringUserUserProfileUserInterest);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, userProfileUserEducationJavaLangStringUserUserProfileUserEducation);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, userProfilePriceCountJavaLangObjectNullUserProfilePriceCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, userProfilePromoteCountJavaLangObjectNullUserProfilePromoteCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, userProfileQuestionCountJavaLangObjectNullUserProfileQuestionCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, userProfileAnswerCountJavaLangObjectNullUserProfileAnswerCount);
            // Example: hasShop true makes the shop block in slot 4 VISIBLE, with shopName and
            // shopAddress in slots 5 and 6. A false value makes it GONE, which also frees the
            // space it took in the layout.
            this.mboundView4.setVisibility(userProfileHasShopViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, userProfileShopName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, userProfileShopAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, userProfileUserAddressJavaLangStringUserUserProfileUserAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, userProfileUserExpertJavaLangStringUserUserProfileUserExpert);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, userProfileUserIndustryJavaLangStringUserUserProfileUserIndustry);
        }
    }
    @NonNull
    public static ActivityAnotherPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAnotherPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @NonNull DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding it creates for that layout.
        return DataBindingUtil.<ActivityAnotherPersonBinding>inflate(inflater, R.layout.activity_another_person, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAnotherPersonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAnotherPersonBinding inflate(@NonNull LayoutInflater inflater, @NonNull DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes the view through bind and its tag
        // check.
        return bind(inflater.inflate(R.layout.activity_another_person, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAnotherPersonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAnotherPersonBinding bind(@NonNull View view, @NonNull DataBindingComponent bindingComponent) {
        // Only a view whose tag equals the layout's root tag is accepted. A view from another
        // layout, or one whose tag was cleared or changed, throws RuntimeException naming the
        // actual tag.
        if (!"layout/activity_another_person_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAnotherPersonBinding(bindingComponent, view);
    }
}
