/*
 * Shows a swipeable full-screen gallery fed either by a list of path or URL strings or by a list
 * of image/video beans, and can remove the item on screen. A caller starts it through one of the
 * two static launchers, which pack the list, start index, image type, delete flag and layout type
 * into the intent. onCreate reads them back in initExtraIntent and then builds the pager in
 * findViews. getList picks whichever list is present, and both the pager adapter and deleteImage
 * work on it together with the shared position index. Every finish call returns the list as it now
 * stands to the caller.
 */
package com.velnovel.ltandroid.ui.answers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.helper.ImageHelper;
import com.velnovel.ltandroid.model.answers.ImageVideoApi;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ViewImageActivity extends AppCompatActivity implements View.OnClickListener {

    private static String TAG = ViewImageActivity.class.getName();

    private static final int REQUEST_CODE = 123;

    /**
     * Extra keys shared by the launchers and initExtraIntent, so both sides must use these same
     * constants.
     */
    private static final String PARAM_IMAGE_PATH_LIST = "PARAM_IMAGE_PATH_LIST";
    private static final String PARAM_IMAGE_VIDEO_LIST = "PARAM_IMAGE_VIDEO_LIST";
    private static final String PARAM_VIEW_IMAGE_INDEX = "VIEW_IMAGE_INDEX";
    private static final String PARAM_VIEW_IMAGE_TYPE = "PARAM_VIEW_IMAGE_TYPE";
    private static final String PARAM_VIEW_IS_DELETE = "PARAM_VIEW_IS_DELETE";
    private static final String PARAM_TYPE = "PARAM_TYPE";
    /**
     * Key under which finish returns the remaining list, as either strings or beans depending on
     * which list was supplied.
     */
    public static final String SELECTOR_RESULTS = "selector_results";
    /**
     * When this list is non-null it takes priority over imagePathList in getList, the adapter and
     * finish.
     */
    private ArrayList<ImageVideoApi.DataBean> imageVideoList = null;

    private ImageView mIvBack;
    private ImageView mIvRight;
    private ViewPager mViewPager;
    /**
     * Static, so it is shared by every instance of this activity; each onCreate overwrites it from
     * its own intent.
     */
    private static ArrayList<String> imagePathList = null;
    public Context mContext;
    /**
     * Index of the page on screen, also static; the page listener and deleteImage keep it in step
     * with the pager.
     */
    private static int currentViewPosition = 0;
    /**
     * Values for mImageType; only IMAGE_TYPE_SD makes a confirmed delete remove the item locally.
     */
    public static int IMAGE_TYPE_SD = 1;
    public static int IMAGE_TYPE_HTTP = 2;
    /**
     * Values for mType; TYPE_ONE hides the title bar.
     */
    public static int TYPE_LIST = 1;
    public static int TYPE_ONE = 2;

    private View titleTop;


    private int mImageType = IMAGE_TYPE_SD;//默认是SD卡数据
    private static final int REQUEST_IMAGE_DELETE = 1;
    private boolean mIsDelete = false;
    private int mType = TYPE_LIST;
    /**
     * Built lazily on the first delete tap and reused afterwards.
     */
    private Dialog mDeleteDialog;
    private TextView mTextViewCurrentViewPosition;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_image_activity);
        mContext = this;
        initExtraIntent();
        // initExtraIntent calls finish when both lists are missing; findViews would then call
        // size() on a null list, so it is skipped.
        if (isFinishing()) {
            return;
        }
        findViews();
    }

    private static ProgressBar spinner = null;

    private void initExtraIntent() {
        Bundle bundle = getIntent().getExtras();
        imagePathList = bundle.getStringArrayList(PARAM_IMAGE_PATH_LIST);
        imageVideoList = bundle.getParcelableArrayList(PARAM_IMAGE_VIDEO_LIST);
        // Finishing here does not stop the method, so the remaining extras are still read.
        if (imagePathList == null && imageVideoList == null) {
            Toast.makeText(this, "image path list is null!", Toast.LENGTH_SHORT).show();
            finish();
        }
        // Bundle.getInt returns 0 for a missing key, so an absent image type becomes 0, which is
        // not IMAGE_TYPE_SD, and deletes then take the request path.
        currentViewPosition = bundle.getInt(PARAM_VIEW_IMAGE_INDEX);
        mImageType = bundle.getInt(PARAM_VIEW_IMAGE_TYPE);
        mIsDelete = bundle.getBoolean(PARAM_VIEW_IS_DELETE);
        mType = bundle.getInt(PARAM_TYPE);
    }


    public void findViews() {
        mIvBack = (ImageView) findViewById(R.id.mIvBack);
        mIvRight = (ImageView) findViewById(R.id.mIvRight);
        mIvBack.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
        titleTop = findViewById(R.id.titleTop);
        // Delete is offered only when the caller passed true, and the title bar only in list mode.
        if (mType == TYPE_ONE) {
            titleTop.setVisibility(View.GONE);
        }
        if (!mIsDelete) {
            mIvRight.setVisibility(View.GONE);
        } else {
            mIvRight.setVisibility(View.VISIBLE);
        }
        mViewPager = (ViewPager) findViewById(R.id.mViewPager);
        mTextViewCurrentViewPosition = (TextView) findViewById(R.id.mTextViewCurrentViewPosition);
        // The counter is one-based: start index 2 of 5 items shows "3/5".
        mTextViewCurrentViewPosition.setText((currentViewPosition + 1) + "/" + getList().size());
        mAdapter = new SamplePagerAdapter();
        mViewPager.setAdapter(mAdapter);
        // With a single item, the page listener and the jump to the start index are not set up,
        // and the pager stays on page 0.
        if (getList().size() > 1) {
            // Keeps up to four pages on each side of the current one alive, so nearby images are
            // not reloaded while swiping.
            mViewPager.setOffscreenPageLimit(4);

            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    currentViewPosition = position;
                    mTextViewCurrentViewPosition.setText((currentViewPosition + 1) + "/" + getList().size());
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            mViewPager.setCurrentItem(currentViewPosition);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mIvBack:
                finish();
                break;
            case R.id.mIvRight:
                showDialog();
                break;
        }
    }

    /**
     * The confirm and cancel listeners are set only when the dialog is first built; later calls
     * just show it again if it is hidden.
     */
    public void showDialog() {
        if (mDeleteDialog == null) {
            mDeleteDialog = new Dialog(this, R.style.AlertDialogStyle);
            mDeleteDialog.setContentView(R.layout.lib_confirm_dialog);

            TextView message = (TextView) mDeleteDialog.findViewById(R.id.message);
            final Button btn_cancle = (Button) mDeleteDialog.findViewById(R.id.btn_cancle);
            Button btn_confirm = (Button) mDeleteDialog.findViewById(R.id.btn_confirm);

            message.setText("确定删除吗?");

            mDeleteDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        try {
                            dismissDeleteDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Returning false lets the dialog's default back handling run after the
                    // dismiss.
                    return false;
                }
            });

            btn_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDeleteDialog.dismiss();
                }
            });

            btn_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDeleteDialog.dismiss();
                    // SD-type images are removed from the local list right away; any other type
                    // goes through requestAutoDelete.
                    if (mImageType == IMAGE_TYPE_SD) {
                        deleteImage();
                    } else {
                        requestAutoDelete();
                    }
                }
            });
            mDeleteDialog.show();
        } else {
            if (!mDeleteDialog.isShowing()) {
                mDeleteDialog.show();
            }
        }
    }

    private void requestAutoDelete() {
        if (imageVideoList != null) {
            ImageVideoApi.DataBean imageVideo = imageVideoList.get(currentViewPosition);
            // The current bean's type string chooses between the video and image branches, and the
            // plain path list always takes the image branch.
            if (imageVideo.getType().equals("video")) {
                requestVideoDelete(imageVideo);
            } else {
                requestImageDelete();
            }
        } else {
            requestImageDelete();
        }
    }

    private void requestVideoDelete(ImageVideoApi.DataBean imageVideo) {
    }

    private void requestImageDelete() {
    }

    private int listSize() {
        return imageVideoList != null ? imageVideoList.size() : imagePathList.size();
    }

    /**
     * Raw type, because it returns either the string list or the bean list; callers only use size,
     * remove and the list itself.
     */
    private ArrayList getList() {
        return imageVideoList != null ? imageVideoList : imagePathList;
    }

    /**
     * Removing from the list also changes what finish hands back, so the caller receives only the
     * items that remain.
     */
    private void deleteImage() {
        // Removing the only item ends the activity, and finish returns an empty list.
        if (getList().size() == 1) {//只有一个图片时直接删除就完事
            getList().remove(currentViewPosition);
            finish();
        } else {
            // Removing the last page moves the index back one: 3 items at index 2 become 2 items
            // at index 1, showing "2/2". Otherwise the index stays, and the next item slides into
            // that slot.
            if (currentViewPosition == getList().size() - 1) {
                getList().remove(currentViewPosition);
                currentViewPosition--;
            } else {
                getList().remove(currentViewPosition);
            }
            // Because getItemPosition returns POSITION_NONE, this rebuilds every page, so the
            // removed image does not stay on screen.
            mAdapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(currentViewPosition);
            mTextViewCurrentViewPosition.setText(
                    (currentViewPosition + 1) + "/" + getList().size());
        }
    }

    /**
     * Safe to call whether or not the dialog was ever created; any exception thrown while
     * dismissing is printed and ignored.
     */
    public void dismissDeleteDialog() {
        try {
            if (mDeleteDialog != null) {
                if (mDeleteDialog.isShowing())
                    mDeleteDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private SamplePagerAdapter mAdapter;

    /**
     * Each page is a PhotoView created on demand for the list entry at that position; the view
     * itself serves as the page key.
     */
    private class SamplePagerAdapter extends PagerAdapter {

        private int mChildCount = 0;

        @Override
        public int getCount() {
            return getList() != null ? getList().size() : 0;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        /**
         * Treating every page as changed forces the pager to destroy and recreate pages after each
         * notifyDataSetChanged.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            String url;
            if (imageVideoList != null) {
                final ImageVideoApi.DataBean imageVideo = imageVideoList.get(position);
                // Video items show their snapshot image; image items use their URL untrimmed,
                // while plain paths are trimmed.
                url = imageVideo.getType().equals("video") ? imageVideo.getSnapshot().trim() : imageVideo.getUrl();
            } else {
                url = imagePathList.get(position).trim();
            }

            // Inline base64 data is decoded here instead of being loaded: the payload starts just
            // after the 7-character "base64," marker, so a marker found at index 10 means decoding
            // starts at index 17.
            int index = url.indexOf("base64,");
            if (-1 != index) {
                String base64 = url.substring(7 + index);
                byte[] decoded = Base64.decode(base64, Base64.DEFAULT);
                Bitmap bm = BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
                photoView.setImageBitmap(bm);
            } else {
                if (mImageType == IMAGE_TYPE_SD) {
                }
                // Paths and URLs are both passed to ImageHelper, whatever the image type.
                ImageHelper.loadImageToView(ViewImageActivity.this, url, photoView);
            }
            // Tapping any image closes the viewer, which still goes through the overridden finish
            // and returns the result.
            photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    ((Activity) mContext).finish();
                }
            });
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The page must be added to the container here, because destroyItem removes this same
            // view later.
            container.addView(photoView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Works because instantiateItem returns the PhotoView itself as the page key.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }


    /**
     * Launches with a string list; the result comes back to the caller's onActivityResult under
     * requestCode.
     */
    public static void actionStart(Activity context, ArrayList<String> imageList, int currentPosition, int imageType, int requestCode, boolean delete, int type) {
        Intent intent = new Intent(context, ViewImageActivity.class);
        intent.putStringArrayListExtra(PARAM_IMAGE_PATH_LIST, imageList);
        intent.putExtra(PARAM_VIEW_IMAGE_INDEX, currentPosition);
        intent.putExtra(PARAM_VIEW_IMAGE_TYPE, imageType);
        intent.putExtra(PARAM_VIEW_IS_DELETE, delete);
        intent.putExtra(PARAM_TYPE, type);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Same as actionStart, but with the bean list, so getList uses the beans and video snapshots
     * are shown.
     */
    public static void actionStartImageVideo(Activity context, ArrayList<ImageVideoApi.DataBean> imageVideo, int currentPosition, int imageType, int requestCode, boolean delete, int type) {
        Intent intent = new Intent(context, ViewImageActivity.class);
        intent.putParcelableArrayListExtra(PARAM_IMAGE_VIDEO_LIST, imageVideo);
        intent.putExtra(PARAM_VIEW_IMAGE_INDEX, currentPosition);
        intent.putExtra(PARAM_VIEW_IMAGE_TYPE, imageType);
        intent.putExtra(PARAM_VIEW_IS_DELETE, delete);
        intent.putExtra(PARAM_TYPE, type);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Any call to finish, including the back icon, a page tap and deleting the last item, reports
     * RESULT_OK with the current list.
     */
    @Override
    public void finish() {
        //返回的结果
        Intent resultIntent = new Intent();
        // Returns whichever list the activity was started with, matching the priority in getList.
        if (imageVideoList != null) {
            resultIntent.putParcelableArrayListExtra(SELECTOR_RESULTS, imageVideoList);
        } else {
            resultIntent.putStringArrayListExtra(SELECTOR_RESULTS, imagePathList);
        }
        setResult(RESULT_OK, resultIntent);
        super.finish();
    }
}
