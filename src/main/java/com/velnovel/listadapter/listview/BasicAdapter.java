/*
 * Keeps rows in an ArrayList and answers BaseAdapter's count, item and id queries from it; each
 * mutator edits the list and then calls notifyDataSetChanged so the attached list view redraws.
 * Subclasses still write getView, using the inflater made from the constructor's context.
 */
package com.velnovel.listadapter.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BasicAdapter<T> extends BaseAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    // 列表数据
    protected ArrayList<T> list = new ArrayList<>();

    public BasicAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    // 获取当前Adapter长度，即Item的数量
    @Override
    public int getCount() {
        return this.list.size();
    }

    //根据下标获取值
    @Override
    public T getItem(int position) {
        return this.list.get(position);
    }

    //根据下标获取值ID
    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift when earlier rows change; removing index 0
        // makes the row that was at 2 report id 1.
        return position;
    }

    // 添加一批数据
    public void addDatas(List<T> newDatas) {
        this.list.addAll(newDatas);
        this.notifyDataSetChanged();
    }

    // 添加一个元素
    public void addItem(T data) {
        this.list.add(data);
        this.notifyDataSetChanged();
    }

    // 添加一个元素
    public void addItem(int position, T data) {
        this.list.add(position, data);
        this.notifyDataSetChanged();
    }

    // 移除一个元素
    public T removeItem(int index) {
        T data = null;
        // An index at or past the end returns null with no notification; a negative index reaches
        // ArrayList.remove, which throws.
        if (index < this.list.size()) {
            data = this.list.remove(index);
            this.notifyDataSetChanged();
        }
        return data;
    }

    /**
     * Returns the live list, so edits made through it skip the notifyDataSetChanged calls the
     * other methods make.
     */
    public ArrayList<T> getData() {
        return list;
    }

    // 清除数据
    public void clearDatas() {
        this.list.clear();
        this.notifyDataSetChanged();
    }
}
