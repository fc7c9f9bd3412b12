/*
 * Composes an answer to a question: a required text body plus up to mLimit images, then uploads
 * them together. Images come from the camera or the gallery through a TakePhoto instance wrapped
 * in a permission-checking proxy. They can also arrive as a full replacement list from
 * ViewImageActivity under REQUEST_CODE. Every path goes into imagePathList, which the grid adapter
 * also receives; each in-place change is followed by notifyDataSetChanged. Submitting builds a
 * multipart request in which each image becomes file_i in list order. The TakePhoto instance
 * depends on the activity forwarding onCreate, onSaveInstanceState, onActivityResult and
 * permission results to it.
 */
package com.velnovel.ltandroid.ui.answers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.adorkable.iosdialog.ActionSheetDialog;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivityAnswersAnswersAddBinding;
import com.velnovel.ltandroid.helper.NavBarHelper;
import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.answers.adapter.AnswersAnswersImagesUploadAdapter;
import com.velnovel.ltandroid.utils.LogUtils;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;

public class AnswersAnswersAddActivity extends BaseActivity<ActivityAnswersAnswersAddBinding> {

    /**
     * Result code checked in onActivityResult for returns that carry
     * ViewImageActivity.SELECTOR_RESULTS.
     */
    public static final int REQUEST_CODE = 123;

    private String questionId;
    private String title;
    private NavBarHelper navBarHelper;
    private TakePhoto takePhoto;//图片选择器
    private TakePhoto.TakeResultListener takeResultListener;
    private InvokeListener invokeListener;
    private InvokeParam mInvokeParam;
    private AnswersAnswersImagesUploadAdapter mAdapter;
    /**
     * Maximum number of images; the adapter receives it, and addImage uses it to size gallery
     * picks.
     */
    private static int mLimit = 3;

    /**
     * Selected image paths in display order; the upload maps index i to the part named file_i.
     */
    private ArrayList<String> imagePathList = new ArrayList<>();

