/*
 * Shows a paged product list for one category, with sorting and optional brand and category
 * filters. requestData sends three GETs, setLoadParams adds each request's query parameters by
 * request number, and onDataLoaded sends each response to its target: the product page goes to the
 * list and load layout, and the brand and category lists go to the two popup adapters. A tap on a
 * popup row comes back as an RxBus message, which sets categoryId or trademarkId and reloads the
 * products. A sort change sets type and reloads. The bus subscription made in initListener is
 * released in onDestroy.
 */
package com.velnovel.ltandroid.ui.products;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velnovel.load_layout.LoadMode;
import com.velnovel.load_layout.RetryInterface;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.base.BaseActivity;
import com.velnovel.ltandroid.databinding.ActivityProductListBinding;
import com.velnovel.ltandroid.helper.NavBarHelper;
import com.velnovel.ltandroid.helper.SwipeRecyclerHelper;
import com.velnovel.ltandroid.model.CategoryList;
import com.velnovel.ltandroid.model.ProductList;
import com.velnovel.ltandroid.model.TrademarkList;
import com.velnovel.ltandroid.model.entity.Category;
import com.velnovel.ltandroid.model.entity.Product;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.network.HttpNumber;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.message.MessageActivity;
import com.velnovel.ltandroid.ui.products.adapter.CategoryAdapter;
import com.velnovel.ltandroid.ui.products.adapter.ProductListAdapter;
import com.velnovel.ltandroid.ui.products.adapter.SubscriptionAdapter;
import com.velnovel.ltandroid.ui.products.message.CategoryMessage;
import com.velnovel.ltandroid.ui.products.message.SubscriptionMessage;
import com.velnovel.ltandroid.ui.products.view.ProductPopup;
import com.velnovel.ltandroid.utils.LogUtils;
import com.velnovel.ltandroid.utils.RxBus;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Lists products of the category passed in via actionStart. Request NET_WORK_ONE loads the product page,
 * NET_WORK_TWO loads the brand list and NET_WORK_THREE loads the category list for the two popups.
 */
public class ProductListActivity extends BaseActivity<ActivityProductListBinding> {

    /**
     * Intent extra key: actionStart stores the Category under it and initExtraIntent reads it
     * back.
     */
    private static final String PARAM_BEAN = "PARAM_BEAN";

    /**
     * Both popups are built in initView and get their adapters in initAdapter, so initView must
     * run before initAdapter. The subscription popup lists brands and the category popup lists
     * categories.
     */
    private ProductPopup subscriptionPopup, categoryPopup;

    private NavBarHelper navBarHelper;
    /**
     * Joins the swipe layout, recycler and product adapter, and supplies the page number and page
     * size that setLoadParams sends.
     */
    private SwipeRecyclerHelper helper;
    private ProductListAdapter<Product> adapter;
    private SubscriptionAdapter<TrademarkList.TrademarksBean> subscriptionAdapter;
    private CategoryAdapter<CategoryList.CategoriesBean> categoryAdapter;

    /**
     * The category from the intent; its id seeds categoryId and is always used for the
     * category-list request.
     */
    private Category category;

    /**
     * These are the filters sent with the product request. categoryId starts as the intent
     * category's id and is replaced by each CategoryMessage. trademarkId stays null until a
     * SubscriptionMessage arrives, and while it is null or empty no trademarkId parameter is sent.
     */
    private String categoryId, trademarkId;

    /**
     * Sort codes sent as orderBy; choosing the price button, for example, sends orderBy=3.
     */
    private interface TypeChange {
        int HOT_SCAN = 4, COLLECTION_NUM = 1, PUBLIC_TIME = 2, PRICE_NUM = 3;
    }

    /**
     * Starts at HOT_SCAN, so the first load sends orderBy=4.
     */
    private int type = TypeChange.HOT_SCAN;

    /**
     * Created in initListener and unsubscribed in onDestroy.
     */
    private Subscription subscription;

    @Override
    protected int initContentView() {
        return R.layout.activity_product_list;
    }

    @Override
    protected void initExtraIntent() {
        // The activity must be started with this extra, as actionStart does, because category is
        // dereferenced on the next line.
        category = this.getIntent().getParcelableExtra(PARAM_BEAN);
        categoryId = String.valueOf(category.getId());
    }

    @Override
    protected void initView() {
        // The title is the category name, and clicks on the toolbar icons are handled in
        // normalOnClick.
        navBarHelper = new NavBarHelper.Builder()
                .builderActivity(this)
                .builderClickLister(this)
                .builderToolbar(binding.mTitle)
                .builderCenterString(category.getName())
                .builderLeftIcon(R.drawable.select_back_btn)
                .builderRightIcon(R.drawable.select_home_message)
                .createNormal();
        subscriptionPopup = new ProductPopup(this);
        categoryPopup = new ProductPopup(this);
    }

