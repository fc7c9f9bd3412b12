/*
 * Robolectric tests of the events tab on the home screen, the event detail screen and the
 * ticket-order screen. Each test starts ApiStandIn first, then drives real activities through
 * clicks, idling the main looper and calling ApiStandIn.await before it asserts on views, toasts,
 * dialogs and started intents. The private helpers build on each other: open starts EventActivity
 * for an id through actionStart, loaded also waits for its load layout, and ordering clicks next
 * on a loaded event to build the order screen. GlobalVariable.CITY is static state that these
 * tests change and tearDown puts back.
 */
package com.velnovel.ltandroid.ui.event;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velnovel.listadapter.recyclerview.BaseLoadMoreRecyclerAdapter;
import com.velnovel.load_layout.LoadLayout;
import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.ApiStandIn;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.model.PromoteList;
import com.velnovel.ltandroid.model.entity.SlidesBean;
import com.velnovel.ltandroid.model.event.EventHome;
import com.velnovel.ltandroid.model.entity.Promote;
import com.velnovel.ltandroid.model.event.EventShow;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.param.GlobalVariable;
import com.velnovel.ltandroid.ui.home.HomeActivity;
import com.velnovel.ltandroid.ui.home.adapter.AutoScrollPagerAdapter;
import com.velnovel.ltandroid.utils.RelativeDateFormat;

import org.junit.After;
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
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.velnovel.ltandroid.Screens.refresh;
import static com.velnovel.ltandroid.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The events tab, event detail and ordering tickets. */
@RunWith(RobolectricTestRunner.class)
public class EventTest {

    @Before
    public void setUp() throws Exception {
        ApiStandIn.start();
    }

    @After
    public void tearDown() {
        // CITY is a static that lives across tests, and the first test leaves it on another city,
        // so it is reset here for whatever runs next.
        GlobalVariable.CITY = "全国";
    }

