// Stand-in for the FlowLayout library, which is not served: only the members this app uses.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives a {@link TagFlowLayout} one view per item of a list.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /**
     * The view of the item at position; parent is the layout it goes into (for inflating).
     */
    public abstract View getView(FlowLayout parent, int position, T t);
}
