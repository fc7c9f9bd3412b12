/*
 * Hosts the app's five main tabs (news, products, answers, events, me) in one container and swaps
 * them as the bottom radio group changes. Each tab's fragment is created the first time it is
 * chosen. It is tagged with its radio button id and is hidden and shown afterwards instead of
 * being rebuilt. The group listener also retitles the toolbar and swaps its left and right
 * controls per tab, and the click handler opens search, the city picker, messages or settings. A
 * city picked in the picker comes back through onActivityResult and updates both the toolbar label
 * and the global city.
 */
package com.velnovel.ltandroid.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivityHomeBinding;
import com.velnovel.ltandroid.helper.NavBarHelper;
import com.velnovel.ltandroid.param.GlobalVariable;
import com.velnovel.ltandroid.ui.home.homefragment.HomeAnswersFragment;
import com.velnovel.ltandroid.ui.home.homefragment.HomeEventFragment;
import com.velnovel.ltandroid.ui.home.homefragment.HomeMeFragment;
import com.velnovel.ltandroid.ui.home.homefragment.HomeNewsFragment;
import com.velnovel.ltandroid.ui.home.homefragment.HomeProductsFragment;
import com.velnovel.ltandroid.ui.message.MessageActivity;
import com.velnovel.ltandroid.ui.search.SearchActivity;
import com.velnovel.ltandroid.ui.seting.SetingActivity;
import com.velnovel.ltandroid.utils.LogUtils;
import com.velnovel.ltandroid.utils.UserSPUtils;
import com.zaaach.citypicker.CityPickerActivity;

public class HomeActivity extends BaseActivity<ActivityHomeBinding> {

    /**
     * A new transaction is begun before each use, because a committed transaction cannot be
     * committed again.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Fragment currently visible, hidden on the next tab switch; null means there is nothing to
     * hide.
     */
    private Fragment oldFragment;
    private NavBarHelper navBarHelper;

    @Override
    protected int initContentView() {
        return R.layout.activity_home;
    }

