/*
 * Drop-down popup holding a two-column grid RecyclerView, as wide as the screen and half its
 * height. The constructor inflates the layout and sets the size, focus, outside-touch closing and
 * background, then initView finds the list. Callers supply rows through setAdapter and toggle the
 * popup with showPopupWindow.
 */
package com.velnovel.ltandroid.ui.products.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.velnovel.ltandroid.R;

public class ProductPopup extends PopupWindow {

    private RecyclerView mRecyclerView;
    private View contentView;

    public ProductPopup(Activity context) {
        //加载弹出菜单的布局文件
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popup_layout_product, null);

        // Reads the display size in pixels; for a 1080x1920 screen the popup is 1080 wide and 960
        // tall.
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView(contentView);
        // 设置弹出窗体的宽
        this.setWidth(w);
        // 设置弹出窗体的高
        this.setHeight(h / 2);
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        // Together with the background drawable set below, a touch outside the popup closes it.
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 实例化一个ColorDrawable
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.color_f5f5f5));
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        initView();
    }

    private void initView() {
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(contentView.getContext(), 2));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Works as a toggle: a call while hidden shows the popup under parent, and a call while
     * showing dismisses it.
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, 0, 0);
        } else {
            this.dismiss();
        }
    }
}
