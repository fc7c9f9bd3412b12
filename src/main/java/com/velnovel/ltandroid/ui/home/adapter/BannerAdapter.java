/*
 * Shows banner slides as plain ImageViews, each centre-cropped and filled through ImageHelper, and
 * removes them again in destroyItem. addList copies the slides and records their count in size.
 * When setInfiniteLoop(true) has been chained, getCount reports Integer.MAX_VALUE, and getPosition
 * folds each pager position back into the list with a modulo.
 */
package com.velnovel.ltandroid.ui.home.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velnovel.ltandroid.helper.ImageHelper;
import com.velnovel.ltandroid.model.entity.SlidesBean;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BannerAdapter extends PagerAdapter {

    private List<SlidesBean> list = new ArrayList<SlidesBean>();
    // 图片总数量
    private int size = 0;
    // 是否需要无限滚动
    private boolean isInfiniteLoop = false;

    /**
     * Returns this so the call can be chained right after construction.
     */
    public BannerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    public void addList(List<SlidesBean> beanList) {
        list.clear();
        list.addAll(beanList);
        // size feeds getPosition's modulo and has to match the list length, or positions would
        // wrap at the wrong slide.
        size = beanList.size();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (null != list && list.size() != 0) {
            // 如果需要无限滚动, 告诉ViewPager有Integer.MAX_VALUE个view
            return (isInfiniteLoop) ? Integer.MAX_VALUE : list.size();
        } else {
            return 0;
        }
    }

    private int getPosition(int position) {
        // With 3 slides, position 7 maps to 7 % 3 = 1, so the second slide repeats endlessly. The
        // zero guard avoids division by zero when no slides are set, and getCount is then 0
        // anyway.
        return (size != 0) ? position % size : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity check is
        // enough.
        return view == object;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SlidesBean banner = list.get(getPosition(position));
        ImageView imageView = getImageView(container, banner);
        container.addView(imageView);
        return imageView;
    }

    private ImageView getImageView(ViewGroup container, SlidesBean banner) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageHelper.loadImageToView(container.getContext(), banner.getFilePath(), imageView);
        setListener(imageView, banner);

        return imageView;
    }

    private void setListener(ImageView imageView, SlidesBean banner) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the ImageView that instantiateItem returned, so it can be removed from the
        // container directly.
        container.removeView((View) object);
    }
}
