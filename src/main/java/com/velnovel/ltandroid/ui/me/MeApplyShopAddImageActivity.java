/*
 * Second step of a shop application: the user picks three photos (ID card front, ID card back,
 * business license) by camera or gallery, then sends them in one multipart upload with the seven
 * text values received through the launching Intent. A tap on an image sets viewID and opens a
 * choice sheet. TakePhoto, wrapped in a permission check, later calls takeSuccess, which uses
 * viewID to choose the path field and ImageView for the picture. Done checks all three paths and
 * uploads; on a successful reply it sets RESULT_OK and finishes. Lifecycle, result and permission
 * callbacks are forwarded to TakePhoto so it can complete its work.
 */
package com.velnovel.ltandroid.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.adorkable.iosdialog.ActionSheetDialog;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivityMeApplyShopAddImageBinding;
import com.velnovel.ltandroid.helper.ImageHelper;
import com.velnovel.ltandroid.helper.NavBarHelper;
import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.utils.LogUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;

import okhttp3.MediaType;

public class MeApplyShopAddImageActivity extends BaseActivity<ActivityMeApplyShopAddImageBinding> {

    /**
     * Proxy built by TakePhotoInvocationHandler around TakePhotoImpl, so every picker call first
     * passes through invokeListener.
     */
    private TakePhoto takePhoto;
    /**
     * Picker call held back while a permission request is pending (WAIT), handed to
     * handlePermissionsResult once the user answers; null until the first WAIT.
     */
    private InvokeParam mInvokeParam;
    private TakePhoto.TakeResultListener takeResultListener;
    private InvokeListener invokeListener;

    /**
     * Id of the image view last tapped, or 0. It is set in normalOnClick before the picker opens
     * and read in takeSuccess when the picture comes back, so it routes the result to the right
     * slot.
     */
    private int viewID;
    /**
     * Local paths of the chosen pictures; null until picked, and each must be non-empty before
     * Done uploads.
     */
    private String imagePathIdCardFront;
    private String imagePathIdCardBack;
    private String imagePathBusinessLicense;

    /**
     * Text values from the launching Intent, read in initExtraIntent and sent as form parameters.
     */
    private String mShopName;
    private String mLegalPersonName;
    private String mBusinessLicenseRegistrationNumber;
    private String mOrganizationCodeNumber;
    private String mPhoneNum;
    private String mCity;
    private String mAddressDetail;


