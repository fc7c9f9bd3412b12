/*
 * A form for asking a question: a title held to 40 by StringCheckUtil.calculateLength, content,
 * one or two of three fixed category tags, and up to mLimit images from the camera or album.
 * initSavedInstanceState wraps TakePhoto with a permission check, and the activity's lifecycle
 * callbacks (save state, activity result, permission result) are forwarded to it. imagePathList is
 * one list shared by the TakePhoto result listener, the upload adapter and the submit code, so
 * picked images appear in the grid and are sent as files. Submitting checks the fields and sends a
 * multipart upload; a QuestionAdd reply that reports success closes the screen.
 */
package com.velnovel.ltandroid.ui.answers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.adorkable.iosdialog.ActionSheetDialog;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivityAnswersQuestionsAddBinding;
import com.velnovel.ltandroid.helper.NavBarHelper;
import com.velnovel.ltandroid.model.answers.QuestionAdd;
import com.velnovel.ltandroid.model.answers.QuestionCategoryList;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.answers.adapter.AnswersImagesUploadAdapter;
import com.velnovel.ltandroid.utils.LogUtils;
import com.velnovel.ltandroid.utils.StringCheckUtil;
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
import java.util.List;

import okhttp3.MediaType;

public class AnswersQuestionsAddActivity extends BaseActivity<ActivityAnswersQuestionsAddBinding> implements AnswersImagesUploadAdapter.IMethodCaller {

    private NavBarHelper navBarHelper;

    /**
     * Built in initSavedInstanceState. Calls on it pass through invokeListener before reaching the
     * TakePhotoImpl underneath.
     */
    private TakePhoto takePhoto;
    private TakePhoto.TakeResultListener takeResultListener;
    private InvokeListener invokeListener;

    /**
     * The call that is still waiting for a permission answer. onRequestPermissionsResult hands it
     * back to PermissionManager so the call can go on.
     */
    private InvokeParam mInvokeParam;

    private AnswersImagesUploadAdapter mAdapter;

    public final static int REQUEST_CODE = 123;

    /**
     * The most images a question may carry. It is passed to the upload adapter and used to work
     * out how many the album may still return.
     */
    private static int mLimit = 3;

    /**
     * The three category tags, created in initView with ids 5, 6 and 7. Each one is stored as its
     * view's tag.
     */
    private QuestionCategoryList.CategoriesEntity category1, category2, category3;
    /**
     * Selected categories in the order they were picked. It starts with category3 already in it,
     * and it can hold at most two.
     */
    private List<QuestionCategoryList.CategoriesEntity> list = new ArrayList<>();

    /**
     * The same list object the adapter holds, so changing it and then calling notifyDataSetChanged
     * redraws the grid.
     */
    private ArrayList<String> imagePathList = new ArrayList<>();

