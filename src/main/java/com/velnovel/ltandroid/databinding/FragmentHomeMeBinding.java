/*
 * Connects the fragment_home_me layout to a UserProfile so that the profile's nickname and seven
 * counters appear as text in the layout's views. Construction maps the inflated hierarchy into a
 * 23-slot array, keeps each slot as a typed view field, then marks everything dirty. Setting a
 * profile or invalidating sets bits in mDirtyFlags and asks the Android data binding library for a
 * rebind. executeBindings later snapshots and clears those bits, and writes all eight texts when
 * either bit is set. The static inflate and bind methods are the entry points, and bind rejects
 * any root whose tag is not this layout's marker.
 */
package com.velnovel.ltandroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnovel.load_layout.LoadLayout;
import com.velnovel.ltandroid.BR;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.model.UserProfile;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentHomeMeBinding extends ViewDataBinding {
    
    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to array slots 10 to 22 for views that carry no binding expression.
        // Slots 0 to 9 hold the root and the views handled in the constructor, so the numbers here
        // must not collide with them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mLayoutPortrait, 10);
        sViewsWithIds.put(R.id.mIvPortrait, 11);
        sViewsWithIds.put(R.id.mLayoutMyFollow, 12);
        sViewsWithIds.put(R.id.mLayoutFollowMe, 13);
        sViewsWithIds.put(R.id.mLayoutMessage, 14);
        sViewsWithIds.put(R.id.mTvMessageNum, 15);
        sViewsWithIds.put(R.id.mLayoutEvent, 16);
        sViewsWithIds.put(R.id.mLayoutQuestion, 17);
        sViewsWithIds.put(R.id.mLayoutAnswer, 18);
        sViewsWithIds.put(R.id.textView2, 19);
        sViewsWithIds.put(R.id.mLayoutFavorite, 20);
        sViewsWithIds.put(R.id.mLayoutOffer, 21);
        sViewsWithIds.put(R.id.mLayoutMerchantTool, 22);
    }
    // views
    public final TextView mIvNickname;
    /**
     * Views in slots 10 to 22 are only exposed to callers; executeBindings never writes to them,
     * including mTvMessageNum.
     */
    public final CircleImageView mIvPortrait;
    public final RelativeLayout mLayoutAnswer;
    public final RelativeLayout mLayoutEvent;
    public final RelativeLayout mLayoutFavorite;
    public final LinearLayout mLayoutFollowMe;
    public final RelativeLayout mLayoutMerchantTool;
    public final RelativeLayout mLayoutMessage;
    public final LinearLayout mLayoutMyFollow;
    public final RelativeLayout mLayoutOffer;
    public final RelativeLayout mLayoutPortrait;
    public final RelativeLayout mLayoutQuestion;
    public final LoadLayout mLoadLayout;
    public final TextView mTvAnswerNum;
    public final TextView mTvEventNum;
    public final TextView mTvFavoriteNum;
    public final TextView mTvFollowMeNum;
    public final TextView mTvMessageNum;
    public final TextView mTvMyFollowNum;
    public final TextView mTvOfferNum;
    public final TextView mTvQuestionNum;
    public final TextView textView2;
    /**
     * Holds slot 1. Only its tag is cleared, and no value is bound to it.
     */
    private final LinearLayout mboundView1;
    // variables
    private UserProfile mUserProfile;
    // runtime
    private long mDirtyFlags = -1L;

    /**
     * Slot indices must match sViewsWithIds and the tagged slots 0 to 9, because a mismatch would
     * cast the wrong view and throw ClassCastException. The trailing invalidateAll makes the first
     * pass write texts even if no profile is ever set.
     */
    public FragmentHomeMeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 23 is the highest slot, 22, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.mIvNickname = (TextView) bindings[2];
        // Clearing the tag on each bound view leaves that view's tag free for app code once
        // mapping is done.
        this.mIvNickname.setTag(null);
        this.mIvPortrait = (CircleImageView) bindings[11];
        this.mLayoutAnswer = (RelativeLayout) bindings[18];
        this.mLayoutEvent = (RelativeLayout) bindings[16];
        this.mLayoutFavorite = (RelativeLayout) bindings[20];
        this.mLayoutFollowMe = (LinearLayout) bindings[13];
        this.mLayoutMerchantTool = (RelativeLayout) bindings[22];
        this.mLayoutMessage = (RelativeLayout) bindings[14];
        this.mLayoutMyFollow = (LinearLayout) bindings[12];
        this.mLayoutOffer = (RelativeLayout) bindings[21];
        this.mLayoutPortrait = (RelativeLayout) bindings[10];
        this.mLayoutQuestion = (RelativeLayout) bindings[17];
        this.mLoadLayout = (LoadLayout) bindings[0];
        this.mLoadLayout.setTag(null);
        this.mTvAnswerNum = (TextView) bindings[7];
        this.mTvAnswerNum.setTag(null);
        this.mTvEventNum = (TextView) bindings[5];
        this.mTvEventNum.setTag(null);
        this.mTvFavoriteNum = (TextView) bindings[8];
        this.mTvFavoriteNum.setTag(null);
        this.mTvFollowMeNum = (TextView) bindings[4];
        this.mTvFollowMeNum.setTag(null);
        this.mTvMessageNum = (TextView) bindings[15];
        this.mTvMyFollowNum = (TextView) bindings[3];
        this.mTvMyFollowNum.setTag(null);
        this.mTvOfferNum = (TextView) bindings[9];
        this.mTvOfferNum.setTag(null);
        this.mTvQuestionNum = (TextView) bindings[6];
        this.mTvQuestionNum.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textView2 = (TextView) bindings[19];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 0x2 rather than ORing it in. That bit alone passes the 0x3 test
     * in executeBindings, so every text is rewritten from the current profile.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the writers use. The initial -1L makes this true until
     * the first binding pass clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // userProfile
            case BR.userProfile: {
                setUserProfile((UserProfile) variable);
                return true;
            }
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null, which later binds every counter as "0" and the nickname as null. Sets bit 0x1
     * under the lock, reports the property change, then requests a rebind instead of writing views
     * directly, so several changes before the pass collapse into one pass.
     */
    public void setUserProfile(UserProfile userProfile) {
        this.mUserProfile = userProfile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userProfile);
        super.requestRebind();
    }
    public UserProfile getUserProfile() {
        return mUserProfile;
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int userProfileFanCount = 0;
        int userProfileFavoriteCount = 0;
        int userProfileFollowCount = 0;
        String userProfileFanCountTvMyFollowNum = null;
        String userProfileUserNickname = null;
        String userProfileFollowCountTvFollowMeNum = null;
        String userProfileFavoriteCountTvFavoriteNum = null;
        String userProfileAnswerCountTvAnswerNum = null;
        String userProfilePriceCountTvOfferNum = null;
        com.velnovel.ltandroid.model.UserProfile userProfile = mUserProfile;
        String userProfileQuestionCountTvQuestionNum = null;
        int userProfileQuestionCount = 0;
        String userProfilePromoteCountTvEventNum = null;
        int userProfileAnswerCount = 0;
        int userProfilePromoteCount = 0;
        int userProfilePriceCount = 0;
        com.velnovel.ltandroid.model.entity.User userProfileUser = null;

        // Taking and zeroing the flags inside one lock means a setter that runs during this pass
        // sets fresh bits and schedules another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The 0x3 mask covers both the profile bit and the invalidation bit, so either cause
        // recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null profile the counters keep 0 and userProfileUser stays null. The
                // String.valueOf conversions below run either way: for example, a fanCount of 12
                // becomes "12", and a missing profile gives "0".
                if (userProfile != null) {
                    // read userProfile.fanCount
                    userProfileFanCount = userProfile.getFanCount();
                    // read userProfile.favoriteCount
                    userProfileFavoriteCount = userProfile.getFavoriteCount();
                    // read userProfile.followCount
                    userProfileFollowCount = userProfile.getFollowCount();
                    // read userProfile.questionCount
                    userProfileQuestionCount = userProfile.getQuestionCount();
                    // read userProfile.answerCount
                    userProfileAnswerCount = userProfile.getAnswerCount();
                    // read userProfile.promoteCount
                    userProfilePromoteCount = userProfile.getPromoteCount();
                    // read userProfile.priceCount
                    userProfilePriceCount = userProfile.getPriceCount();
                    // read userProfile.user
                    userProfileUser = userProfile.getUser();
                }


                // read String.valueOf(userProfile.fanCount)
                userProfileFanCountTvMyFollowNum = String.valueOf(userProfileFanCount);
                // read String.valueOf(userProfile.favoriteCount)
                userProfileFavoriteCountTvFavoriteNum = String.valueOf(userProfileFavoriteCount);
                // read String.valueOf(userProfile.followCount)
                userProfileFollowCountTvFollowMeNum = String.valueOf(userProfileFollowCount);
                // read String.valueOf(userProfile.questionCount)
                userProfileQuestionCountTvQuestionNum = String.valueOf(userProfileQuestionCount);
                // read String.valueOf(userProfile.answerCount)
                userProfileAnswerCountTvAnswerNum = String.valueOf(userProfileAnswerCount);
                // read String.valueOf(userProfile.promoteCount)
                userProfilePromoteCountTvEventNum = String.valueOf(userProfilePromoteCount);
                // read String.valueOf(userProfile.priceCount)
                userProfilePriceCountTvOfferNum = String.valueOf(userProfilePriceCount);

            // The nickname is read only when the profile has a user; otherwise mIvNickname
            // receives null.
            if ((dirtyFlags & 0x3L) != 0) {

                    if (userProfileUser != null) {
                        // read userProfile.user.nickname
                        userProfileUserNickname = userProfileUser.getNickname();
                    }
            }
        }
        // All eight texts are written together even if only one value changed, since a single flag
        // bit covers the whole profile.
        if ((dirtyFlags & 0x3L) != 0) {

            // Note the pairings: fanCount is shown in mTvMyFollowNum, followCount in
            // mTvFollowMeNum, promoteCount in mTvEventNum and priceCount in mTvOfferNum.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mIvNickname, userProfileUserNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTvAnswerNum, userProfileAnswerCountTvAnswerNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTvEventNum, userProfilePromoteCountTvEventNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTvFavoriteNum, userProfileFavoriteCountTvFavoriteNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTvFollowMeNum, userProfileFollowCountTvFollowMeNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTvMyFollowNum, userProfileFanCountTvMyFollowNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTvOfferNum, userProfilePriceCountTvOfferNum);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTvQuestionNum, userProfileQuestionCountTvQuestionNum);
        }
    }

    /**
     * Uses the library's default component and delegates to the four-argument form.
     */
    public static FragmentHomeMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeMeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, which builds this binding for the layout; root
        // and attachToRoot behave as in a normal inflate.
        return (FragmentHomeMeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_home_me, root, attachToRoot, bindingComponent);
    }
    public static FragmentHomeMeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeMeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the root's layout params are not resolved
        // against a parent. It then validates and binds through bind.
        return bind(inflater.inflate(R.layout.fragment_home_me, null, false), bindingComponent);
    }
    public static FragmentHomeMeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentHomeMeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's marker string. A view from any other layout, or
        // one whose tag is null, throws RuntimeException here.
        if (!"layout/fragment_home_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeMeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): userProfile
        flag 1 (0x2L): null
    flag mapping end*/
}
