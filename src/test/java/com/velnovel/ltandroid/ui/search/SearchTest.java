/*
 * Exercises the search screen under Robolectric: its hot-word page and history, the result page
 * that replaces it, and the four per-kind result lists. SearchActivity holds a hot fragment and a
 * result fragment, and the tests read which one is hidden to tell which page shows. openSearch
 * waits for the hot page to finish loading, so every test starts from loaded hot words and
 * history. Each submission is followed by idling the main looper so fragment changes are applied
 * before checks. History is checked across destroying one activity and opening another.
 */
package com.velnovel.ltandroid.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.velnovel.load_layout.LoadLayout;
import com.velnovel.ltandroid.ApiStandIn;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.ui.answers.AnswersQuestionsActivity;
import com.velnovel.ltandroid.ui.event.EventActivity;
import com.velnovel.ltandroid.ui.news.NewsActivity;
import com.velnovel.ltandroid.ui.products.ProductInfoActivity;
import com.velnovel.ltandroid.ui.search.fragment.HotSearchFragment;
import com.velnovel.ltandroid.ui.search.fragment.ResultSearchFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching: hot words and history, the results page and the four result lists. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() throws Exception {
        // The hot words and all result lists load from ApiStandIn, so it is started before each
        // test.
        ApiStandIn.start();
    }

    @Test
    public void aWordSentByKeyboardOrButtonShowsResultsAndBackReturnsToTheHotPage() throws Exception {
        ActivityController<SearchActivity> search = openSearch();
        SearchActivity activity = search.get();
        EditText box = activity.findViewById(R.id.mEtSearch);
        box.setText("相机");
        // IME_ACTION_SEARCH is the keyboard's search key, the first of the two ways to submit.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
        assertTrue(fragment(activity, HotSearchFragment.class).isHidden());
        assertFalse(fragment(activity, ResultSearchFragment.class).isHidden());
        // While results show, the left icon returns to the hot page instead of finishing the
        // activity.
        activity.findViewById(R.id.mImLeftIcon).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(fragment(activity, HotSearchFragment.class).isHidden());
        assertFalse(activity.isFinishing());
        box.setText("冰箱");
        // The right-hand button is the second way to submit, checked after returning to the hot
        // page.
        activity.findViewById(R.id.mTvRight).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(fragment(activity, ResultSearchFragment.class).isHidden());
        // Each test destroys its controller; the restart tests rely on a new one reading what the
        // old one kept.
        search.destroy();
    }

    @Test
    public void anEmptyWordIsRefused() throws Exception {
        ActivityController<SearchActivity> search = openSearch();
        SearchActivity activity = search.get();
        ((EditText) activity.findViewById(R.id.mEtSearch)).setText("   ");
        activity.findViewById(R.id.mTvRight).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // A refused word must neither switch pages nor enter the history.
        assertTrue(fragment(activity, ResultSearchFragment.class).isHidden());
        assertEquals(0, history(activity).size());
        // With the hot page already showing, the same left icon finishes the activity.
        activity.findViewById(R.id.mImLeftIcon).performClick();
        assertTrue(activity.isFinishing());
        search.destroy();
    }

    @Test
    public void theHotWordsShowAndATappedOneIsSearched() throws Exception {
        ActivityController<SearchActivity> search = openSearch();
        SearchActivity activity = search.get();
        final ViewGroup tags = activity.findViewById(R.id.mFlowLayout);
        // The tag layout fills only after the hot-word request answers; six tags is the count
        // expected once loaded.
        ApiStandIn.await(() -> tags.getChildCount() == 6);
        TextView fridge = null;
        for (int i = 0; i < tags.getChildCount(); i++) {
            // If no tag has this text, fridge stays null and the test fails at the click below.
            if ("冰箱".contentEquals(((TextView) tags.getChildAt(i)).getText())) {
                fridge = (TextView) tags.getChildAt(i);
            }
        }
        fridge.performClick();
        ShadowLooper.idleMainLooper();
        // A tapped tag puts its word in the box and runs the search.
        assertEquals("冰箱", ((EditText) activity.findViewById(R.id.mEtSearch)).getText().toString());
        assertFalse(fragment(activity, ResultSearchFragment.class).isHidden());
        search.destroy();
    }

    @Test
    public void aSearchedWordIsKeptOnceListedTappedAndKeptAcrossARestart() throws Exception {
        ActivityController<SearchActivity> search = openSearch();
        SearchActivity activity = search.get();
        // The first word is sent again after another, to check that a repeat is not listed twice.
        send(activity, "相机");
        send(activity, "冰箱");
        send(activity, "相机");
        activity.findViewById(R.id.mImLeftIcon).performClick();
        ShadowLooper.idleMainLooper();
        // The repeated word appears once, and the list reads 相机 then 冰箱.
        assertEquals(Arrays.asList("相机", "冰箱"), history(activity));
        search.destroy();

        // A second controller on the same application stands for a restart; it must show the
        // history the first one kept.
        ActivityController<SearchActivity> again = openSearch();
        assertEquals(Arrays.asList("相机", "冰箱"), history(again.get()));
        ListView rows = fragment(again.get(), HotSearchFragment.class).getView().findViewById(R.id.mLvHistory);
        // Row 1 is the second history word; tapping its content area searches it.
        rows.getChildAt(1).findViewById(R.id.mRlContent).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("冰箱", ((EditText) again.get().findViewById(R.id.mEtSearch)).getText().toString());
        assertFalse(fragment(again.get(), ResultSearchFragment.class).isHidden());
        again.destroy();
    }

    @Test
    public void theDeleteIconRemovesAWordFromTheHistory() throws Exception {
        ActivityController<SearchActivity> search = openSearch();
        SearchActivity activity = search.get();
        send(activity, "相机");
        send(activity, "冰箱");
        activity.findViewById(R.id.mImLeftIcon).performClick();
        ShadowLooper.idleMainLooper();
        ListView rows = fragment(activity, HotSearchFragment.class).getView().findViewById(R.id.mLvHistory);
        // Row 0's delete icon removes the first listed word, leaving only the other.
        rows.getChildAt(0).findViewById(R.id.mIvDelete).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("冰箱"), history(activity));
        search.destroy();
        // A fresh controller must also lack the deleted word, so the removal is kept, not only
        // shown.
        ActivityController<SearchActivity> again = openSearch();
        assertEquals(Arrays.asList("冰箱"), history(again.get()));
        again.destroy();
    }

    @Test
    public void theResultsShowUpToTwoRowsASectionAndSeeAllWhenThereAreMore() throws Exception {
        ActivityController<SearchActivity> search = openSearch();
        SearchActivity activity = search.get();
        send(activity, "相机");
        View page = fragment(activity, ResultSearchFragment.class).getView();
        final LoadLayout load = page.findViewById(R.id.mLoadLayout);
        // Mode 37 is the same state openSearch waits for on the hot page, here awaited on the
        // result page.
        ApiStandIn.await(() -> load.getLoadMode() == 37);
        RecyclerView sections = page.findViewById(R.id.mRecyclerView);

        // 2 news: both shown, no "see all"; a row opens the news.
        View news = section(sections, 0);
        // Both news results are laid out in the section's inner list, and the see-all link stays
        // hidden because nothing is left over.
        assertEquals(2, ((ListView) news.findViewById(R.id.mListView)).getChildCount());
        assertEquals(View.GONE, news.findViewById(R.id.mTextView).getVisibility());
        ((ListView) news.findViewById(R.id.mListView)).getChildAt(1).performClick();
        assertEquals(NewsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // 3 products: two shown and "see all", which opens the product list for the word.
        View products = section(sections, 1);
        // With three products only two rows are laid out, and the link text carries the total, 3.
        assertEquals(2, ((ListView) products.findViewById(R.id.mListView)).getChildCount());
        TextView all = products.findViewById(R.id.mTextView);
        assertEquals("查看全部3条产品库搜索结果", all.getText().toString());
        all.performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchProductListActivity.class.getName(), list.getComponent().getClassName());
        // The see-all list receives the searched word, not the results.
        assertEquals("相机", list.getStringExtra("param_search_word"));

        // No event matches: the section shows no header.
        assertEquals(View.GONE, section(sections, 3).findViewById(R.id.mTvName).getVisibility());
        search.destroy();
    }

    @Test
    public void aWordNothingMatchesShowsTheNoDataView() throws Exception {
        ActivityController<SearchActivity> search = openSearch();
        // A word the seeded data does not contain.
        send(search.get(), "没有这个词");
        View page = fragment(search.get(), ResultSearchFragment.class).getView();
        final LoadLayout load = page.findViewById(R.id.mLoadLayout);
        // After the empty result the load layout reaches mode 16, and its retry or no-data view
        // must be visible.
        ApiStandIn.await(() -> load.getLoadMode() == 16);
        assertEquals(View.VISIBLE, page.findViewById(R.id.mLlRetryNoData).getVisibility());
        search.destroy();
    }

    @Test
    public void theNewsProductQuestionAndEventListsOpenTheirRows() throws Exception {
        // One bare caller starts all four lists; getNextStartedActivity takes each intent off the
        // queue, so every call pairs with the actionStart just before it.
        Activity caller = Robolectric.buildActivity(Activity.class).create().get();
        // News and events are searched with a full-width comma, products and questions with a
        // word; each must return at least one row.
        SearchNewsListActivity.actionStart(caller, "，");
        assertFirstRowOpens(SearchNewsListActivity.class, shadowOf(caller).getNextStartedActivity(), NewsActivity.class);
        SearchProductListActivity.actionStart(caller, "相机");
        assertFirstRowOpens(SearchProductListActivity.class, shadowOf(caller).getNextStartedActivity(), ProductInfoActivity.class);
        SearchAnswerListActivity.actionStart(caller, "相机");
        assertFirstRowOpens(SearchAnswerListActivity.class, shadowOf(caller).getNextStartedActivity(), AnswersQuestionsActivity.class);
        SearchEventListActivity.actionStart(caller, "，");
        assertFirstRowOpens(SearchEventListActivity.class, shadowOf(caller).getNextStartedActivity(), EventActivity.class);
    }

    // ------------------------------------------------------------------ helpers

    private static ActivityController<SearchActivity> openSearch() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).create().get();
        SearchActivity.actionStart(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        // The controller is returned, not just the activity, so tests can destroy it.
        final ActivityController<SearchActivity> search = Robolectric.buildActivity(SearchActivity.class, intent).setup();
        // Idling attaches both fragments before the hot page's view is looked up.
        ShadowLooper.idleMainLooper();
        final LoadLayout hot = fragment(search.get(), HotSearchFragment.class).getView().findViewById(R.id.mLoadLayout);
        ApiStandIn.await(() -> hot.getLoadMode() == 37);
        return search;
    }

    private static void assertFirstRowOpens(Class<? extends Activity> type, Intent intent, Class<?> detail) throws Exception {
        Activity list = Robolectric.buildActivity(type, intent).setup().get();
        final RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        // Waits for the first rows, then the first row must open the detail screen of its kind.
        ApiStandIn.await(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        assertEquals(detail.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /** The section at this position, scrolled into view. */
    private static View section(RecyclerView sections, int position) {
        // RecyclerView binds only positions that are laid out, so the section is scrolled to and
        // laid out first; otherwise findViewHolderForAdapterPosition could return null.
        sections.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return sections.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void send(SearchActivity activity, String word) {
        ((EditText) activity.findViewById(R.id.mEtSearch)).setText(word);
        activity.findViewById(R.id.mTvRight).performClick();
        // Idling applies the page switch before the caller checks it.
        ShadowLooper.idleMainLooper();
    }

    private static Fragment fragment(SearchActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The two pages have different classes, so the first fragment of the type is the one
            // wanted.
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The words the history list shows. */
    private static List<String> history(SearchActivity activity) {
        ListView rows = fragment(activity, HotSearchFragment.class).getView().findViewById(R.id.mLvHistory);
        List<String> words = new ArrayList<>();
        // Reads rows from the adapter, not the laid-out children, so words are counted even while
        // the hot page is hidden behind results.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row, which is only read here.
            View row = rows.getAdapter().getView(i, null, rows);
            words.add(((TextView) row.findViewById(R.id.mTvContent)).getText().toString());
        }
        return words;
    }
}
