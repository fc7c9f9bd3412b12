/*
 * Builds a title bar controller once from a Builder: createNormal passes the Builder to the
 * constructor, which looks up each title bar view by id and then shows or hides every part from
 * what the Builder holds. An icon of 0 or a null string counts as unset and hides that part. Any
 * view may be missing from the layout, so each access checks for null and skips a missing view.
 * After creation, the public setters change the title, left text, right icon and message badge,
 * while the second right icon and the right text can only be set through the Builder.
 */
package com.velnovel.ltandroid.helper;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnovel.ltandroid.R;

/**
 * 标题栏辅助类：fills the title bar of layout_nav_bar (included in the screen layout) found
 * inside the given view. Only the parts that were set are shown, and clicks on them go to the
 * screen's listener, which tells them apart by view id.
 */
public class NavBarHelper {
    private ImageView mImLeftIcon;
    private TextView mTvLeft;
    private TextView mTvCenter;
    private ImageView mIvRightIcon;
    private ImageView mIvRightIcon2;
    private TextView mTvRight;
    private TextView mTvRightMessageNum;

    /**
     * All views are looked up before any is filled, since the setters read these fields; lookup
     * happens only here, so views added to the layout later are never found.
     */
    private NavBarHelper(Builder builder) {
        mImLeftIcon = (ImageView) find(builder, R.id.mImLeftIcon);
        mTvLeft = (TextView) find(builder, R.id.mTvLeft);
        mTvCenter = (TextView) find(builder, R.id.mTvCenter);
        mIvRightIcon = (ImageView) find(builder, R.id.mIvRightIcon);
        mIvRightIcon2 = (ImageView) find(builder, R.id.mIvRightIcon2);
        mTvRight = (TextView) find(builder, R.id.mTvRight);
        mTvRightMessageNum = (TextView) find(builder, R.id.mTvRightMessageNum);

        if (builder.leftIcon != 0) {
            setLeftIcon(builder.leftIcon);
        } else {
            setVisible(mImLeftIcon, false);
        }
        // An empty string still counts as set, so the left text view is shown with no text.
        if (builder.leftString != null) {
            setLeftName(builder.leftString);
            setLeftTextVisible(true);
        } else {
            setLeftTextVisible(false);
        }
        if (builder.centerString != null) {
            setCenterName(builder.centerString);
        } else {
            setVisible(mTvCenter, false);
        }
        if (builder.rightIcon != 0) {
            setRightIcon(builder.rightIcon);
        } else {
            setVisible(mIvRightIcon, false);
        }
        // The second right icon and the right text have no setter methods, so they are filled and
        // null-checked inline.
        if (builder.rightIcon2 != 0 && mIvRightIcon2 != null) {
            mIvRightIcon2.setImageResource(builder.rightIcon2);
            setVisible(mIvRightIcon2, true);
        } else {
            setVisible(mIvRightIcon2, false);
        }
        if (builder.rightString != null && mTvRight != null) {
            mTvRight.setText(builder.rightString);
            setVisible(mTvRight, true);
        } else {
            setVisible(mTvRight, false);
        }
        // Writes "0" into the badge and hides it, so the badge starts hidden until a positive
        // count is set.
        setRightMessageNum(0);

        if (builder.clickListener != null) {
            // The title and the badge get no listener; when no listener was given, none is set
            // here, so a listener a view already has is kept.
            View[] clickable = {mImLeftIcon, mTvLeft, mIvRightIcon, mIvRightIcon2, mTvRight};
            for (View view : clickable) {
                if (view != null) {
                    view.setOnClickListener(builder.clickListener);
                }
            }
        }
    }

    /**
     * Looks in the given title bar view first, else in the whole activity.
     */
    private static View find(Builder builder, int id) {
        // Returns null when neither the toolbar nor the activity is set, or when neither contains
        // the id; callers treat null as an absent part.
        View view = null;
        if (builder.toolbar != null) {
            view = builder.toolbar.findViewById(id);
        }
        if (view == null && builder.activity != null) {
            view = builder.activity.findViewById(id);
        }
        return view;
    }

    /**
     * GONE rather than INVISIBLE, so a hidden part gives up its space in the bar.
     */
    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void setLeftIcon(int resId) {
        if (mImLeftIcon != null) {
            mImLeftIcon.setImageResource(resId);
            setVisible(mImLeftIcon, true);
        }
    }

    /**
     * 设置标题
     */
    public void setCenterName(String name) {
        if (mTvCenter != null) {
            mTvCenter.setText(name);
            setVisible(mTvCenter, true);
        }
    }

    /**
     * 设置左侧文字，不改变其显示状态
     */
    public void setLeftName(String name) {
        if (mTvLeft != null) {
            mTvLeft.setText(name);
        }
    }

    /**
     * 左侧图标是否显示
     */
    public void setLeftVisible(boolean visible) {
        setVisible(mImLeftIcon, visible);
    }

    /**
     * 左侧文字是否显示
     */
    public void setLeftTextVisible(boolean visible) {
        setVisible(mTvLeft, visible);
    }

    /**
     * 设置右侧图标并显示
     */
    public void setRightIcon(int resId) {
        if (mIvRightIcon != null) {
            mIvRightIcon.setImageResource(resId);
            setVisible(mIvRightIcon, true);
        }
    }

    /**
     * 右侧图标上的消息数，0 及以下隐藏
     */
    public void setRightMessageNum(int num) {
        // For example, 3 shows "3", while 0 or -2 still writes the text but hides the badge.
        if (mTvRightMessageNum != null) {
            mTvRightMessageNum.setText(String.valueOf(num));
            setVisible(mTvRightMessageNum, num > 0);
        }
    }

    /**
     * Every field starts as 0 or null, meaning unset; each setter returns the Builder for chaining
     * and a repeated call overwrites the earlier value.
     */
    public static class Builder {
        private Activity activity;
        private View.OnClickListener clickListener;
        private View toolbar;
        private String centerString;
        private int leftIcon;
        private String leftString;
        private int rightIcon;
        private int rightIcon2;
        private String rightString;

        public Builder builderActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder builderClickLister(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        /**
         * @param toolbar 含标题栏的布局（标题栏的各控件在其中按 id 查找）
         */
        public Builder builderToolbar(View toolbar) {
            this.toolbar = toolbar;
            return this;
        }

        public Builder builderCenterString(String centerString) {
            this.centerString = centerString;
            return this;
        }

        public Builder builderLeftIcon(int leftIcon) {
            this.leftIcon = leftIcon;
            return this;
        }

        public Builder builderLeftString(String leftString) {
            this.leftString = leftString;
            return this;
        }

        public Builder builderRightIcon(int rightIcon) {
            this.rightIcon = rightIcon;
            return this;
        }

        public Builder builderRightIcon2(int rightIcon2) {
            this.rightIcon2 = rightIcon2;
            return this;
        }

        public Builder builderRightString(String rightString) {
            this.rightString = rightString;
            return this;
        }

        /**
         * Each call makes a new helper over the same views; with neither an activity nor a toolbar
         * every view is null and the helper changes nothing.
         */
        public NavBarHelper createNormal() {
            return new NavBarHelper(this);
        }
    }
}
