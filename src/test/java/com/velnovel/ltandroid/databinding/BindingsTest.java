package com.velnovel.ltandroid.databinding;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;

import com.google.gson.Gson;
import com.velnovel.ltandroid.model.UserProfile;
import com.velnovel.ltandroid.model.entity.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Bindings with a variable: the views show it, and the two-way fields write back to it. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    private LayoutInflater inflater;

    @Before
    public void setUp() {
        inflater = LayoutInflater.from(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
    }

    @Test
    public void theMeTabShowsTheProfilesNameAndCounts() {
        UserProfile profile = new Gson().fromJson("{success:true, user:{id:7, nickname:'老王'}, fanCount:1,"
                + " followCount:2, favoriteCount:3, questionCount:4, answerCount:5, promoteCount:6, priceCount:7}",
                UserProfile.class);
        FragmentHomeMeBinding binding = FragmentHomeMeBinding.inflate(inflater);
        binding.setUserProfile(profile);
        binding.executePendingBindings();
        assertEquals("老王", binding.mIvNickname.getText().toString());
        assertEquals("1", binding.mTvMyFollowNum.getText().toString());
        assertEquals("2", binding.mTvFollowMeNum.getText().toString());
        assertEquals("3", binding.mTvFavoriteNum.getText().toString());
        assertEquals("4", binding.mTvQuestionNum.getText().toString());
        assertEquals("5", binding.mTvAnswerNum.getText().toString());
        assertEquals("6", binding.mTvEventNum.getText().toString());
        assertEquals("7", binding.mTvOfferNum.getText().toString());
    }

    @Test
    public void theProfileFormShowsTheUserAndWritesTypedTextBack() {
        User user = new Gson().fromJson("{id:7, sex:true, interest:'钓鱼', expert:'冰箱', address:'北京',"
                + " industry:'零售', education:'本科'}", User.class);
        ActivityMeSetInfoBinding binding = ActivityMeSetInfoBinding.inflate(inflater);
        binding.setUser(user);
        binding.executePendingBindings();
        assertEquals("钓鱼", binding.mEtInterest.getText().toString());
        assertEquals("男", binding.mEtSex.getText().toString());

        binding.mEtInterest.setText("摄影");
        binding.mEtExpert.setText("相机");
        binding.mEtAddress.setText("上海");
        binding.mEtIndustry.setText("制造");
        binding.mEtEducation.setText("硕士");
        assertEquals("摄影", user.getInterest());
        assertEquals("相机", user.getExpert());
        assertEquals("上海", user.getAddress());
        assertEquals("制造", user.getIndustry());
        assertEquals("硕士", user.getEducation());
    }
}
