/*
 * Drives the product screens under Robolectric against the ApiStandIn server: the products tab of
 * the home screen, a category's product list with its sort and filters, a product page with its
 * detail and quote pages, and the add-quote screen. Each screen is opened through start, which
 * lets the screen's own actionStart build the intent, so the extras read are the ones the app
 * sends. Because answers arrive asynchronously, checks on loaded content poll through
 * ApiStandIn.await or titles instead of reading views at once. Logging in and adding quotes change
 * server state that other tests may see, so quote checks look for named rows rather than exact
 * lists.
 */
package com.velnovel.ltandroid.ui.products;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velnovel.load_layout.LoadLayout;
import com.velnovel.ltandroid.ApiStandIn;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.model.entity.Category;
import com.velnovel.ltandroid.model.entity.Product;
import com.velnovel.ltandroid.param.GlobalVariable;
import com.velnovel.ltandroid.ui.home.HomeActivity;
import com.velnovel.ltandroid.ui.products.fragment.ProductPriceFragment;
import com.velnovel.ltandroid.ui.user.AnotherPersonActivity;
import com.zaaach.citypicker.CityPickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The product tab, a product list, a product, its quotes and adding a quote. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

    /**
     * Product JSON for the first phone of the seeded category; Gson fills only id and name. It is
     * shared so the quotes test can reopen the same product after changing the city.
     */
    private static final String PHONE = "{\"id\":\"1\",\"name\":\"星河S10 智能手机\"}";

    @Before
    public void setUp() throws Exception {
        // Every screen below loads from ApiStandIn, so it is started before any activity is built.
        ApiStandIn.start();
        // Reset here because the quotes test changes the global city through the picker and the
        // quote list depends on it; without the reset, a test run after that one would see only
        // one city's quotes.
        GlobalVariable.CITY = "全国";
    }

    @Test
    public void theTabShowsCategoriesInThreeColumnsAndACellOpensItsList() throws Exception {
        // setup() runs create, start and resume, so the home screen is fully laid out before its
        // tab is clicked.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.mRbProducts).performClick();
        // Runs the main-looper work posted by the tab switch so the products fragment is attached
        // before its grid is looked up.
        ShadowLooper.idleMainLooper();
        final RecyclerView grid = home.findViewById(R.id.mRvContent);
        // The grid fills only after the category request answers; three children is the count the
        // test expects once loading is done.
        ApiStandIn.await(() -> grid.getChildCount() == 3);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The cell at index 1 is the category whose name the list screen must then show in its
        // header.
        grid.getChildAt(1).findViewById(R.id.mLlContent).performClick();
        // The intent the cell started is replayed into a real ProductListActivity, so the category
        // extra is read exactly as in the app.
        Activity list = Robolectric.buildActivity(ProductListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("相机", ((TextView) list.findViewById(R.id.mTvCenter)).getText().toString());
    }

    @Test
    public void aListShowsTheCategorysProductsAndARowOpensTheProduct() throws Exception {
        ProductListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        // assertRows polls, so this also waits for the first page; this order is the default sort.
        assertRows(rows, "星河S10 智能手机", "云帆A8 智能手机", "青禾K1 老人机");
        // The second row must start ProductInfoActivity with that row's Product, id 2, in the
        // param_bean extra.
        rows.getChildAt(1).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ProductInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", ((Product) next.getParcelableExtra("param_bean")).getId());
    }

    @Test
    public void theSortAndTheBrandAndSubCategoryFiltersReachTheServer() throws Exception {
        ProductListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        assertRows(rows, "星河S10 智能手机", "云帆A8 智能手机", "青禾K1 老人机");
        // The publish-time sort must reorder the same three products, so the list reloads with the
        // new order.
        list.findViewById(R.id.mRbPublicTime).performClick();
        assertRows(rows, "云帆A8 智能手机", "星河S10 智能手机", "青禾K1 老人机");
        // Opens the brand popup; pick taps a row in whichever popup was shown last.
        list.findViewById(R.id.mLlSubscription).performClick();
        pick("星河");
        assertRows(rows, "星河S10 智能手机");
        // The brand stays chosen, and 星河 makes no 老人机.
        list.findViewById(R.id.mLlCategory).performClick();
        pick("老人机");
        // No product matches both the kept brand and the chosen sub-category, so the list must
        // settle in load mode 16 instead of showing rows.
        final LoadLayout load = list.findViewById(R.id.mLoadLayout);
        ApiStandIn.await(() -> load.getLoadMode() == 16);
    }

    @Test
    public void aProductShowsItsPageAndIsCollectedAndShared() throws Exception {
        // Collecting is refused without a login, as the next test shows, so this test logs in
        // before opening the screen.
        ApiStandIn.login(RuntimeEnvironment.getApplication(), "13800000003", "123456");
        ProductInfoActivity info = openProduct("{\"id\":\"8\",\"name\":\"云帆滚筒洗衣机 10公斤\"}");
        ViewPager pages = info.findViewById(R.id.mVpContent);
        // quotes() finds the quote page by fragment type, not by this index, so only these titles
        // fix the order.
        assertEquals("详情", pages.getAdapter().getPageTitle(0));
        assertEquals("报价", pages.getAdapter().getPageTitle(1));
        final WebView web = info.findViewById(R.id.mWebView);
        // The WebView is loaded only after the product info arrives, so the test waits for any URL
        // before checking it.
        ApiStandIn.await(() -> shadowOf(web).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/share/product.html?id=8&showFooter=0"));
        info.findViewById(R.id.mIvCollect).performClick();
        ApiStandIn.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        info.findViewById(R.id.mIvShare).performClick();
        // Share opens a dialog of choices; item 0 must finish with the success toast.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ApiStandIn.await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void collectingNeedsALoginAndSharingWaitsForTheInfo() throws Exception {
        // Id 999 is not on the server, so the product info never arrives.
        ProductInfoActivity info = openProduct("{\"id\":\"999\",\"name\":\"无\"}");
        // The WebView's parent is the detail page's load layout; mode 21 is awaited as its state
        // after the request for the unknown id.
        final LoadLayout load = (LoadLayout) info.findViewById(R.id.mWebView).getParent();
        ApiStandIn.await(() -> load.getLoadMode() == 21);
        // With no info, share refuses with an immediate toast, so no wait is needed.
        info.findViewById(R.id.mIvShare).performClick();
        assertEquals("请等待数据刷新", ShadowToast.getTextOfLatestToast());
        // This test never logs in, so collect refuses at once.
        info.findViewById(R.id.mIvCollect).performClick();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theQuotesListTheCityAndOpenTheQuoterAndTheQuoteScreen() throws Exception {
        ProductInfoActivity info = openProduct(PHONE);
        View page = quotes(info);
        RecyclerView rows = page.findViewById(R.id.mRecyclerView);
        // Seed quotes of 小李 (上海) and 老王 (北京, user 1); other tests may add more.
        List<String> quoters = titles(rows, t -> t.contains("小李") && t.contains("老王"));
        assertTrue(quoters.toString(), quoters.contains("小李") && quoters.contains("老王"));
        // indexOf maps a title back to its child only while every visible row has a title view,
        // because titles skips children without one.
        rows.getChildAt(quoters.indexOf("老王")).findViewById(R.id.mIvHead).performClick();
        Intent user = shadowOf(info).getNextStartedActivity();
        assertEquals(AnotherPersonActivity.class.getName(), user.getComponent().getClassName());
        // The head in that row must open the quoter's page with user id 1 passed as a string
        // extra.
        assertEquals("1", user.getStringExtra("param_user_id"));
        page.findViewById(R.id.mLlQuote).performClick();
        // The quote button only starts ProductAddPriceActivity here; that screen has its own tests
        // below.
        assertEquals(ProductAddPriceActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        page.findViewById(R.id.mTvCity).performClick();
        Intent pick = shadowOf(info).getNextStartedActivity();
        // The city label starts the library's CityPickerActivity, which is built from that intent.
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, pick).setup().get();
        // The picker has no ids to look up, so its tree is walked by position: the content root's
        // first child, then that child's second child, the city list.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // Item 1 is picked; the city label must then read 上海.
        shadowOf((ListView) root.getChildAt(1)).performItemClick(1);
        // Robolectric does not pass results between activities, so the picker's result code and
        // intent are handed back to the product screen by hand.
        shadowOf(info).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("上海", ((TextView) page.findViewById(R.id.mTvCity)).getText().toString());
        // The city holds for the quotes loaded from then on.
        rows = quotes(openProduct(PHONE)).findViewById(R.id.mRecyclerView);
        quoters = titles(rows, t -> t.contains("小李"));
        // Only the quoter in the chosen city may remain, which shows the city reached the quote
        // request.
        assertTrue(quoters.toString(), quoters.contains("小李") && !quoters.contains("老王"));
    }

    @Test
    public void aQuoteIsAddedAndThenListed() throws Exception {
        ApiStandIn.login(RuntimeEnvironment.getApplication(), "13800000003", "123456");
        ProductAddPriceActivity add = openAddPrice();
        // The range text matches the priceMin and priceMax set in openAddPrice, 12999 and 13999,
        // joined by a hyphen.
        assertEquals("星河X9 微单相机", ((TextView) add.findViewById(R.id.mTvTitle)).getText().toString());
        assertEquals("本产品报价范围：12999-13999", ((TextView) add.findViewById(R.id.mTvPriceRange)).getText().toString());
        ((EditText) add.findViewById(R.id.mEtPrice)).setText("12500");
        add.findViewById(R.id.mBtConfirm).performClick();
        ApiStandIn.await(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // Product 4 is the one openAddPrice used, so its quote list must now hold a row for the
        // logged-in user.
        RecyclerView rows = quotes(openProduct("{\"id\":\"4\",\"name\":\"星河X9 微单相机\"}")).findViewById(R.id.mRecyclerView);
        List<String> quoters = titles(rows, t -> t.contains("张姐"));
        assertTrue(quoters.toString(), quoters.contains("张姐"));
        TextView price = rows.getChildAt(quoters.indexOf("张姐")).findViewById(R.id.mTvPrice);
        // The new row shows the amount as typed, with no formatting.
        assertEquals("12500", price.getText().toString());
    }

    @Test
    public void aQuoteWithNoAmountOrAPartYuanIsRefused() throws Exception {
        ApiStandIn.login(RuntimeEnvironment.getApplication(), "13800000003", "123456");
        ProductAddPriceActivity add = openAddPrice();
        ((EditText) add.findViewById(R.id.mEtPrice)).setText("  ");
        add.findViewById(R.id.mBtConfirm).performClick();
        // Whitespace alone is refused with a toast that is read at once, before anything is sent.
        assertEquals("请填写金额", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.mEtPrice)).setText("12.5");
        add.findViewById(R.id.mBtConfirm).performClick();
        // A decimal amount passes that check and is refused with a failure toast that carries the
        // reason, so this one is awaited.
        ApiStandIn.await(() -> "添加失败：请输入正确的价格".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ------------------------------------------------------------------ helpers

    /** Starts the screen as its actionStart does from another screen. */
    private static <A extends Activity> A start(Class<A> type, Consumer<Activity> actionStart) {
        // A bare Activity is the caller, so getNextStartedActivity returns exactly the intent
        // actionStart built.
        Activity caller = Robolectric.buildActivity(Activity.class).create().get();
        actionStart.accept(caller);
        return Robolectric.buildActivity(type, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    private static ProductListActivity openList() {
        // Category id 1 is the phone category whose three products the list tests expect.
        Category phones = new Gson().fromJson("{\"id\":1,\"name\":\"手机\"}", Category.class);
        return start(ProductListActivity.class, c -> ProductListActivity.actionStart(c, phones));
    }

    private static ProductInfoActivity openProduct(String json) {
        Product product = new Gson().fromJson(json, Product.class);
        return start(ProductInfoActivity.class, c -> ProductInfoActivity.actionStart(c, product));
    }

    private static ProductAddPriceActivity openAddPrice() {
        // priceMin and priceMax are set because the add-quote screen shows its range from this
        // product.
        Product product = new Gson().fromJson(
                "{\"id\":\"4\",\"name\":\"星河X9 微单相机\",\"priceMin\":12999,\"priceMax\":13999}", Product.class);
        return start(ProductAddPriceActivity.class, c -> ProductAddPriceActivity.actionStart(c, product));
    }

    private static View quotes(ProductInfoActivity info) {
        // Searching by type keeps the helper working whatever the page order of the ViewPager.
        for (Fragment fragment : info.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProductPriceFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no quotes page");
    }

    /** Taps the row with this name in the popup shown last. */
    private static void pick(String name) {
        // Robolectric records the application's latest popup window; its content view holds the
        // option list.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Idling lets the popup's RecyclerView lay out its rows before they are counted.
        ShadowLooper.idleMainLooper();
        RecyclerView rows = popup.findViewById(R.id.mRecyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row is itself a TextView, and contentEquals compares with its CharSequence
            // directly.
            if (name.contentEquals(((TextView) rows.getChildAt(i)).getText())) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Waits until the rows show these titles, in this order. */
    private static void assertRows(RecyclerView rows, String... expected) throws Exception {
        // titles returns the last rows it saw when the exact list never appears, so assertEquals
        // shows the difference instead of a bare timeout.
        assertEquals(Arrays.asList(expected), titles(rows, t -> t.equals(Arrays.asList(expected))));
    }

    /** The titles (or quoters) of the rows once they fulfil the condition, else as they are. */
    private static List<String> titles(final RecyclerView rows, final Predicate<List<String>> until) throws Exception {
        final List<String> titles = new ArrayList<>();
        try {
            // await throws AssertionError when the condition stays false; it is caught below so
            // the caller still gets the last snapshot.
            ApiStandIn.await(() -> {
                // Cleared on each poll so the list is a snapshot of the current children, not an
                // accumulation over polls.
                titles.clear();
                for (int i = 0; i < rows.getChildCount(); i++) {
                    TextView title = rows.getChildAt(i).findViewById(R.id.mTvTitle);
                    // Children without a title view are skipped, so indexes in the result can
                    // differ from child indexes.
                    if (title != null) {
                        titles.add(title.getText().toString());
                    }
                }
                return until.test(titles);
            });
        } catch (AssertionError timedOut) {
            // the caller's assertion shows what there is
        }
        return titles;
    }
}