    @Override
    protected void initAdapter() {
        adapter = new ProductListAdapter<>(this);
        // The helper gets the same URL, request number and response class that this class uses in
        // its own product GET calls.
        helper = new SwipeRecyclerHelper(binding.mSwipeRefreshLayout, binding.mRecyclerView, adapter);
        helper.initLayoutManager(this);
        helper.builder(HttpHelper.Method.GET, this, API.URL_PRODUCT_LIST,
                HttpNumber.NET_WORK_ONE, ProductList.class);

        // Tapping a row in either adapter posts an RxBus message, which is handled in
        // initListener.
        subscriptionAdapter = new SubscriptionAdapter<>(this);
        categoryAdapter = new CategoryAdapter<>(this);
        subscriptionPopup.setAdapter(subscriptionAdapter);
        categoryPopup.setAdapter(categoryAdapter);
    }

    @Override
    protected void initListener() {
        //sort加载排序
        binding.mRgSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to a sort code. An unmatched id leaves type unchanged
                // but still reloads.
                switch (checkedId) {
                    case R.id.mRbHotScan:
                        type = TypeChange.HOT_SCAN;
                        break;
                    case R.id.mRbCollectionNum:
                        type = TypeChange.COLLECTION_NUM;
                        break;
                    case R.id.mRbPublicTime:
                        type = TypeChange.PUBLIC_TIME;
                        break;
                    case R.id.mRbPriceNum:
                        type = TypeChange.PRICE_NUM;
                        break;
                }
                // Shows the loading state, sets the helper's pull-down flag and reloads the
                // products with the current type, categoryId and trademarkId.
                binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
                helper.setPullDown(true);
                GET(API.URL_PRODUCT_LIST, HttpNumber.NET_WORK_ONE, ProductList.class);
                binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
            }
        });

        // These listeners only recolor the button text; the sort code itself is set by the group
        // listener above.
        setChangeListener(binding.mRbHotScan,
                binding.mRbPriceNum,
                binding.mRbPublicTime,
                binding.mRbCollectionNum);

        //消息
        subscription = RxBus.handleMessage(new Action1() {
            @Override
            public void call(Object o) {
                // The messages come from CategoryAdapter and SubscriptionAdapter row taps. Each
                // branch closes its popup, stores the chosen id and reloads. The two filters add
                // up: a chosen brand stays in effect when the category changes, and the other way
                // round.
                if (o instanceof CategoryMessage) {
                    helper.setPullDown(true);
                    binding.mLoadLayout.setLoadMode(LoadMode.LOADING);

                    CategoryMessage message = (CategoryMessage) o;
                    categoryPopup.dismiss();
                    categoryId = message.id;
                    GET(API.URL_PRODUCT_LIST, HttpNumber.NET_WORK_ONE, ProductList.class);
                }
                if (o instanceof SubscriptionMessage) {
                    helper.setPullDown(true);
                    binding.mLoadLayout.setLoadMode(LoadMode.LOADING);

                    subscriptionPopup.dismiss();
                    SubscriptionMessage message = (SubscriptionMessage) o;
                    trademarkId = message.id;
                    GET(API.URL_PRODUCT_LIST, HttpNumber.NET_WORK_ONE, ProductList.class);
                }
            }
        });
        //选择品牌按钮
        binding.mLlSubscription.setOnClickListener(this);
        //选择分类按钮
        binding.mLlCategory.setOnClickListener(this);
        //品牌PopupWindow消失设置
        subscriptionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Re-enables the arrow icon that normalOnClick disabled when it opened this popup.
                binding.mIvSubscription.setEnabled(true);
            }
        });
        //分类popupWindow消失设置
        categoryPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Same as for the brand popup: the icon's enabled state follows whether the
                // category popup is open.
                binding.mIvCategory.setEnabled(true);
            }
        });
        binding.mLoadLayout.setRetryInterface(new RetryInterface() {
            @Override
            public void onRetryLoadListener() {
                // A retry repeats only the product request; the brand and category lists are not
                // requested again.
                binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
                GET(API.URL_PRODUCT_LIST, HttpNumber.NET_WORK_ONE, ProductList.class);
            }
        });
    }

    @Override
    protected void requestData() {
        // All three requests go out together; onDataLoaded tells their responses apart by request
        // number, not by arrival order.
        binding.mLoadLayout.setLoadMode(LoadMode.LOADING);
        GET(API.URL_PRODUCT_LIST, HttpNumber.NET_WORK_ONE, ProductList.class);
        GET(API.URL_TRADEMARK_LIST, HttpNumber.NET_WORK_TWO, TrademarkList.class);
        GET(API.URL_CATEGORY_LIST, HttpNumber.NET_WORK_THREE, CategoryList.class);
    }

    @Override
    public void setLoadParams(HttpBuilder builder, int netWorkNum) {
        // In the default state the product request sends orderBy=4, categoryId set to the intent
        // id, and page and perPage from the helper. NET_WORK_TWO adds no parameters.
        switch (netWorkNum) {
            case HttpNumber.NET_WORK_ONE:
                builder.setParam("orderBy", String.valueOf(type));
                builder.setParam("categoryId", categoryId);
                builder.setParam("page", String.valueOf(helper.getNowPage()));
                builder.setParam("perPage", String.valueOf(helper.getPerPageNum()));
                if (!TextUtils.isEmpty(trademarkId)) {
                    builder.setParam("trademarkId", trademarkId);
                }
                break;
            case HttpNumber.NET_WORK_THREE:
                // Uses the intent category rather than categoryId, so the category list is always
                // asked for the starting category.
                builder.setParam("categoryId", String.valueOf(category.getId()));
                break;
        }
    }

    @Override
    public <T> void onDataLoaded(boolean isSucceed, T response, int netWorkNum, Exception error) {
        switch (netWorkNum) {
            case HttpNumber.NET_WORK_ONE:
                // Runs before the outcome is checked, so the helper's pull state ends on both
                // success and failure.
                helper.setPullComplete();
                if (!isSucceed) {
                    // Load mode ERROR is used for both a transport failure and a server-side failure.
                    // Mode NO_DATA means an empty result and mode SUCCESS means data is shown.
                    binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                    LogUtils.e("ProductList" + error.getMessage());
                    return;
                }
                ProductList bean = (ProductList) response;
                if (bean.isSuccess()) {
                    List<Product> list = bean.getProduct();
                    // A null or empty list shows NO_DATA. Otherwise the helper gets the total
                    // record count before the items are added.
                    if (list != null && list.size() > 0) {
                        helper.setPullDownState(bean.getRecordCount());
                        adapter.addDatas(bean.getProduct());
                        binding.mLoadLayout.setLoadMode(LoadMode.SUCCESS);
                    } else {
                        binding.mLoadLayout.setLoadMode(LoadMode.NO_DATA);
                    }
                } else {
                    binding.mLoadLayout.setLoadMode(LoadMode.ERROR);
                }
                break;
            case HttpNumber.NET_WORK_TWO:
                // A failed brand or category request is only logged, and that popup keeps whatever
                // its adapter already holds.
                if (!isSucceed) {
                    LogUtils.e("TrademarkList" + error.getMessage());
                    return;
                }
                TrademarkList trademarkList = (TrademarkList) response;
                if (trademarkList.isSuccess()) {
                    List<TrademarkList.TrademarksBean> list = trademarkList.getTrademarks();
                    if (list != null && list.size() > 0) {
                        subscriptionAdapter.addDatas(list);
                    }
                }
                break;
            case HttpNumber.NET_WORK_THREE:
                if (!isSucceed) {
                    LogUtils.e("CategoryList" + error.getMessage());
                    return;
                }
                CategoryList categoryList = (CategoryList) response;
                if (categoryList.isSuccess()) {
                    List<CategoryList.CategoriesBean> list = categoryList.getCategories();
                    if (list != null && list.size() > 0) {
                        categoryAdapter.addDatas(list);
                    }
                }
                break;
        }
    }

    @Override
    protected void normalOnClick(View v) {
        // Opening a filter popup anchors it at the clicked bar and disables its arrow icon until
        // the dismiss listener enables it again.
        switch (v.getId()) {
            case R.id.mImLeftIcon:
                finish();
                break;
            case R.id.mLlSubscription:
                subscriptionPopup.showPopupWindow(v);
                binding.mIvSubscription.setEnabled(false);
                break;
            case R.id.mLlCategory:
                categoryPopup.showPopupWindow(v);
                binding.mIvCategory.setEnabled(false);
                break;
            case R.id.mIvRightIcon:
                MessageActivity.actionStart(this);
                break;
        }
    }

    /**
     * Checked buttons show color_FF00DBB1 and unchecked ones color_3F3F3F. A switch fires this for
     * both the newly checked and the unchecked button.
     */
    private void setChangeListener(RadioButton... buttons) {
        for (RadioButton radioButton : buttons) {
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    buttonView.setTextColor(getResources().getColor(
                            isChecked ? R.color.color_FF00DBB1 : R.color.color_3F3F3F));
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Stops RxBus messages from reaching this activity after it is destroyed.
        subscription.unsubscribe();
        super.onDestroy();
    }

    /**
     * The only entry point shown that puts the Category extra initExtraIntent needs; Category is
     * passed as a Parcelable.
     */
    public static void actionStart(Context context, Category category) {
        Intent intent = new Intent(context, ProductListActivity.class);
        intent.putExtra(PARAM_BEAN, category);
        context.startActivity(intent);
    }
}
