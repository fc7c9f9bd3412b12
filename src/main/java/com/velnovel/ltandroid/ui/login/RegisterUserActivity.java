/*
 * Runs the second registration step: the user picks or takes a cropped avatar, enters a nickname,
 * and uploads both as a multipart request. A TakePhoto instance, wrapped in a permission-checking
 * proxy, handles picking, capture and cropping. Its result path is stored in imagePath and shown
 * as a circular image. The activity forwards its creation, saved-state, activity-result and
 * permission callbacks to TakePhoto. When a permission is pending, the blocked call is kept in
 * mInvokeParam and handed back once the user answers. A successful upload opens HomeActivity and
 * finishes this screen.
 */
package com.velnovel.ltandroid.ui.login;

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
import com.velnovel.ltandroid.databinding.ActivityRegisterUserBinding;
import com.velnovel.ltandroid.helper.ImageHelper;
import com.velnovel.ltandroid.helper.NavBarHelper;
import com.velnovel.ltandroid.helper.TakePhotoHelper;
import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.home.HomeActivity;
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

public class RegisterUserActivity extends BaseActivity<ActivityRegisterUserBinding> {
    /**
     * Built in initSavedInstanceState. The lifecycle overrides below call it unconditionally, so
     * that method must run before them.
     */
    private TakePhoto takePhoto;
    /**
     * Null until a permission check returns WAIT. It is then passed to
     * PermissionManager.handlePermissionsResult.
     */
    private InvokeParam mInvokeParam;
    private TakePhoto.TakeResultListener takeResultListener;
    private InvokeListener invokeListener;
    /**
     * Null until takeSuccess runs. TextUtils.isEmpty treats null as empty, so confirming without a
     * picture shows a toast.
     */
    private String imagePath;

    @Override
    protected void initSavedInstanceState(Bundle savedInstanceState) {
        // takeFail and takeCancel do nothing, so imagePath and the shown avatar keep any earlier
        // choice.
        takeResultListener = new TakePhoto.TakeResultListener() {
            @Override
            public void takeSuccess(TResult result) {
                LogUtils.e("获取成功" + result.getImage().getPath());
                imagePath = result.getImage().getPath();
                ImageHelper.loadCircleImageToView(RegisterUserActivity.this,imagePath,binding.mIvHead);
            }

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
                // The check is done for the TakePhoto method being invoked. A WAIT result means a
                // permission request is pending.
                PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(RegisterUserActivity.this), invokeParam.getMethod());
                if (PermissionManager.TPermissionType.WAIT.equals(type)) {
                    mInvokeParam = invokeParam;
                }
                return type;
            }
        };

        // The proxy routes calls on takePhoto through invokeListener, which runs the permission
        // check for each call.
        takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(invokeListener).bind(new TakePhotoImpl(this, takeResultListener));

        // Passing the saved state lets TakePhoto restore its progress after the activity is
        // recreated.
        takePhoto.onCreate(savedInstanceState);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_register_user;
    }

    @Override
    protected void initView() {
        new NavBarHelper.Builder()
                .builderActivity(this)
                .builderClickLister(this)
                .builderToolbar(binding.mTitle)
                .builderLeftIcon(R.drawable.select_back_btn)
                .builderCenterString("完善资料")
                .createNormal();
    }

    @Override
    protected void initListener() {
        binding.mBtConfirm.setOnClickListener(this);
        binding.mIvHead.setOnClickListener(this);
    }

    @Override
    protected void checkNetWorkOnClick(View v) {
        switch (v.getId()) {
            case R.id.mBtConfirm:
                // The nickname is checked before the avatar, and only the first problem is
                // reported.
                if (TextUtils.isEmpty(binding.mEtName.getText().toString().trim())) {
                    showToast("名称不能为空");
                } else if (TextUtils.isEmpty(imagePath)) {
                    showToast("请选择头像");
                } else {
                    HttpHelper.UpLoadImageBean bean = new HttpHelper.UpLoadImageBean();
                    bean.putParam("nickname", binding.mEtName.getText().toString().trim());
                    bean.putFile(imagePath, MediaType.parse("image/png"));
                    // There are three outcomes: transport failure, a null response, or an entity
                    // whose isSuccess decides between navigating and showing its message.
                    HttpHelper.getInstance().upLoadFile(API.URL_REGISTER_PROFILE, bean, new HttpHelper.UploadListener() {
                        @Override
                        public <C> void onUploadListener(boolean isSuccess, C response) {
                            if (!isSuccess) {
                                showToast("上传失败，请重试");
                            } else {
                                if (response == null) {
                                    showToast("上传失败：");
                                } else {
                                    // The cast matches the BaseEntity.class passed as the last
                                    // argument.
                                    BaseEntity entity = (BaseEntity) response;
                                    if (entity.isSuccess()) {
                                        HomeActivity.actionStart(RegisterUserActivity.this);
                                        // Finishing removes this screen, so back from HomeActivity
                                        // does not return here.
                                        finish();
                                    } else {
                                        showToast("上传失败：" + entity.getMsg());
                                    }
                                }
                            }
                        }
                    }, BaseEntity.class);
                }
                break;
        }
    }

    @Override
    protected void normalOnClick(View v) {
        switch (v.getId()) {
            case R.id.mImLeftIcon:
                finish();
                break;
            case R.id.mIvHead:
                // The file name uses the current time in milliseconds, under a temp folder on
                // external storage, so each tap gets a new target file.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                // The folder is created if missing; the mkdirs result is not checked.
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                final Uri imageUri = Uri.fromFile(file);
                // The sheet cannot be dismissed by the back key or by touching outside it.
                new ActionSheetDialog(this)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        // Both sheet items crop with the same TakePhotoHelper
                                        // options into imageUri. The result arrives in
                                        // takeSuccess.
                                        takePhoto.onPickFromGalleryWithCrop(imageUri, TakePhotoHelper.getCropOptions());
                                    }
                                })
                        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        takePhoto.onPickFromCaptureWithCrop(imageUri, TakePhotoHelper.getCropOptions());
                                    }
                                }).show();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto stores its own state in the bundle before the base class saves the rest.
        takePhoto.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding lets TakePhoto finish the capture or crop and then call takeResultListener.
        takePhoto.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The type is computed from the grant results, and the call kept in mInvokeParam is handed
        // back with the same listener.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, mInvokeParam, takeResultListener);
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, RegisterUserActivity.class);
        context.startActivity(intent);
    }
}
