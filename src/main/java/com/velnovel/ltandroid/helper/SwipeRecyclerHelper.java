/*
 * Drives a paged list built from a SwipeRefreshLayout, a RecyclerView and a load-more adapter. A
 * pull down or a scroll to the end asks HttpHelper for a page, and the caller's response handling
 * reports back through setPullDownState and setPullComplete. nowPage, isPullDown and isPullUping
 * are shared between the listeners installed by builder and those callbacks. One of the
 * initLayoutManager variants must run before builder, because builder installs
 * mLinearLayoutManager and the scroll listener reads it.
 */
package com.velnovel.ltandroid.helper;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.velnovel.listadapter.recyclerview.BaseLoadMoreRecyclerAdapter;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.network.HttpHelper;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * 下拉刷新和上拉加载更多recyclerview的辅助类
 */
public class SwipeRecyclerHelper {
    private static final String TAG = SwipeRecyclerHelper.class.getSimpleName();
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private BaseLoadMoreRecyclerAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private int nowPage = 1;    // 记录当前的页数
    private int perPageNum = 10; //记录每页显示的数量
    /**
     * isPullDown decides whether the next setPullDownState call clears the list.
     */
    private boolean isPullDown = false; // 用于标记是下拉操作还是上拉操作
    /**
     * Set when a load-more request starts and cleared only by setPullComplete, so it blocks a
     * second page request while one is in flight.
     */
    private boolean isPullUping = false;

    public SwipeRecyclerHelper(SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, BaseLoadMoreRecyclerAdapter adapter) {
        mSwipeRefreshLayout = swipeRefreshLayout;
        mRecyclerView = recyclerView;
        mAdapter = adapter;
    }

    /**
     * 判断当前操作是不是下拉刷新的操作
     * @return true or false
     */
    public boolean isPullDowning(){
        return isPullDown;
    }

    /**
     * 设置当前操作是否为下拉刷新
     * @param pullDown true or false
     */
    public void setPullDown(boolean pullDown){
        isPullDown = pullDown;

        //在列表下拉到顶部的时候,需要刷新当前的页数,初始为1
        if(isPullDown){
            nowPage = 1;
        }
    }

    /**
     * 设置当前的状态,若是下拉刷新操作,需清空原始数据,并且setHasMoreData(true)
     */
    public void setPullDownState(){
        // Meant to be called on a response before new items are added: after a refresh the old
        // rows are dropped and load-more is turned back on.
        if (isPullDown) {
            mAdapter.clearDatas();
            mAdapter.setHasMoreData(true);
        }
    }

    /**
     * 根据返回的数据页数和当前页数判断,是否具有更多数据
     * @param recordCount
     */
    public void setPullDownState(int recordCount) {
        setPullDownState();

        // Example: 25 records at 10 per page gives ceil(2.5) = 3 pages; with nowPage 3 the footer
        // shows no more data, and with nowPage 2 nothing changes. A recordCount of 0 gives 0
        // pages, which also counts as no more data.
        int pageSum = (int) Math.ceil((double) recordCount / perPageNum);
        if (pageSum == 1) {

            // A single page means the list never loads more, so the footer is hidden entirely.
            setNoHasFooter();
        } else if (pageSum <= nowPage) {
            setHasNoMoreData();
        }
    }

    /**
     * 用于标记该页面不具备上拉加载功能
     */
    public void setNoHasFooter() {
        mAdapter.setHasMoreDataAndFooter(false, false);
    }

    public int getNowPage(){
        return nowPage;
    }

    public int getPerPageNum() {
        return perPageNum;
    }

    public void setPerPageNum(int perPageNum) {
        this.perPageNum = perPageNum;
    }

    public void setPullComplete(){
        // Stops the refresh spinner and reopens the scroll listener for the next load-more
        // request.
        mSwipeRefreshLayout.setRefreshing(false);
        isPullUping = false;
    }

    /**
     * 设置没有更多数据了
     */
    public void setHasNoMoreData() {
        mAdapter.setHasMoreDataAndFooter(false, true);
    }

    public void initLayoutManager(Context context){
        mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).build());
    }

    public void initLayoutManager(Context context,RecyclerView.ItemDecoration itemdecoration){
        mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(itemdecoration);
    }

    public void initLayoutManagerNoItem(Context context){
        mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    }

    public void initLayoutManager(Context context,int size){
        mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    }

    public void builder(final int method, final HttpHelper.IHttpAction action, final String urlString, final int netWorkNum){
        builder(method,action,urlString,netWorkNum,null);
    }

    /**
     * 封装好的加强版recycleview
     */
    public void builder(final int method, final HttpHelper.IHttpAction action, final String urlString, final int netWorkNum, final Class cls) {
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        mRecyclerView.setHasFixedSize(true);
        // Load-more starts enabled; a later setPullDownState(recordCount) may switch it off.
        mAdapter.setHasMoreData(true);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        //set listener of pullDown refresh layout
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and marks the request as pull-down, so the response
                // clears the old rows.
                nowPage = 1;
                isPullDown = true;
                HttpHelper.getInstance().loadData(method,urlString,action,netWorkNum,cls);
            }
        });

        //set scroll listener of recycler view to load more
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            boolean isPullUpAction = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the latest scroll direction is kept; a downward scroll (positive dy) lets
                // the next state change trigger loading.
                isPullUpAction = dy > 0 ? true : false;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isPullUpAction && !isPullUping) {
                    if (mAdapter.hasMoreData()) {
                        int lastPos = mLinearLayoutManager.findLastVisibleItemPosition();
                        // Triggers when the last visible position is the adapter's last index or
                        // beyond: with 11 items, position 10 passes since 10 > 9.
                        if (lastPos > mAdapter.getItemCount() - 2) {
                            mAdapter.setHasFooter(true);
                            isPullDown = false;
                            isPullUping = true;
                            // The page is advanced before the request, so getNowPage returns the
                            // page being fetched while it is in flight.
                            nowPage++;
                            HttpHelper.getInstance().loadData(method,urlString,action,netWorkNum,cls);
                        }
                    }
                }
            }
        });
    }
}
