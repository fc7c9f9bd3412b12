/*
 * Lets the user edit a profile passed in through the intent. It shows the profile, lets the user
 * change sex and pick a new portrait from the camera or gallery with cropping, and on save uploads
 * the edited fields plus the optional image as a multipart request. A TakePhoto instance is built
 * in initSavedInstanceState and wrapped by a permission-checking proxy. The saved-state,
 * activity-result and permission-result callbacks are forwarded to it, so takePhoto must exist
 * before any of them run. The sex choice changes bean, and a successful pick sets imagePath;
 * requestUserEdit reads both when the user saves.
 */
package com.velnovel.ltandroid.ui.me;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.adorkable.iosdialog.ActionSheetDialog;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivityMeSetInfoBinding;
import com.velnovel.ltandroid.helper.ImageHelper;
import com.velnovel.ltandroid.helper.NavBarHelper;
import com.velnovel.ltandroid.helper.TakePhotoHelper;
import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.model.entity.User;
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

public class MeSetInfoActivity extends BaseActivity<ActivityMeSetInfoBinding> {
    /**
     * Key under which actionStart stores the User and initExtraIntent reads it back.
     */
    private static final String PARAM_BEAN = "param_bean";
    private NavBarHelper navBarHelper;
    private User bean;
    private TakePhoto takePhoto;
    /**
     * Invocation held back when the permission check answered WAIT. It is handed to
     * PermissionManager.handlePermissionsResult once the system reports the user's answer.
     */
    private InvokeParam mInvokeParam;
    /**
     * Stays null until a photo is taken or picked successfully. requestUserEdit attaches a file
     * only when this is non-empty.
     */
    private String imagePath;
    // 获取照片成功之后的回调
    private TakePhoto.TakeResultListener takeResultListener;
    // 权限检查的回调
    private InvokeListener invokeListener;

