/*
 * Robolectric tests of the home screen: the start command reaching it, tab switching with
 * title-bar text and where the title-bar icons lead, and a city picked in the picker returning
 * into the bar and GlobalVariable.CITY. Started activities are checked through their intents, and
 * the picker is driven as its own activity whose result is handed back to the home screen.
 */
package com.velnovel.ltandroid.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.velnovel.ltandroid.ApiStandIn;
import com.velnovel.ltandroid.AppStart;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.param.GlobalVariable;
import com.velnovel.ltandroid.ui.message.MessageActivity;
import com.velnovel.ltandroid.ui.search.SearchActivity;
import com.velnovel.ltandroid.ui.seting.SetingActivity;
import com.zaaach.citypicker.CityPickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.velnovel.ltandroid.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen and the program's start command. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        ApiStandIn.start();
    }

    private static String next(Activity activity) {
        // Each call consumes the shadow's next recorded intent, so each check sees the intent from
        // the click just before it.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theStartCommandReachesTheHomeScreen() throws Exception {
        // Walking through the two named views must end on a HomeActivity.
        assertTrue(AppStart.walk("mTvEnter,mTvDropBy") instanceof HomeActivity);
    }

    @Test
    public void theTabsSwitchWithTheirTitleBars() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView title = home.findViewById(R.id.mTvCenter);
        int[] tabs = {R.id.mRbProducts, R.id.mRbAnswers, R.id.mRbEvent, R.id.mRbMe, R.id.mRbNews};
        String[] titles = {"产品库", "问答", "活动", "我的", "资讯"};
        // For each tab in turn, the title text and the visibility of the fragment tagged with the
        // tab's id are checked.
        for (int i = 0; i < tabs.length; i++) {
            click(home, tabs[i]);
            assertEquals(titles[i], title.getText().toString());
            assertTrue(home.getSupportFragmentManager().findFragmentByTag(String.valueOf(tabs[i])).isVisible());
        }
        click(home, R.id.mImLeftIcon);
        assertEquals(SearchActivity.class.getName(), next(home));
        // The right icon's target depends on the current tab: after the loop the news tab is
        // shown, where it opens messages; on the me tab it opens settings.
        click(home, R.id.mIvRightIcon);
        assertEquals(MessageActivity.class.getName(), next(home));
        click(home, R.id.mRbMe);
        click(home, R.id.mIvRightIcon);
        assertEquals(SetingActivity.class.getName(), next(home));
    }

    @Test
    public void aPickedCityShowsInTheBarAndIsKept() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.mRbEvent);
        click(home, R.id.mTvLeft);
        // The picker is started for a result, so its intent comes from the for-result queue, and
        // the result is fed back under that same intent.
        ShadowActivity.IntentForResult picker = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CityPickerActivity.class.getName(), picker.intent.getComponent().getClassName());

        CityPickerActivity cities = Robolectric.buildActivity(CityPickerActivity.class, picker.intent).setup().get();
        ListView list = findList(cities.getWindow().getDecorView());
        // Row 1 is chosen, and the adapter's item at that row is the expected city name.
        int row = 1;
        String city = (String) list.getAdapter().getItem(row);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Intent result = shadowOf(cities).getResultIntent();
        shadowOf(home).receiveResult(picker.intent, shadowOf(cities).getResultCode(), result);

        // Both the bar text and the global CITY take the picked name.
        assertEquals(city, ((TextView) home.findViewById(R.id.mTvLeft)).getText().toString());
        assertEquals(city, GlobalVariable.CITY);
    }

    /**
     * Searches the view tree depth-first and returns the first ListView found, or null if there is
     * none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
