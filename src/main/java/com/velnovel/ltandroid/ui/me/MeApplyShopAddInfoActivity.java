/*
 * First step of a shop application: the user fills in six text fields and picks a city, then moves
 * on to MeApplyShopAddImageActivity with the seven values. A tap on the city row opens
 * CityPickerActivity with request code 2333, and the picked name is written into mTvCity. The
 * next-step tap trims and checks every value, stopping at the first empty one, and only then
 * starts the image step with request code 1000. When that step returns RESULT_OK this screen
 * finishes as well.
 */
package com.velnovel.ltandroid.ui.me;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivityMeApplyShopAddInfoBinding;
import com.velnovel.ltandroid.helper.NavBarHelper;
import com.zaaach.citypicker.CityPickerActivity;

public class MeApplyShopAddInfoActivity extends BaseActivity<ActivityMeApplyShopAddInfoBinding> {

    /**
     * Trimmed form values, read again on each next-step tap and passed on to the image step.
     */
    private String mShopName;
    private String mLegalPersonName;
    private String mBusinessLicenseRegistrationNumber;
    private String mOrganizationCodeNumber;
    private String mPhoneNum;
    private String mCity;
    private String mAddressDetail;

    @Override
    protected int initContentView() {
        return R.layout.activity_me_apply_shop_add_info;
    }

    @Override
    protected void initView() {
        new NavBarHelper.Builder()
                .builderActivity(this)
                .builderClickLister(this)
                .builderToolbar(binding.mTitle)
                .builderCenterString("填写资料")
                .builderLeftIcon(R.drawable.select_back_btn)
                .builderRightString("下一步")
                .createNormal();
        binding.mLayoutCity.setOnClickListener(this);
    }

    @Override
    protected void normalOnClick(View v) {
        switch (v.getId()) {
            case R.id.mImLeftIcon:
                finish();
                break;
            case R.id.mLayoutCity:
                Intent intent = new Intent(MeApplyShopAddInfoActivity.this, CityPickerActivity.class);
                // 2333 identifies the city picker in onActivityResult.
                startActivityForResult(intent, 2333);
                break;
            case R.id.mTvRight:
                // Values are read at tap time, so edits made after coming back from the image step
                // are picked up on the next tap; trimming makes a field of only spaces count as
                // empty.
                mShopName = binding.mEtShopName.getText().toString().trim();
                mLegalPersonName = binding.mEtLegalPersonName.getText().toString().trim();
                mBusinessLicenseRegistrationNumber = binding.mEtBusinessLicenseRegistrationNumber.getText().toString().trim();
                mOrganizationCodeNumber = binding.mEtOrganizationCodeNumber.getText().toString().trim();
                mPhoneNum = binding.mEtPhoneNum.getText().toString().trim();
                mCity = binding.mTvCity.getText().toString().trim();
                mAddressDetail = binding.mEtAddressDetail.getText().toString().trim();

                // Checks run in form order and break at the first empty field; e.g. with shop name
                // and phone both empty, only the shop name field gets an error.
                if (TextUtils.isEmpty(mShopName)) {
                    binding.mEtShopName.setError("店铺名称为空");
                    break;
                }

                if (TextUtils.isEmpty(mLegalPersonName)) {
                    binding.mEtLegalPersonName.setError("法人姓名为空");
                    break;
                }

                if (TextUtils.isEmpty(mBusinessLicenseRegistrationNumber)) {
                    binding.mEtBusinessLicenseRegistrationNumber.setError("营业执照注册号为空");
                    break;
                }

                if (TextUtils.isEmpty(mOrganizationCodeNumber)) {
                    binding.mEtOrganizationCodeNumber.setError("组织机构代码号为空");
                    break;
                }

                if (TextUtils.isEmpty(mPhoneNum)) {
                    binding.mEtPhoneNum.setError("联系方式为空");
                    break;
                }

                // The city text is filled only from the picker, so an empty value gets a toast
                // instead of a field error.
                if (TextUtils.isEmpty(mCity)) {
                    showToast("所在地区为空");
                    break;
                }

                if (TextUtils.isEmpty(mAddressDetail)) {
                    binding.mEtAddressDetail.setError("详细地址为空");
                    break;
                }

                // 1000 is the code onActivityResult uses to close this screen once the image step
                // succeeds.
                MeApplyShopAddImageActivity.actionStartForResult(this, 1000
                        , mShopName
                        , mLegalPersonName
                        , mBusinessLicenseRegistrationNumber
                        , mOrganizationCodeNumber
                        , mPhoneNum
                        , mCity
                        , mAddressDetail);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the picker fills mTvCity; any other result leaves the previous city
        // in place.
        if (requestCode == 2333) {
            if (resultCode == RESULT_OK) {
                // KEY_PICKED_CITY is the key under which the city picker returns its choice.
                String result = data.getStringExtra(CityPickerActivity.KEY_PICKED_CITY);
                binding.mTvCity.setText(result);
            }
        } else if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                // The image step uploaded successfully, so this form is closed too.
                finish();
            }
        }
    }

    /**
     * 启动这个Activity的Intent
     *
     * @param context
     */
    public static void actionStart(Context context) {
        // Plain start; no result is expected back.
        Intent intent = new Intent(context, MeApplyShopAddInfoActivity.class);
        context.startActivity(intent);
    }
}