    @Override
    protected void initSavedInstanceState(Bundle savedInstanceState) {
        //获取TakePhoto实例
        takeResultListener = new TakePhoto.TakeResultListener() {
            @Override
            public void takeSuccess(TResult result) {
                LogUtils.e("获取成功" + result.getImage().getPath());
                // A later successful pick overwrites the path, so only the most recent image is
                // uploaded.
                imagePath = result.getImage().getPath();
                ImageHelper.loadCircleImageToView(MeSetInfoActivity.this, imagePath, binding.mIvPortrait);
            }

            // Failure and cancel do nothing, so any earlier imagePath and portrait stay as they
            // were.
            @Override
            public void takeFail(TResult result, String msg) {
            }

            @Override
            public void takeCancel() {
            }
        };
        invokeListener = new InvokeListener() {
            @Override
            public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
                // Checks the permissions needed by the TakePhoto method being invoked.
                PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(MeSetInfoActivity.this), invokeParam.getMethod());
                // WAIT means a permission request is still pending, so the invocation is stored
                // for onRequestPermissionsResult.
                if (PermissionManager.TPermissionType.WAIT.equals(type)) {
                    mInvokeParam = invokeParam;
                }
                return type;
            }
        };
        // Wraps the real TakePhotoImpl so that every call on takePhoto first passes through
        // invokeListener's permission check.
        takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(invokeListener).bind(new TakePhotoImpl(this, takeResultListener));
        // Passing savedInstanceState lets TakePhoto restore what onSaveInstanceState stored after
        // the activity is recreated.
        takePhoto.onCreate(savedInstanceState);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_me_set_info;
    }


    public static void actionStart(Context context, User bean) {
        Intent intent = new Intent(context, MeSetInfoActivity.class);
        // User is put in as a Parcelable, matching getParcelableExtra in initExtraIntent.
        intent.putExtra(PARAM_BEAN, bean);
        context.startActivity(intent);
    }

    @Override
    protected void initExtraIntent() {
        bean = getIntent().getParcelableExtra(PARAM_BEAN);
    }

    @Override
    protected void initView() {
        // Data binding fills the fields from bean. The sex choices call this again to refresh the
        // view.
        binding.setUser(bean);
        // Shows the stored portrait at first; takeSuccess replaces it with a circular image of the
        // new pick.
        ImageHelper.loadImageToView(this, bean.getFilePath(), binding.mIvPortrait);
        navBarHelper = new NavBarHelper.Builder()
                .builderActivity(this)
                .builderClickLister(this)
                .builderToolbar(binding.mTitle)
                .builderCenterString("编辑资料")
                .builderLeftIcon(R.drawable.select_back_btn)
                .builderRightString("保存")
                .createNormal();
    }

    @Override
    protected void initListener() {
        binding.mLayoutPortrait.setOnClickListener(this);
        binding.mLayoutSex.setOnClickListener(this);
    }

    /**
     * Sends every editable field on each save, not only the changed ones. Sex goes as text, for
     * example true becomes "true".
     */
    private void requestUserEdit() {
        HttpHelper.UpLoadImageBean uploadBean = new HttpHelper.UpLoadImageBean();
        uploadBean.putParam("interest", bean.getInterest());
        uploadBean.putParam("expert", bean.getExpert());
        uploadBean.putParam("sex", String.valueOf(bean.isSex()));
        uploadBean.putParam("address", bean.getAddress());
        uploadBean.putParam("industry", bean.getIndustry());
        uploadBean.putParam("education", bean.getEducation());
        if (!TextUtils.isEmpty(imagePath)) {
            // Sent under the upload helper's file key and declared as image/png, whatever format
            // the picked file has.
            uploadBean.putFile_key_file(imagePath, MediaType.parse("image/png"));
        }
        HttpHelper.getInstance().upLoadFile(API.URL_USER_EDIT, uploadBean, new HttpHelper.UploadListener() {
            @Override
            public <C> void onUploadListener(boolean isSuccess, C response) {
                // Three outcomes keep the screen open with a toast: transport failure, a null
                // body, or a body whose success flag is false. Only a successful body closes the
                // screen.
                if (!isSuccess) {
                    showToast("修改用户信息失败，请重试");
                } else if (response == null) {
                    showToast("修改用户信息失败：");
                } else {
                    BaseEntity entity = (BaseEntity) response;
                    if (entity.isSuccess()) {
                        finish();
                    } else {
                        showToast("修改用户信息失败：" + entity.getMsg());
                    }
                }
            }
        }, BaseEntity.class);
    }

    @Override
    protected void normalOnClick(View v) {
        switch (v.getId()) {
            case R.id.mImLeftIcon:
                finish();
                break;
            case R.id.mLayoutPortrait:
                // A new file name is built from the current time in milliseconds on every tap, so
                // each pick goes to its own file under /temp in external storage.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                // Creates the temp folder if it does not exist, before the Uri is handed to the
                // camera or crop step.
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                // The same Uri is the crop output for both the camera and the gallery option.
                final Uri imageUri = Uri.fromFile(file);
                new ActionSheetDialog(this)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                takePhoto.onPickFromCaptureWithCrop(imageUri, TakePhotoHelper.getCropOptions());
                            }
                        })
                        .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                takePhoto.onPickFromGalleryWithCrop(imageUri, TakePhotoHelper.getCropOptions());
                            }
                        }).show();
                break;
            case R.id.mLayoutSex:
                new ActionSheetDialog(this)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("男", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Only the local bean changes here; the server sees the new value
                                // only when the user saves.
                                bean.setSex(true);
                                binding.setUser(bean);
                            }
                        })
                        .addSheetItem("女", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                bean.setSex(false);
                                binding.setUser(bean);
                            }
                        }).show();
                break;
        }
    }

    @Override
    protected void checkNetWorkOnClick(View v) {
        switch (v.getId()) {
            case R.id.mTvRight:
                // Saving is the only action handled in this method.
                requestUserEdit();
                break;
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Forwarded before super so TakePhoto's pending state goes into the same bundle that
        // initSavedInstanceState later passes to takePhoto.onCreate.
        takePhoto.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera, gallery and crop results come back here and must reach TakePhoto, or takeSuccess
        // would never fire.
        takePhoto.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the raw grant results into a permission type. handlePermissionsResult then uses it
        // with the stored mInvokeParam and takeResultListener.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, mInvokeParam, takeResultListener);
    }
}