    @Test
    public void theEventsTabTurnsItsSlidesAndPagesTheCitysEventsWhoseRowsOpenTheEvent() throws Exception {
        // Set explicitly so the first page lists events for the same value that tearDown restores.
        GlobalVariable.CITY = "全国";
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.mRbEvent).performClick();
        ShadowLooper.idleMainLooper();
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.mRbEvent));
        ViewPager slides = tab.getView().findViewById(R.id.mAutoScrollPager);
        RecyclerView list = tab.getView().findViewById(R.id.mRecyclerView);
        // Two slides and a first page of ten rows are expected, and the indicator then holds one
        // child per slide.
        ApiStandIn.await(() -> slides.getAdapter().getCount() == 2 && rows(list) == 10);
        assertEquals(2, ((ViewGroup) tab.getView().findViewById(R.id.mCircleIndicator)).getChildCount());
        // Idling three seconds lets the auto-scroll advance once, from page 0 to page 1.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(1, slides.getCurrentItem());

        // Scrolling to the last of the ten rows triggers load-more, and the next page adds one
        // row, for 11 in all.
        list.smoothScrollToPosition(9);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ApiStandIn.await(() -> rows(list) == 11);
        // The city is read when the list reloads, so changing the global before the refresh leaves
        // the reloaded first page with just that city's 2 events.
        GlobalVariable.CITY = "北京";
        list.scrollToPosition(0);
        refresh(tab.getView().findViewById(R.id.mSwipeRefreshLayout));
        ApiStandIn.await(() -> rows(list) == 2);

        // Reads the adapter's backing list directly so the row texts can be compared to the
        // entity; the price is expected as String.valueOf of the number.
        Promote first = (Promote) ((BaseLoadMoreRecyclerAdapter<?>) list.getAdapter()).mList.get(0);
        // Idles so the rows for the refreshed data are bound before child 0 is read.
        ShadowLooper.idleMainLooper();
        View row = list.getChildAt(0);
        assertEquals(first.getName(), ((TextView) row.findViewById(R.id.mTvTitle)).getText());
        assertEquals(first.getPromoteAddress(), ((TextView) row.findViewById(R.id.mTvLocation)).getText());
        assertEquals(String.valueOf(first.getPrice()), ((TextView) row.findViewById(R.id.mTvPrice)).getText());
        row.performClick();
        // Robolectric only records started intents, so the check is on the intent: its target
        // class and the Promote passed under "param_bean".
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(EventActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first.getId(), ((Promote) next.getParcelableExtra("param_bean")).getId());
    }

    @Test
    public void slidesGivenAgainReplaceThePagesShown() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.mRbEvent).performClick();
        ShadowLooper.idleMainLooper();
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.mRbEvent));
        ViewPager slides = tab.getView().findViewById(R.id.mAutoScrollPager);
        ApiStandIn.await(() -> slides.getAdapter().getCount() == 2);
        ShadowLooper.idleMainLooper();
        // The second slide is fetched straight from the home API with ApiStandIn.call, apart from
        // the screen, and then handed to addList as a one-item list.
        SlidesBean second = ApiStandIn.call(HttpHelper.Method.GET, API.URL_PROMOTE_HOME, EventHome.class).getSlides().get(1);
        ((AutoScrollPagerAdapter) slides.getAdapter()).addList(Collections.singletonList(second));
        ShadowLooper.idleMainLooper();
        List<String> shown = new ArrayList<>();
        // The tab's child fragments can include pages that are no longer in the pager, so only
        // pages whose view is attached to the pager count; each page's image comes from its
        // "arg_image_url" argument.
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            if (page.getView() != null && page.getView().getParent() == slides) {
                shown.add(page.getArguments().getString("arg_image_url"));
            }
        }
        // Exactly one page showing the new slide's file path means the two earlier pages were
        // replaced, not appended to.
        assertEquals(Collections.singletonList(second.getFilePath()), shown);
    }

    @Test
    public void theEventShowsItsPageIsCollectedOnceSharedAndLeadsToTheOrder() throws Exception {
        // The later check that the favorite list holds exactly event 1 depends on this user having
        // no other favorites.
        ApiStandIn.freshUser(RuntimeEnvironment.getApplication());
        EventActivity event = loaded(1);
        assertEquals("活动详情", ((TextView) event.findViewById(R.id.mTvCenter)).getText());
        String url = shadowOf((WebView) event.findViewById(R.id.mWebView)).getLastLoadedUrl();
        // The WebView loads the share page for the event's id, on any host.
        assertTrue(url, url.matches("http://.*/share/promote\\.html\\?id=1"));

        // The first tap collects and the second tap on the same event yields the other toast text;
        // the favorite list fetched afterwards still holds event 1 just once.
        event.findViewById(R.id.mIvCollect).performClick();
        ApiStandIn.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        event.findViewById(R.id.mIvCollect).performClick();
        ApiStandIn.await(() -> "收藏失败".equals(ShadowToast.getTextOfLatestToast()));
        PromoteList mine = ApiStandIn.call(HttpHelper.Method.POST, API.URL_EVENT_FAVORITE_LIST, PromoteList.class, "page", "1", "perPage", "10");
        assertEquals(1, mine.getPromotes().size());
        assertEquals(1, mine.getPromotes().get(0).getId());

        event.findViewById(R.id.mIvShare).performClick();
        // Sharing opens a list dialog; its first item is chosen and the share's toast is awaited.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ApiStandIn.await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        // Next passes an EventShow, not the Promote, under "param_bean", and its promote carries
        // the event's name.
        event.findViewById(R.id.mTvNext).performClick();
        Intent next = shadowOf(event).getNextStartedActivity();
        assertEquals(EventAddOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("冬季摄影沙龙", ((EventShow) next.getParcelableExtra("param_bean")).getPromote().getName());
    }

    @Test
    public void theEventRefusesToCollectOrShareBeforeItIsLoadedAndToCollectWhenLoggedOut() throws Exception {
        // Event 9999 never reaches the loaded state: the wait is for load mode 16 rather than the
        // 37 that loaded waits for.
        EventActivity missing = open(9999);
        ApiStandIn.await(() -> ((LoadLayout) missing.findViewById(R.id.mLoadLayout)).getLoadMode() == 16);
        missing.findViewById(R.id.mIvCollect).performClick();
        assertEquals("网络延迟，请稍等", ShadowToast.getTextOfLatestToast());
        // Resetting the toasts makes the next check see a toast raised by the share tap, not the
        // one left over from the collect tap.
        ShadowToast.reset();
        missing.findViewById(R.id.mIvShare).performClick();
        assertEquals("网络延迟，请稍等", ShadowToast.getTextOfLatestToast());
        // No dialog appeared, so sharing was refused before its chooser opened.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Event 1 loads, but no user is logged in within this test, so collecting asks for a login
        // instead.
        loaded(1).findViewById(R.id.mIvCollect).performClick();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOrderShowsTheEventCountsWithTheButtonsAndLeadsToThePayScreen() throws Exception {
        EventAddOrderActivity order = ordering(1);
        assertEquals("活动购票", ((TextView) order.findViewById(R.id.mTvCenter)).getText());
        assertEquals("冬季摄影沙龙", ((TextView) order.findViewById(R.id.mTvTitle)).getText());
        // The price unit is the yuan sign plus the event's price, 99 for event 1.
        assertEquals("¥99", ((TextView) order.findViewById(R.id.mTvPriceUnit)).getText());
        // The time is formatted with RelativeDateFormat, so the expected text follows the
        // formatter rather than a fixed string.
        assertEquals(new RelativeDateFormat().format("2027-01-16 14:00:00"), ((TextView) order.findViewById(R.id.mTvTime)).getText());
        assertEquals("北京市朝阳区建国路88号", ((TextView) order.findViewById(R.id.mTvLocation)).getText());
        // The count starts at 1, where minus is disabled.
        assertFalse(order.findViewById(R.id.mIvMinus).isEnabled());

        // Two adds take the count from 1 to 3, for a total of 3 × 99 = 297; one minus gives 2 × 99
        // = 198, and minus stays enabled while the count is above 1.
        order.findViewById(R.id.mIvAdd).performClick();
        order.findViewById(R.id.mIvAdd).performClick();
        assertCount(order, "3", "合计：¥297");
        assertTrue(order.findViewById(R.id.mIvMinus).isEnabled());
        order.findViewById(R.id.mIvMinus).performClick();
        assertCount(order, "2", "合计：¥198");

        order.findViewById(R.id.mTvDone).performClick();
        assertEquals(EventPayActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTypedCountIsKeptBetweenOneAndAHundredWithoutLeadingZeros() throws Exception {
        // Event 3 costs 59, as the totals below show.
        EventAddOrderActivity order = ordering(3);
        EditText count = order.findViewById(R.id.mEtOrderCount);
        // "150" is clamped to the maximum of 100 with a toast, giving 100 × 59 = 5900, and add is
        // disabled at the cap.
        count.setText("150");
        assertCount(order, "100", "合计：¥5900");
        assertEquals("超出最大购买数量,最多购买100份", ShadowToast.getTextOfLatestToast());
        assertFalse(order.findViewById(R.id.mIvAdd).isEnabled());
        // "0" and an empty field both become 1 (59), and leading zeros are dropped: "05" gives 5
        // (295) and "012" gives 12 (708).
        count.setText("0");
        assertCount(order, "1", "合计：¥59");
        assertFalse(order.findViewById(R.id.mIvMinus).isEnabled());
        count.setText("05");
        assertCount(order, "5", "合计：¥295");
        count.setText("012");
        assertCount(order, "12", "合计：¥708");
        count.setText("");
        assertCount(order, "1", "合计：¥59");
    }

    /**
     * Compares the count field and the total as strings, so formatting such as leading zeros
     * matters.
     */
    private static void assertCount(Activity order, String count, String total) {
        assertEquals(count, ((EditText) order.findViewById(R.id.mEtOrderCount)).getText().toString());
        assertEquals(total, ((TextView) order.findViewById(R.id.mTvPayAmount)).getText().toString());
    }

    /** The order screen as the event's "next" opens it. */
    private static EventAddOrderActivity ordering(int id) throws Exception {
        // The event must be loaded before next carries its EventShow; the intent recorded from
        // that click then builds the order screen, because Robolectric does not start it.
        EventActivity event = loaded(id);
        event.findViewById(R.id.mTvNext).performClick();
        return Robolectric.buildActivity(EventAddOrderActivity.class, shadowOf(event).getNextStartedActivity()).setup().get();
    }

    private static EventActivity loaded(int id) throws Exception {
        EventActivity event = open(id);
        // Load mode 37 is what these tests wait for before reading an event's views.
        ApiStandIn.await(() -> ((LoadLayout) event.findViewById(R.id.mLoadLayout)).getLoadMode() == 37);
        return event;
    }

    /** The event screen as EventActivity.actionStart opens it for the event with this id. */
    private static EventActivity open(int id) {
        // A bare Activity acts as the caller so the intent from actionStart can be taken from its
        // shadow; the Promote is built from JSON holding only the id.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        EventActivity.actionStart(caller, new Gson().fromJson("{\"id\":" + id + "}", Promote.class));
        return Robolectric.buildActivity(EventActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }
}