    @Override
    protected void initSavedInstanceState(Bundle savedInstanceState) {
        // A successful pick appends each returned path to imagePathList. Failure and cancel leave
        // the list as it was.
        takeResultListener = new TakePhoto.TakeResultListener() {
            @Override
            public void takeSuccess(TResult result) {
                LogUtils.e("获取成功" + result.getImage().getPath());
                result.getImages();
                for (TImage timage : result.getImages()) {
                    imagePathList.add(timage.getPath());
                }
                mAdapter.notifyDataSetChanged();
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
                // A WAIT result means a permission request is under way. The call is saved so it
                // can resume once the user answers.
                PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(
                        AnswersQuestionsAddActivity.this), invokeParam.getMethod());
                if (PermissionManager.TPermissionType.WAIT.equals(type)) {
                    mInvokeParam = invokeParam;
                }
                return type;
            }
        };
        takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(invokeListener).bind(new TakePhotoImpl(this,
                takeResultListener));
        // Restores TakePhoto's own state when the activity is recreated. This pairs with
        // onSaveInstanceState, which saves it.
        takePhoto.onCreate(savedInstanceState);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_answers_questions_add;
    }

    @Override
    protected void initView() {
        navBarHelper = new NavBarHelper.Builder().builderActivity(this).builderClickLister(this)
                .builderToolbar(binding.mTitle).builderCenterString("提问")
                .builderLeftIcon(R.drawable.select_back_btn).builderRightString("提交")
                .createNormal();

        binding.mTvCategory1.setOnClickListener(this);
        binding.mTvCategory2.setOnClickListener(this);
        binding.mTvCategory3.setOnClickListener(this);

        category1 = new QuestionCategoryList.CategoriesEntity();
        category1.setId(5);
        category2 = new QuestionCategoryList.CategoriesEntity();
        category2.setId(6);
        category3 = new QuestionCategoryList.CategoriesEntity();
        category3.setId(7);

        // Storing each entity as its view's tag lets the shared click branch map a tapped view
        // back to its category.
        binding.mTvCategory1.setTag(category1);
        binding.mTvCategory2.setTag(category2);
        binding.mTvCategory3.setTag(category3);

        // category3 counts as selected from the start, so the user can add only one more tag
        // before reaching the limit of two.
        list.add(category3);

        binding.mEtTitle.addTextChangedListener(mTextWatcher);

    }

    @Override
    protected void initAdapter() {
        binding.mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.mRecyclerView.setHasFixedSize(true);
        mAdapter = new AnswersImagesUploadAdapter(this, imagePathList, mLimit);
        binding.mRecyclerView.setAdapter(mAdapter);

    }

    private void setLeftCount() {
        // Shows the measured length against the cap, for example "12/40".
        binding.mTvTitleCount.setText(getInputCount() + "/" + 40);
    }

    private long getInputCount() {
        return StringCheckUtil.calculateLength(binding.mEtTitle.getText().toString());
    }

    @Override
    protected void normalOnClick(View v) {
        switch (v.getId()) {
            case R.id.mImLeftIcon:
                finish();
                break;
            case R.id.mTvCategory1:
            case R.id.mTvCategory2:
            case R.id.mTvCategory3:
                // The same tag instances are both stored and looked up, so contains and remove
                // match them. A tap toggles a tag. With two already selected, for example
                // category3 and category1, tapping category2 shows a toast and leaves the list as
                // it is.
                QuestionCategoryList.CategoriesEntity entity = (QuestionCategoryList.CategoriesEntity) v.getTag();
                if (list.contains(entity)) {
                    list.remove(entity);
                    v.setBackgroundResource(R.drawable.bg_tag_nosel);
                } else {
                    if (list.size() > 1) {
                        showToast("最多只能添加两个分类");
                        return;
                    }
                    list.add(entity);
                    v.setBackgroundResource(R.drawable.bg_fenlei_answers);
                }
                break;
        }

    }

    @Override
    public void addImage() {
        // The camera writes into a new file named after the current time in milliseconds, under
        // temp on external storage. Missing parent folders are made first.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        final Uri imageUri = Uri.fromFile(file);
        new ActionSheetDialog(AnswersQuestionsAddActivity.this).builder().setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                takePhoto.onPickFromCapture(imageUri);
                            }
                        })
                .addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Asks the album only for the slots still free: with one image
                                // already picked, 3 - 1 = 2.
                                takePhoto.onPickMultiple(mLimit - imagePathList.size());
                            }
                        }).show();
    }

    @Override
    protected void checkNetWorkOnClick(View v) {
        switch (v.getId()) {
            case R.id.mTvRight:
                // The checks run in order (title, content, category). The first one that fails
                // shows a toast and stops the submit.
                if (TextUtils.isEmpty(binding.mEtTitle.getText().toString().trim())) {
                    showToast("标题不能为空");
                    return;
                }
                if (TextUtils.isEmpty(binding.mEtContent.getText().toString().trim())) {
                    showToast("内容不能为空");
                    return;
                }
                if (list.size() == 0) {
                    showToast("至少选择一个分类");
                    return;
                }
                // Submitting always uses the multipart upload, even with no images, in which case
                // fileCount is "0" and no file parts are added.
                requestAddIncludeImage();
                break;
        }
    }

    /**
     * A plain POST with no files, tagged NET_WORK_ONE. setLoadParams fills in its fields and
     * onDataLoaded handles its reply.
     */
    protected void requestAdd() {
        POST(API.URL_QUESTIOON_ADD, HttpNumber.NET_WORK_ONE, QuestionAdd.class);
    }

    private void requestAddIncludeImage() {
        HttpHelper.UpLoadImageBean upLoadImageBean = new HttpHelper.UpLoadImageBean();
        upLoadImageBean.putParam("title", binding.mEtTitle.getText().toString().trim());
        upLoadImageBean.putParam("content", binding.mEtContent.getText().toString().trim());
        // One categoryIds value, the selected ids in selection order joined by commas: the bean
        // keeps only the last value put under a key.
        StringBuilder categoryIds = new StringBuilder();
        for(int i = 0 ;i < list.size(); i++){
            QuestionCategoryList.CategoriesEntity categoriesEntity = list.get(i);
            categoryIds.append(i == 0 ? "" : ",").append(categoriesEntity.getId());
        }
        upLoadImageBean.putParam("categoryIds", categoryIds.toString());

        // The file parts are numbered from zero: two images give fileCount "2" and keys file_0 and
        // file_1. Each part is sent as image/png.
        upLoadImageBean.putParam("fileCount", String.valueOf(imagePathList.size()));
        for (int i = 0; i < imagePathList.size(); i++) {
            upLoadImageBean.putFile_key_root("file_" + i, imagePathList.get(i), MediaType.parse("image/png"));
        }

        HttpHelper.getInstance().upLoadFile(API.URL_QUESTIOON_ADD
                , upLoadImageBean
                , new HttpHelper.UploadListener() {
                    @Override
                    public <C> void onUploadListener(boolean isSuccessLoad, C response) {
                        // A failed upload and a null response show the same retry toast. Otherwise
                        // the server's message is shown, and the screen closes only when isSuccess
                        // is true.
                        if (!isSuccessLoad) {
                            showToast("上传失败，请重试");
                        } else {
                            if (response == null) {
                                showToast("上传失败，请重试");
                                return;
                            }
                            QuestionAdd bean = (QuestionAdd) response;
                            showToast(bean.getMsg());
                            if (bean.isSuccess()) {
                                finish();
                            }
                        }
                    }
                },
                QuestionAdd.class);

    }

    @Override
    public void setLoadParams(HttpBuilder httpBuilder, int netWorkNum) {
        switch (netWorkNum) {
            // Tag NET_WORK_ONE matches requestAdd's POST. These fields are the same as in the upload,
            // without any files.
            case HttpNumber.NET_WORK_ONE:
                httpBuilder.setParam("title", binding.mEtTitle.getText().toString().trim());
                httpBuilder.setParam("content", binding.mEtContent.getText().toString().trim());
                for(int i =0 ;i < list.size(); i++){
                    QuestionCategoryList.CategoriesEntity categoriesEntity = list.get(i);
                    httpBuilder.setParam("categoryIds", String.valueOf(categoriesEntity.getId()));
                }
                break;
        }
    }

    @Override
    public <T> void onDataLoaded(boolean isSuccessLoad, T response, int netWorkNum, Exception e) {
        switch (netWorkNum) {
            case HttpNumber.NET_WORK_ONE:
                if (isSuccessLoad) {
                    // Handles only the reply to requestAdd's POST. A failure shows one generic
                    // toast, and a reply that reports success closes the form.
                    QuestionAdd bean = (QuestionAdd) response;
                    showToast(bean.getMsg());
                    if(bean.isSuccess()){
                        finish();
                    }
                }else {
                    showToast("网络出错");
                }
                break;
        }
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        private int editStart;
        private int editEnd;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The selection is taken first, because the loop below deletes from the cursor
            // position backwards.
            editStart = binding.mEtTitle.getSelectionStart();
            editEnd = binding.mEtTitle.getSelectionEnd();

            // The watcher is detached while it edits the text, since s.delete would otherwise call
            // afterTextChanged again from inside itself. It is attached again after the selection
            // is reset.
            binding.mEtTitle.removeTextChangedListener(mTextWatcher);
            while (StringCheckUtil.calculateLength(s.toString()) > 40) { // 当输入字符个数超过限制的大小时，进行截断操作
                // Each pass removes the character before the cursor and moves both ends back by
                // one. Typing a 41st unit at the end with the cursor at 41 runs delete(40, 41)
                // once, which leaves 40.
                s.delete(editStart - 1, editEnd);
                editStart--;
                editEnd--;
            }
            // Puts the cursor where the last deletion ended, then updates the count label.
            binding.mEtTitle.setSelection(editStart);
            binding.mEtTitle.addTextChangedListener(mTextWatcher);

            setLeftCount();
        }
    };

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AnswersQuestionsAddActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onSaveInstanceState(Bundle state) {
        // TakePhoto writes its state into the bundle before super saves the activity's state, and
        // onCreate reads it back.
        takePhoto.onSaveInstanceState(state);
        super.onSaveInstanceState(state);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // takePhoto sees every result first so its camera and album requests can finish.
        // REQUEST_CODE is a separate selector that returns paths under ViewImageActivity.SELECTOR_RESULTS.
        takePhoto.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // 图片路径 List<String>
                imagePathList.clear();
                // Replaces the whole list with the selector's paths instead of adding to it, then
                // redraws the grid.
                imagePathList.addAll(data.getStringArrayListExtra(ViewImageActivity.SELECTOR_RESULTS));
                mAdapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode,
                permissions, grantResults);
        // Passes the saved mInvokeParam and takeResultListener along, so the pending camera or
        // album call can continue or report its result.
        PermissionManager.handlePermissionsResult(AnswersQuestionsAddActivity.this, type, mInvokeParam,
                takeResultListener);
    }
}
