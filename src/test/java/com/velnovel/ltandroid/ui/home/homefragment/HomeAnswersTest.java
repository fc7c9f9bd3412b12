/*
 * Robolectric tests of the Q&A tab on the home screen, where each question category has a pager
 * page holding a paged question list. openCategory opens the tab, turns the pager to a category
 * and stores the home activity and tab fragment in fields that the tests then read. ask posts
 * questions through ApiStandIn so the paging test has enough rows to fill two pages.
 */
package com.velnovel.ltandroid.ui.home.homefragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.velnovel.listadapter.recyclerview.BaseLoadMoreRecyclerAdapter;
import com.velnovel.ltandroid.ApiStandIn;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.model.answers.QuestionList;
import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.model.entity.Question;
import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.answers.AnswersQuestionsActivity;
import com.velnovel.ltandroid.ui.answers.AnswersQuestionsAddActivity;
import com.velnovel.ltandroid.ui.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.velnovel.ltandroid.Screens.refresh;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Q&A tab: one page a question category, each listing its questions. */
@RunWith(RobolectricTestRunner.class)
public class HomeAnswersTest {

    /**
     * Set by openCategory and read by the test that called it.
     */
    private HomeActivity home;
    private Fragment tab;

    @Before
    public void setUp() throws Exception {
        ApiStandIn.start();
    }

    @Test
    public void theTabShowsTheCategoriesTheirQuestionsAndOpensAQuestionAndAsking() throws Exception {
        final RecyclerView list = openCategory(7);
        TabLayout tabs = tab.getView().findViewById(R.id.mTabLayout);
        // Four category tabs are expected, with their names checked at positions 0 and 2.
        assertEquals(4, tabs.getTabCount());
        assertEquals("选购", tabs.getTabAt(0).getText().toString());
        assertEquals("维修", tabs.getTabAt(2).getText().toString());

        // Waits for rows; the clicked row's title must match the Question passed under
        // "param_bean".
        ApiStandIn.await(() -> list.getChildCount() > 0);
        TextView title = list.getChildAt(0).findViewById(R.id.mTvTitle);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AnswersQuestionsActivity.class.getName(), next.getComponent().getClassName());
        Question question = next.getParcelableExtra("param_bean");
        assertEquals(title.getText().toString(), question.getTitle());

        tab.getView().findViewById(R.id.mIvAdd).performClick();
        assertEquals(AnswersQuestionsAddActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCategoryPagesOnScrollAndARefreshStartsAgainFromTheNewest() throws Exception {
        // Logs in and asks 11 questions in category 8, more than one page of 10, so a second page
        // exists.
        ApiStandIn.login(RuntimeEnvironment.getApplication(), "13800000002", "123456");
        for (int i = 0; i < 11; i++) {
            ask("翻页问题 " + i);
        }
        final RecyclerView list = openCategory(8);
        final BaseLoadMoreRecyclerAdapter<?> adapter = (BaseLoadMoreRecyclerAdapter<?>) list.getAdapter();
        ApiStandIn.await(() -> adapter.getBasicItemCount() == 10);

        // Scrolling far past the end and idling three seconds triggers load-more. The total is
        // read from the API, so the expected count is that total capped at two pages: a total of
        // 11 gives 11, and a total of 30 gives 20.
        list.smoothScrollBy(0, 100000);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        final int total = ApiStandIn.call(HttpHelper.Method.GET, API.URL_QUESTIOON_LIST, QuestionList.class,
                "categoryId", "8").getRecordCount();
        ApiStandIn.await(() -> adapter.getBasicItemCount() == Math.min(total, 20));

        // After one more question is asked, a refresh reloads from the first page: the list goes
        // back to 10 rows, with the newest at index 0.
        String newest = ask("刷新后的问题");
        refresh((SwipeRefreshLayout) list.getParent());
        ApiStandIn.await(() -> adapter.getBasicItemCount() == 10);
        assertEquals(newest, ((Question) adapter.mList.get(0)).getTitle());
    }

    /** Opens the Q&A tab of the home screen and turns to the category's page; returns its list. */
    private RecyclerView openCategory(int categoryId) throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.mRbAnswers).performClick();
        ShadowLooper.idleMainLooper();
        tab = home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.mRbAnswers));
        final TabLayout tabs = tab.getView().findViewById(R.id.mTabLayout);
        // Waits for all four categories, then turns the pager to index categoryId − 5, so category
        // 7 is page 2 and category 8 is page 3.
        ApiStandIn.await(() -> tabs.getTabCount() == 4);
        ((ViewPager) tab.getView().findViewById(R.id.mVpContent)).setCurrentItem(categoryId - 5);
        ShadowLooper.idleMainLooper();
        // Pages are matched by their "categoryId" argument, not by position, and the test fails if
        // none matches.
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            if (page.getArguments().getInt("categoryId") == categoryId) {
                return page.getView().findViewById(R.id.mRecyclerView);
            }
        }
        throw new AssertionError("no page for category " + categoryId);
    }

    /** Asks a question in category 8 as the logged-in user; returns its title. */
    private static String ask(String title) throws Exception {
        // Asserted to succeed so that a failed post stops the test here instead of skewing the
        // page counts.
        assertTrue(ApiStandIn.call(HttpHelper.Method.POST, API.URL_QUESTIOON_ADD, BaseEntity.class,
                "title", title, "content", "内容", "categoryIds", "8").isSuccess());
        return title;
    }
}