    @Override
    protected void initSavedInstanceState(Bundle savedInstanceState) {
        // On a fresh start the news fragment is added under the tag made from the news button id,
        // the same key the tab listener looks up, so returning to news reuses it.
        if (savedInstanceState==null) {
            fragmentTransaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = new HomeNewsFragment();
            oldFragment = fragment;
            fragmentTransaction.add(R.id.mLlContent, fragment, String.valueOf(R.id.mRbNews)).show(fragment).commit();
        }else{
            // After recreation the fragment manager restores earlier fragments itself, so they are
            // found by their tab-id tags instead of being created again.
            Fragment newsFragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.mRbNews));
            Fragment productsFragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.mRbProducts));
            Fragment answersFragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.mRbAnswers));
            Fragment eventFragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.mRbEvent));
            Fragment meFragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.mRbMe));
            FragmentTransaction hideTransaction = getSupportFragmentManager().beginTransaction();
            // tabs never opened have no fragment yet
            for (Fragment restored : new Fragment[]{newsFragment, productsFragment, answersFragment, eventFragment, meFragment}) {
                if (restored != null) {
                    hideTransaction.hide(restored);
                }
            }
            // Every restored fragment is hidden so none overlap; the next tab selection shows
            // exactly one.
            hideTransaction.commit();
            // Nothing is visible now, so the listener must not try to hide a stale reference.
            oldFragment = null;
            // Clearing first turns the following check into a real change even when news was
            // already selected, so the group's listener runs and shows the news fragment.
            binding.mRgHome.clearCheck();
            binding.mRgHome.check(R.id.mRbNews);
        }
    }

    @Override
    protected void initView() {
        navBarHelper = new NavBarHelper.Builder()
                .builderActivity(this)
                .builderClickLister(this)
                .builderToolbar(binding.mTitle)
                .builderCenterString("资讯")
                .builderLeftIcon(R.drawable.select_home_search)
                .builderLeftString(GlobalVariable.CITY)
                .builderRightIcon(R.drawable.select_home_message)
                .createNormal();

        //测试当前登录用户id
        LogUtils.e("当前用户id："+ UserSPUtils.getUserId(this));
    }

    @Override
    protected void initListener() {
        binding.mRgHome.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Reassigned on every callback; it only holds the fragment for the switch in progress.
            Fragment fragment;
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                fragmentTransaction = getSupportFragmentManager().beginTransaction();

                // A tab opened before returns its existing fragment here and keeps its state; when
                // this is null the matching case below creates the fragment and adds it under the
                // same tag.
                fragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(checkedId));

                // Each case sets the title and picks the left control: the search icon on news,
                // products and answers, the city text on events, and neither on the me tab.
                switch (checkedId){
                    case R.id.mRbNews:
                        changeHomeTitle("资讯");
                        navBarHelper.setLeftVisible(true);
                        navBarHelper.setLeftTextVisible(false);
                        navBarHelper.setRightIcon(R.drawable.select_home_message);
                        if (fragment==null){
                            fragment = new HomeNewsFragment();
                            fragmentTransaction.add(R.id.mLlContent,fragment,String.valueOf(checkedId));
                        }
                        break;
                    case R.id.mRbProducts:
                        changeHomeTitle("产品库");
                        navBarHelper.setLeftVisible(true);
                        navBarHelper.setLeftTextVisible(false);
                        navBarHelper.setRightIcon(R.drawable.select_home_message);
                        if (fragment==null){
                            fragment = new HomeProductsFragment();
                            fragmentTransaction.add(R.id.mLlContent,fragment,String.valueOf(checkedId));
                        }
                        break;
                    case R.id.mRbAnswers:
                        changeHomeTitle("问答");
                        navBarHelper.setLeftVisible(true);
                        navBarHelper.setLeftTextVisible(false);
                        navBarHelper.setRightIcon(R.drawable.select_home_message);
                        if (fragment==null){
                            fragment = new HomeAnswersFragment();
                            fragmentTransaction.add(R.id.mLlContent,fragment,String.valueOf(checkedId));
                        }
                        break;
                    case R.id.mRbEvent:
                        changeHomeTitle("活动");
                        navBarHelper.setLeftVisible(false);
                        navBarHelper.setLeftTextVisible(true);
                        navBarHelper.setRightIcon(R.drawable.select_home_message);
                        if (fragment==null){
                            fragment = new HomeEventFragment();
                            fragmentTransaction.add(R.id.mLlContent,fragment,String.valueOf(checkedId));
                        }
                        break;
                    case R.id.mRbMe:
                        changeHomeTitle("我的");
                        navBarHelper.setLeftVisible(false);
                        navBarHelper.setLeftTextVisible(false);
                        // The me tab swaps the message icon for a settings icon and zeroes the
                        // message count; checkNetWorkOnClick reads the checked tab to decide which
                        // page this icon opens.
                        navBarHelper.setRightIcon(R.drawable.icon_setting);
                        navBarHelper.setRightMessageNum(0);
                        if (fragment==null){
                            fragment = new HomeMeFragment();
                            fragmentTransaction.add(R.id.mLlContent,fragment,String.valueOf(checkedId));
                        }
                        break;
                }
                // The previous tab is hidden in the same transaction that shows the new one, so
                // only one fragment is visible at a time.
                if (oldFragment!=null){
                    fragmentTransaction.hide(oldFragment);
                }
                fragmentTransaction.show(fragment).commit();
                // Remembered so the next switch knows what to hide.
                oldFragment=fragment;
            }
        });
        setChangeListener(binding.mRbNews,binding.mRbProducts,binding.mRbAnswers,binding.mRbEvent,binding.mRbMe);
    }

    @Override
    protected void checkNetWorkOnClick(View v) {
        switch (v.getId()){
            case R.id.mImLeftIcon:
                SearchActivity.actionStart(this);
                break;
            case R.id.mTvLeft:
                Intent intent = new Intent(this, CityPickerActivity.class);
                // 2333 is the request code onActivityResult matches to recognise the city picker's
                // reply.
                startActivityForResult(intent, 2333);
                break;
            case R.id.mIvRightIcon:
                // The same right icon opens settings on the me tab and messages on every other
                // tab, matching the icon the tab listener set.
                if (binding.mRgHome.getCheckedRadioButtonId()==R.id.mRbMe){
                    //我的
                    SetingActivity.actionStart(this);
                }else{
                    MessageActivity.actionStart(this);
                }
                break;
        }
    }

    private void changeHomeTitle(String name){

        navBarHelper.setCenterName(name);
    }

    private void setChangeListener(RadioButton ... buttons){
        for (RadioButton radioButton :buttons){
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The listener fires on both check and uncheck, so the newly chosen tab gets
                    // the highlight colour and the one left behind goes back to the normal tab
                    // colour.
                    buttonView.setTextColor(getResources().getColor(isChecked ? R.color.color_FF00DBB1 : R.color.home_tab_text));

                }
            });
        }
    }

    public static void actionStart(Context context){
        Intent intent = new Intent(context,HomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Activity返回
     *
     * @param requestCode 请求时的 requestCode
     * @param resultCode  返回时的 resultCode
     * @param data        返回的 Itent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick from the city picker counts; a cancelled picker leaves the label
        // and the global city unchanged.
        if (requestCode == 2333 && resultCode == RESULT_OK) {
            String result = data.getStringExtra(CityPickerActivity.KEY_PICKED_CITY);
            navBarHelper.setLeftName(result);
            // The global city is updated too, and initView reads it for the left label when this
            // screen is created again.
            GlobalVariable.CITY =result;
        }
    }
}