    @Override
    protected void initSavedInstanceState(Bundle savedInstanceState) {
        // Receives TakePhoto results; success appends paths, while failure and cancel leave the
        // list unchanged.
        takeResultListener = new TakePhoto.TakeResultListener() {
            @Override
            public void takeSuccess(TResult result) {//result 中有一个 路径 ArrayList mImages;
                LogUtils.e("获取成功" + result.getImage().getPath());
                result.getImages();
                // Each returned path is appended after the ones already held, so earlier picks
                // keep their positions.
                for (TImage tImage : result.getImages()) {
                    imagePathList.add(tImage.getPath());
                }

                //adapter 刷新
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void takeFail(TResult result, String msg) {//失败
            }

            @Override
            public void takeCancel() {
            }
        };
        invokeListener = new InvokeListener() {
            // Checks the permission needed by the TakePhoto method about to run; on WAIT it saves
            // invokeParam so onRequestPermissionsResult can resume that call.
            public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
                PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(AnswersAnswersAddActivity.this), invokeParam.getMethod());
                if (PermissionManager.TPermissionType.WAIT.equals(type)) {
                    AnswersAnswersAddActivity.this.mInvokeParam = invokeParam;
                }
                return type;
            }
        };
        // The proxy runs invokeListener before each TakePhoto call, and onCreate lets TakePhoto
        // restore state saved in savedInstanceState.
        takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(invokeListener).bind(new TakePhotoImpl(this, takeResultListener));
        takePhoto.onCreate(savedInstanceState);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_answers_answers_add;
    }

    @Override
    protected void initView() {
        navBarHelper = new NavBarHelper.Builder()
                .builderActivity(this)
                .builderClickLister(this)
                .builderToolbar(binding.mTitle)
                .builderCenterString("回答")
                .builderLeftIcon(R.drawable.select_back_btn)
                .builderRightString("提交")
                .createNormal();
        binding.mTvTitle.setText(title);
    }

    @Override
    protected void initAdapter() {
        // Four images per row in the upload grid.
        binding.mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.mRecyclerView.setHasFixedSize(true);
        // The adapter receives the same list object that the pick callbacks mutate, together with
        // the limit.
        mAdapter = new AnswersAnswersImagesUploadAdapter(this, imagePathList, mLimit);
        binding.mRecyclerView.setAdapter(mAdapter);

    }


    @Override
    protected void normalOnClick(View v) {
        switch (v.getId()) {
            case R.id.mImLeftIcon:
                finish();
                break;
        }
    }

    @Override
    protected void checkNetWorkOnClick(View v) {
        switch (v.getId()) {
            case R.id.mTvRight:
                // Trimmed text must not be empty, but images are optional, so zero files is a
                // valid submit.
                if (TextUtils.isEmpty(binding.mEtContent.getText().toString().trim())) {
                    showToast("内容不能为空");
                } else {
                    requestAddIncludeImage();
                }
                break;

        }
    }

    /**
     * Prepares a camera output file, then asks whether to take a photo or pick from the gallery.
     */
    public void addImage() {
        //获取图片
        final File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        // The folder is created first so the camera has somewhere to write the photo.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }//第一步-获取文件

        final Uri imageUri = Uri.fromFile(file); //第二步-格式转换，获取Uri类型

        final ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this).builder();

        // The sheet cannot be dismissed by back or an outside tap, so it closes only through one
        // of its items.
        actionSheetDialog.setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {//弹出选择图片方式
            @Override
            public void onClick(int which) {
                takePhoto.onPickFromCapture(imageUri);//第三步-拍照
            }
        }).addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // Asks only for the remaining slots: with one image held and mLimit 3, up to 3 - 1
                // = 2 more can be picked.
                takePhoto.onPickMultiple(mLimit - imagePathList.size());//第四步-从相册选择
            }
        }).show();

    }

    /**
     * Uploads the text fields and every selected image in one multipart request through
     * HttpHelper.
     */
    private void requestAddIncludeImage() {
        HttpHelper.UpLoadImageBean upLoadImageBean = new HttpHelper.UpLoadImageBean();

        upLoadImageBean.putParam("questionId", questionId);
        upLoadImageBean.putParam("content", binding.mEtContent.getText().toString().trim());
        // fileCount tells the server how many file_i parts follow, for example 2 for file_0 and
        // file_1.
        upLoadImageBean.putParam("fileCount", String.valueOf(imagePathList.size()));

        for (int i = 0; i < imagePathList.size(); i++) {
            // Each file is labelled image/png, whatever format it actually has.
            upLoadImageBean.putFile_key_root("file_" + i, imagePathList.get(i), MediaType.parse("image/png"));//上传的名字
        }

        // Failure and a null value both give the retry toast; otherwise the server message is
        // shown, and the screen closes only when the entity reports success.
        HttpHelper.getInstance().upLoadFile(API.URL_ANSWER_ADD, upLoadImageBean, new HttpHelper.UploadListener() {
            @Override
            public <C> void onUploadListener(boolean isSuccess, C value) {
                if (!isSuccess) {
                    showToast("上传失败，请重试");
                } else if (value == null) {
                    showToast("上传失败，请重试");
                } else {
                    BaseEntity bean = (BaseEntity) value;
                    showToast(bean.getMsg());
                    if (bean.isSuccess()) {
                        finish();
                    }
                }
            }
        }, BaseEntity.class);
    }


    /**
     * Request NET_WORK_ONE sends the same text fields with no files.
     */
    @Override
    public void setLoadParams(HttpBuilder httpBuilder, int netWorkNum) {
        switch (netWorkNum) {
            case HttpNumber.NET_WORK_ONE:
                httpBuilder.setParam("questionId", questionId);
                httpBuilder.setParam("content", binding.mEtContent.getText().toString().trim());
                break;
        }
    }

    @Override
    public <T> void onDataLoaded(boolean isSucceed, T response, int netWorkNum, Exception e) {

        switch (netWorkNum) {
            case HttpNumber.NET_WORK_ONE:
                if (!isSucceed) {
                    showToast("网络出错");
                    // Returns before the cast, because response is not a BaseEntity on failure.
                    return;
                }
                BaseEntity bean = (BaseEntity) response;
                showToast(bean.getMsg());
                // Closes the screen only on a successful result; otherwise the user stays and can
                // edit and resend.
                if (bean.isSuccess()) {
                    finish();
                }
                break;
        }

    }

    /**
     * The extra keys must match those read in initExtraIntent; title is only shown in the header.
     */
    public static void actionStart(Context context, String questionId, String title) {
        Intent intent = new Intent(context, AnswersAnswersAddActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void initExtraIntent() {
        questionId = getIntent().getStringExtra("questionId");
        title = getIntent().getStringExtra("title");
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto writes its pending state into outState before the base class saves its own.
        takePhoto.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto handles its own camera and gallery results first, passing them to
        // takeResultListener.
        takePhoto.onActivityResult(requestCode, resultCode, data);
        // Unlike takeSuccess, this path replaces the whole list with the paths in
        // ViewImageActivity.SELECTOR_RESULTS, and it assumes data is non-null.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {//选择多张回来
            imagePathList.clear();
            imagePathList.addAll(data.getStringArrayListExtra(ViewImageActivity.SELECTOR_RESULTS));
            mAdapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the system grant result into a TakePhoto permission type.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the call saved in mInvokeParam, or reports the outcome through
        // takeResultListener.
        PermissionManager.handlePermissionsResult(this, type, mInvokeParam, takeResultListener);

    }
}