    @Override
    protected void initSavedInstanceState(Bundle savedInstanceState) {
        /**
         * 获取TakePhoto实例
         */
        takeResultListener = new TakePhoto.TakeResultListener() {
            @Override
            public void takeSuccess(TResult result) {
                LogUtils.e("获取成功" + result.getImage().getPath());
                String imagePath = result.getImage().getPath();
                // Example: after a tap on mIvIdCardBack, viewID equals R.id.mIvIdCardBack, so the
                // path goes into imagePathIdCardBack and is shown in that view; if viewID matches
                // none of the three, the picture is not stored.
                switch (viewID) {
                    case R.id.mIvIdCardFront:
                        imagePathIdCardFront = imagePath;
                        ImageHelper.loadImageToView(MeApplyShopAddImageActivity.this,
                                imagePath, binding.mIvIdCardFront);
                        break;
                    case R.id.mIvIdCardBack:
                        imagePathIdCardBack = imagePath;
                        ImageHelper.loadImageToView(MeApplyShopAddImageActivity.this,
                                imagePath, binding.mIvIdCardBack);
                        break;
                    case R.id.mIvBusinessLicense:
                        imagePathBusinessLicense = imagePath;
                        ImageHelper.loadImageToView(MeApplyShopAddImageActivity.this,
                                imagePath, binding.mIvBusinessLicense);
                        break;
                }
            }

            @Override
            public void takeFail(TResult result, String msg) {
            }

            @Override
            public void takeCancel() {
            }
        };
        // Runs before each proxied TakePhoto method and asks PermissionManager whether the
        // permissions that method needs are granted.
        invokeListener = new InvokeListener() {
            @Override
            public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
                PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(MeApplyShopAddImageActivity.this), invokeParam.getMethod());
                // WAIT means the system permission dialog is showing, so the call is kept to be
                // handled when the answer arrives.
                if (PermissionManager.TPermissionType.WAIT.equals(type)) {
                    MeApplyShopAddImageActivity.this.mInvokeParam = invokeParam;
                }
                return type;
            }
        };
        // Binding wraps TakePhotoImpl so each call goes through invokeListener; onCreate then
        // restores any state saved by onSaveInstanceState.
        takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(invokeListener).bind(new TakePhotoImpl(this, takeResultListener));
        takePhoto.onCreate(savedInstanceState);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_me_apply_shop_add_image;
    }

    @Override
    protected void initView() {
        new NavBarHelper.Builder()
                .builderActivity(this)
                .builderClickLister(this)
                .builderToolbar(binding.mTitle)
                .builderCenterString("上传证照")
                .builderLeftIcon(R.drawable.select_back_btn)
                .createNormal();
        //添加点击事件
        binding.mIvIdCardFront.setOnClickListener(this);
        // All four views use this activity as listener: the three images are handled in
        // normalOnClick and Done in checkNetWorkOnClick.
        binding.mIvIdCardBack.setOnClickListener(this);
        binding.mIvBusinessLicense.setOnClickListener(this);
        binding.mTvDone.setOnClickListener(this);
    }

    @Override
    protected void normalOnClick(final View v) {
        // Reset first so the cases below can tell which one was entered.
        viewID = 0;
        switch (v.getId()) {
            case R.id.mImLeftIcon://返回
                finish();
                break;
            // The three image cases have no break and run on into the shared picker code; each
            // sets viewID only while it is still 0, so the case entered first decides it. Tapping
            // the front card sets viewID to R.id.mIvIdCardFront, the next two checks see a
            // non-zero value and skip.
            case R.id.mIvIdCardFront://身份证正面
                if (viewID == 0) viewID = R.id.mIvIdCardFront;
            case R.id.mIvIdCardBack://身份证背面
                if (viewID == 0) viewID = R.id.mIvIdCardBack;
            case R.id.mIvBusinessLicense://营业执照
                // From here on, whichever image was tapped, a capture file is prepared under a
                // temp folder in external storage, named by the current millisecond count so each
                // tap gets a new file; its parent folder is created when absent.
                if (viewID == 0) viewID = R.id.mIvBusinessLicense;
                //获取存储的文件目录
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                //创建目录
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                //获取图片的uri路径
                final Uri imageUri = Uri.fromFile(file);

                /**
                 * 显示上传方式的dialog
                 */
                new ActionSheetDialog(this)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // The camera writes to the file behind imageUri; both
                                        // choices end in takeSuccess.
                                        takePhoto.onPickFromCapture(imageUri);
                                    }
                                })
                        .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Gallery pick needs no target file, so imageUri is unused
                                        // on this route.
                                        takePhoto.onPickFromGallery();
                                    }
                                }).show();
                break;
        }
    }

    @Override
    protected void checkNetWorkOnClick(View v) {
        switch (v.getId()) {
            // Checks run in order front, back, license and break out of the switch at the first
            // missing picture, so only that one toast appears and nothing is uploaded.
            case R.id.mTvDone://完成

                //判断图片是否选择完整
                if (TextUtils.isEmpty(imagePathIdCardFront)) {
                    showToast("请选择身份证正面照片");
                    break;
                }
                if (TextUtils.isEmpty(imagePathIdCardBack)) {
                    showToast("请选择身份证背面照片");
                    break;
                }
                if (TextUtils.isEmpty(imagePathBusinessLicense)) {
                    showToast("请选择营业执照照片");
                    break;
                }

                //上传图片
                HttpHelper.UpLoadImageBean bean = new HttpHelper.UpLoadImageBean();

                // Server field names on the left, Intent values on the right.
                bean.putParam("name", mShopName);
                bean.putParam("corporate", mLegalPersonName);
                bean.putParam("businessLicenseCode", mBusinessLicenseRegistrationNumber);
                bean.putParam("organizationCode", mOrganizationCodeNumber);
                bean.putParam("contactMobile", mPhoneNum);
                bean.putParam("cityName", mCity);
                bean.putParam("address", mAddressDetail);
                // Three file parts, each keyed by its server field name and read from the path
                // stored in takeSuccess.
                bean.putFile_key_root("identityCardFrontFile", imagePathIdCardFront, MediaType.parse("image/png"));
                bean.putFile_key_root("identityCardBackFile", imagePathIdCardBack, MediaType.parse("image/png"));
                bean.putFile_key_root("businessLicenseFile", imagePathBusinessLicense, MediaType.parse("image/png"));

                // BaseEntity.class is passed as the reply type, matching the cast below.
                HttpHelper.getInstance().upLoadFile(API.URL_USER_HOME, bean, new HttpHelper.UploadListener() {
                    @Override
                    public <C> void onUploadListener(boolean isSuccess, C response) {
                        // Three failure outcomes: request failure, empty reply, and a reply whose
                        // isSuccess is false, the last showing the server message.
                        if (!isSuccess) {
                            showToast("上传失败，请重试");
                        } else {
                            if (response == null) {
                                showToast("上传失败：");
                            } else {
                                BaseEntity entity = (BaseEntity) response;
                                if (entity.isSuccess()) {
                                    showToast("提交申请成功,请等待申请通过");
                                    // RESULT_OK lets MeApplyShopAddInfoActivity, waiting on
                                    // request code 1000, finish too, so both steps close together.
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    showToast("上传失败：" + entity.getMsg());
                                }
                            }
                        }
                    }
                }, BaseEntity.class);
                break;
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps TakePhoto's pending state across recreation; takePhoto.onCreate reads it back.
        takePhoto.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results arrive here; this forwarding is what leads TakePhoto to call
        // takeSuccess.
        takePhoto.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the user's answer into a permission type and passes it, with the held call in
        // mInvokeParam, to handlePermissionsResult, which reports through takeResultListener.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, mInvokeParam, takeResultListener);
    }

    @Override
    protected void initExtraIntent() {
        // Keys must match those written in actionStartForResult.
        mShopName = getIntent().getStringExtra("mShopName");
        mLegalPersonName = getIntent().getStringExtra("mLegalPersonName");
        mBusinessLicenseRegistrationNumber = getIntent().getStringExtra("mBusinessLicenseRegistrationNumber");
        mOrganizationCodeNumber = getIntent().getStringExtra("mOrganizationCodeNumber");
        mPhoneNum = getIntent().getStringExtra("mPhoneNum");
        mCity = getIntent().getStringExtra("mCity");
        mAddressDetail = getIntent().getStringExtra("mAddressDetail");
    }

    /**
     * Started for a result so the caller learns of a successful submission through RESULT_OK;
     * MeApplyShopAddInfoActivity passes 1000 as requestCode.
     */
    public static void actionStartForResult(Activity context, int requestCode
            , String mShopName
            , String mLegalPersonName
            , String mBusinessLicenseRegistrationNumber
            , String mOrganizationCodeNumber
            , String mPhoneNum
            , String mCity
            , String mAddressDetail) {
        Intent intent = new Intent(context, MeApplyShopAddImageActivity.class);
        intent.putExtra("mShopName", mShopName);
        intent.putExtra("mLegalPersonName", mLegalPersonName);
        intent.putExtra("mBusinessLicenseRegistrationNumber", mBusinessLicenseRegistrationNumber);
        intent.putExtra("mOrganizationCodeNumber", mOrganizationCodeNumber);
        intent.putExtra("mPhoneNum", mPhoneNum);
        intent.putExtra("mCity", mCity);
        intent.putExtra("mAddressDetail", mAddressDetail);
        context.startActivityForResult(intent, requestCode);
    }
}
