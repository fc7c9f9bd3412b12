/*
 * Tests the news tab of HomeActivity, the NewsActivity detail screen and MessageActivity, with the
 * API from ApiStandIn started before each test. A screen counts as loaded once its LoadLayout
 * reports mode 37, and lists are checked by counting rows with Screens.rows while the looper is
 * advanced for paging and auto-scroll. opening(id) produces the intent NewsActivity.actionStart
 * would send for a news whose only set field is its id. Detail tests can therefore open any id,
 * including 9999, for which loading ends in mode 16.
 */
package com.velnovel.ltandroid.ui.news;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velnovel.listadapter.recyclerview.BaseLoadMoreRecyclerAdapter;
import com.velnovel.load_layout.LoadLayout;
import com.velnovel.ltandroid.ApiStandIn;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.model.NewList;
import com.velnovel.ltandroid.model.entity.New;
import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.home.HomeActivity;
import com.velnovel.ltandroid.ui.message.MessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static com.velnovel.ltandroid.Screens.refresh;
import static com.velnovel.ltandroid.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news tab, news detail and messages. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Before
    public void setUp() throws Exception {
        ApiStandIn.start();
    }

    @Test
    public void theNewsTabTurnsItsSlidesAndPagesACategoryWhoseRowsOpenTheNews() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home tab fragments are tagged with their radio button id as a string.
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.mRbNews));
        LoadLayout load = tab.getView().findViewById(R.id.mLoadLayout);
        ApiStandIn.await(() -> load.getLoadMode() == 37);
        ViewPager slides = tab.getView().findViewById(R.id.mAutoScrollPager);
        // Three slides, with one indicator dot per slide.
        assertEquals(3, slides.getAdapter().getCount());
        assertEquals(3, ((ViewGroup) tab.getView().findViewById(R.id.mCircleIndicator)).getChildCount());
        // Three seconds of looper time turn the auto-scroll pager once, from slide 0 to slide 1.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(1, slides.getCurrentItem());
        TabLayout tabs = tab.getView().findViewById(R.id.mTabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("推荐", tabs.getTabAt(0).getText());

        ViewPager pages = tab.getView().findViewById(R.id.mVpContent);
        ShadowLooper.idleMainLooper();
        // The first category page, whose child views exist once the idle above lets the pager
        // attach them.
        RecyclerView list = pages.getChildAt(0).findViewById(R.id.mRecyclerView);
        ApiStandIn.await(() -> rows(list) == 10);
        list.smoothScrollToPosition(9);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Scrolling to row 9, the last of the first load, fetches more: 10 rows become 12, so the
        // next page adds 2.
        ApiStandIn.await(() -> rows(list) == 12);
        list.scrollToPosition(0);
        // Pulling to refresh from the top reloads page one only, so the count falls back to 10.
        refresh(pages.getChildAt(0).findViewById(R.id.mSwipeRefreshLayout));
        ApiStandIn.await(() -> rows(list) == 10);

        // mList is the adapter's data; its first item is what the first child row must show.
        New first = (New) ((BaseLoadMoreRecyclerAdapter<?>) list.getAdapter()).mList.get(0);
        ShadowLooper.idleMainLooper();
        assertEquals(first.getTitle(), ((TextView) list.getChildAt(0).findViewById(R.id.mTvTitle)).getText());
        // Views are shown as the count followed by "浏览", so 120 reads "120浏览".
        assertEquals(first.getViewCount() + "浏览", ((TextView) list.getChildAt(0).findViewById(R.id.mTvScanNum)).getText());
        list.getChildAt(0).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), next.getComponent().getClassName());
        // The news reaches the detail screen as the Parcelable extra "param_bean".
        assertEquals(first.getId(), ((New) next.getParcelableExtra("param_bean")).getId());
    }

    @Test
    public void theNewsShowsItsArticleIsCollectedOnceAndShared() throws Exception {
        // Collecting needs a logged-in account; the next test shows the "请登录" refusal without one.
        ApiStandIn.freshUser(RuntimeEnvironment.getApplication());
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, opening(3)).setup().get();
        ApiStandIn.await(() -> ((LoadLayout) news.findViewById(R.id.mLoadLayout)).getLoadMode() == 37);
        assertEquals("资讯详情", ((TextView) news.findViewById(R.id.mTvCenter)).getText());
        String url = shadowOf((android.webkit.WebView) news.findViewById(R.id.mWebView)).getLastLoadedUrl();
        // The article is a WebView loading the share page for id 3 with showFooter=0.
        assertTrue(url, url.matches("http://.*/share/news\\.html\\?id=3&showFooter=0"));

        news.findViewById(R.id.mIvCollect).performClick();
        ApiStandIn.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Collecting the same news again is refused with "收藏失败", and the favourites list still
        // holds one record, for id 3.
        news.findViewById(R.id.mIvCollect).performClick();
        ApiStandIn.await(() -> "收藏失败".equals(ShadowToast.getTextOfLatestToast()));
        NewList mine = ApiStandIn.call(HttpHelper.Method.POST, API.URL_NEWS_FAVORITE_LIST, NewList.class, "page", "1", "perPage", "10");
        assertEquals(1, mine.getRecordCount());
        assertEquals(3, mine.getNews().get(0).getId());

        news.findViewById(R.id.mIvShare).performClick();
        // The share dialog's first item is chosen, and the toast "分享成功" marks success.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ApiStandIn.await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theNewsRefusesToCollectOrShareBeforeItIsLoadedAndToCollectWhenLoggedOut() throws Exception {
        NewsActivity missing = Robolectric.buildActivity(NewsActivity.class, opening(9999)).setup().get();
        // For id 9999 loading ends in mode 16, and then both buttons refuse with the same toast.
        ApiStandIn.await(() -> ((LoadLayout) missing.findViewById(R.id.mLoadLayout)).getLoadMode() == 16);
        missing.findViewById(R.id.mIvCollect).performClick();
        assertEquals("网络延迟，请稍等", ShadowToast.getTextOfLatestToast());
        // Both taps show the same text, so clearing toasts makes the next assertion depend on the
        // share tap alone.
        ShadowToast.reset();
        missing.findViewById(R.id.mIvShare).performClick();
        assertEquals("网络延迟，请稍等", ShadowToast.getTextOfLatestToast());
        // The refused share opens no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // This test never logs in, so even a loaded news refuses to collect with "请登录".
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, opening(3)).setup().get();
        ApiStandIn.await(() -> ((LoadLayout) news.findViewById(R.id.mLoadLayout)).getLoadMode() == 37);
        news.findViewById(R.id.mIvCollect).performClick();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMessagesShowNoneAndGoBack() {
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertEquals("消息", ((TextView) messages.findViewById(R.id.mTvCenter)).getText());
        // The message list starts with no items.
        assertEquals(0, ((RecyclerView) messages.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        messages.findViewById(R.id.mImLeftIcon).performClick();
        assertTrue(messages.isFinishing());
    }

    /** The intent NewsActivity.actionStart sends for the news with this id. */
    static Intent opening(int id) {
        // A bare caller is built only to capture the intent actionStart sends.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Gson builds a New from JSON holding only the id, such as {"id":3} for opening(3).
        NewsActivity.actionStart(caller, new Gson().fromJson("{\"id\":" + id + "}", New.class));
        return shadowOf(caller).getNextStartedActivity();
    }
}
