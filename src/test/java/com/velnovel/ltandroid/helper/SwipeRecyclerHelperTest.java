/*
 * Drives the news search screen against ApiStandIn to check paging. The first page of 10 shows
 * with the load layout in its success mode, and a scroll to the end adds the load-more footer and
 * fetches the next page. The last page turns the footer into its end text, and a pull refresh
 * starts again from page one. Each test opens the screen through open, which keeps the screen, its
 * list and its adapter in fields for the checks.
 */
package com.velnovel.ltandroid.helper;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.velnovel.listadapter.recyclerview.BaseLoadMoreRecyclerAdapter;
import com.velnovel.load_layout.LoadLayout;
import com.velnovel.load_layout.LoadMode;
import com.velnovel.ltandroid.ApiStandIn;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.ui.search.SearchNewsListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.velnovel.ltandroid.Screens.refresh;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The paging rule of SwipeRecyclerHelper and the load-more footer, on the news search list
 * (10 a page) against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SwipeRecyclerHelperTest {

    private SearchNewsListActivity screen;
    private RecyclerView list;
    private BaseLoadMoreRecyclerAdapter<?> adapter;

    @Before
    public void setUp() throws Exception {
        ApiStandIn.start();
    }

    @Test
    public void loadMoreFetchesTheLastPageAndARefreshStartsAgainAtPageOne() throws Exception {
        // Every one of the 12 news has a "，": two pages.
        open("，");
        // getItemCount counts the footer as well, so 10 here means the first page arrived and no
        // footer has been added yet.
        ApiStandIn.await(() -> adapter.getItemCount() == 10);
        assertEquals(LoadMode.SUCCESS, ((LoadLayout) screen.findViewById(R.id.mLoadLayout)).getLoadMode());

        // The large scroll reaches the bottom, and the small smooth scroll then gives the scroll
        // listener the event that asks for the next page.
        list.scrollBy(0, 100000);
        list.smoothScrollBy(0, 10);
        // 11 is the 10 rows plus the footer, which is added at once, before the reply comes.
        assertEquals(11, adapter.getItemCount());
        assertEquals("正在加载更多…", footerText());
        // 13 is all 12 news plus the footer, which now shows its end text.
        ApiStandIn.await(() -> adapter.getItemCount() == 13);
        assertEquals("没有更多数据了", footerText());
        list.scrollBy(0, 100000);
        list.smoothScrollBy(0, 10);
        // Once the footer shows the end text, another scroll to the end loads nothing more.
        assertEquals(13, adapter.getItemCount());

        refresh(screen.findViewById(R.id.mSwipeRefreshLayout));
        // The refresh replaces the rows with page one again, and its 10 rows plus the footer make
        // 11.
        ApiStandIn.await(() -> adapter.getItemCount() == 11);
        assertEquals("正在加载更多…", footerText());
    }

    @Test
    public void aSinglePageShowsNoFooter() throws Exception {
        open("冰箱");
        ApiStandIn.await(() -> adapter.getItemCount() == 4);
        // 4 rows fit on one page of 10, so no footer is added, and a scroll to the end leaves the
        // count at 4.
        assertFalse(adapter.hasFooter());
        list.scrollBy(0, 100000);
        list.smoothScrollBy(0, 10);
        assertEquals(4, adapter.getItemCount());
    }

    private void open(String word) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchNewsListActivity.class);
        intent.putExtra("param_search_word", word);
        screen = Robolectric.buildActivity(SearchNewsListActivity.class, intent).setup().get();
        list = screen.findViewById(R.id.mRecyclerView);
        adapter = (BaseLoadMoreRecyclerAdapter<?>) list.getAdapter();
    }

    /** The footer row as the list binds it. */
    private String footerText() {
        // The footer is the last position, and binding it into a fresh holder reads its text as
        // the adapter sets it, whatever rows the list has laid out.
        int last = adapter.getItemCount() - 1;
        assertEquals(BaseLoadMoreRecyclerAdapter.TYPE_FOOTER, adapter.getItemViewType(last));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(last));
        adapter.onBindViewHolder(holder, last);
        return ((TextView) holder.itemView.findViewById(com.velnovel.listadapter.R.id.mTextView)).getText().toString();
    }
}
