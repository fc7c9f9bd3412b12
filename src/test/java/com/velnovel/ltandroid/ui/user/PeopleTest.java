/*
 * Tests another user's profile page and the screens reached from it, under Robolectric against
 * ApiStandIn. setUp logs in one seeded user; some tests switch login, and follow tests undo or
 * check what they changed on the server. Counts that other tests can shift are read from the
 * server with ApiStandIn.call rather than fixed. Screens are reached through openPerson, which
 * starts AnotherPersonActivity the way the app does, and openFromPerson, which waits for its
 * profile and then follows one of its rows with Screens.follow.
 */
package com.velnovel.ltandroid.ui.user;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.velnovel.ltandroid.ApiStandIn;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.model.UserProfile;
import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.answers.AnswersQuestionsActivity;
import com.velnovel.ltandroid.ui.event.EventActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.velnovel.ltandroid.Screens.awaitRow;
import static com.velnovel.ltandroid.Screens.find;
import static com.velnovel.ltandroid.Screens.follow;
import static com.velnovel.ltandroid.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Another user's page, the follow lists and a person's questions, answers, events and quotes. */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {

    /**
     * Kept for the login calls, which take the application.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Every test starts logged in as this user; tests needing another one log in again over
        // it.
        ApiStandIn.login(app, "13800000001", "123456");
    }

    @Test
    public void anotherUsersPageShowsTheProfileAndOpensTheLists() throws Exception {
        // Counts come from the server, not fixed numbers, because follow and quote tests change
        // them.
        UserProfile server = ApiStandIn.call(HttpHelper.Method.GET, API.URL_USER_HOME, UserProfile.class, "userId", "1");
        Activity page = openPerson("1");
        ApiStandIn.await(() -> "老王".equals(text(page, R.id.mTvName)));
        // The his-focus row shows fanCount and the focus-his row shows followCount.
        assertNotNull(find(page.findViewById(R.id.mRlHisFocus), String.valueOf(server.getFanCount())));
        assertNotNull(find(page.findViewById(R.id.mRlFocusHis), String.valueOf(server.getFollowCount())));
        // These profile fields are searched across the whole window, since no id addresses their
        // views here.
        for (String shown : new String[]{"老王数码", "北京朝阳区建国路88号", "所在地：北京市朝阳区", "擅长：相机选购", "从事行业：数码零售",
                "兴趣：摄影、旅行", "教育经历：本科"}) {
            assertNotNull(shown, find(page.getWindow().getDecorView(), shown));
        }
        assertNotNull(find(page.findViewById(R.id.mRlUserQuestion), String.valueOf(server.getQuestionCount())));
        assertNotNull(find(page.findViewById(R.id.mRlUserQuoted), String.valueOf(server.getPriceCount())));
        // Parallel arrays: each row id must start the class at the same index; both follow rows
        // open UserListActivity.
        int[] rows = {R.id.mRlHisFocus, R.id.mRlFocusHis, R.id.mRlUserQuoted, R.id.mRlUserExercise, R.id.mRlUserQuestion, R.id.mRlUserAnswer};
        Class<?>[] opens = {UserListActivity.class, UserListActivity.class, PersonPriceActivity.class, PersonEventActivity.class,
                PersonQuestionActivity.class, PersonAnswerActivity.class};
        for (int i = 0; i < rows.length; i++) {
            page.findViewById(rows[i]).performClick();
            // getNextStartedActivity takes each intent off the queue, so every click is checked
            // against its own intent.
            Intent next = shadowOf(page).getNextStartedActivity();
            assertEquals(opens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void followingThenUnfollowingSwitchesTheButtonAndTheServerCount() throws Exception {
        // The count is read first, so the test holds whatever other tests left behind.
        int before = ApiStandIn.call(HttpHelper.Method.GET, API.URL_USER_HOME, UserProfile.class, "userId", "3").getFollowCount();
        Activity page = openPerson("3");
        View follow = page.findViewById(R.id.mIvFollow);
        ApiStandIn.await(() -> "张姐".equals(text(page, R.id.mTvName)));
        // getCreatedFromResId is Robolectric's record of the drawable resource behind the
        // background, which here shows the follow state.
        assertEquals(R.drawable.select_btn_focus, shadowOf(follow.getBackground()).getCreatedFromResId());

        follow.performClick();
        ApiStandIn.await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.select_btn_already_focus, shadowOf(follow.getBackground()).getCreatedFromResId());
        // Following must raise this user's followCount on the server by exactly one.
        assertEquals(before + 1, ApiStandIn.call(HttpHelper.Method.GET, API.URL_USER_HOME, UserProfile.class, "userId", "3").getFollowCount());

        follow.performClick();
        ApiStandIn.await(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.select_btn_focus, shadowOf(follow.getBackground()).getCreatedFromResId());
        // Unfollowing restores the count, so the test leaves the server as it found it.
        assertEquals(before, ApiStandIn.call(HttpHelper.Method.GET, API.URL_USER_HOME, UserProfile.class, "userId", "3").getFollowCount());
    }

    @Test
    public void theFollowListShowsWhomTheUserFollowsOpensThemAndFollows() throws Exception {
        // user 1 follows user 2; user 3 looks at that list and follows user 2 from it
        ApiStandIn.login(app, "13800000003", "123456");
        // Logged in as user 3, the list opened from user 1's his-focus row must contain user 2.
        Activity list = openFromPerson("1", R.id.mRlHisFocus, UserListActivity.class);
        View row = awaitRow(list, "小李");
        row.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AnotherPersonActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("param_user_id"));

        // The follow button inside the row acts on that row's user without opening their page.
        row.findViewById(R.id.mIvFollow).performClick();
        ApiStandIn.await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // Adding the same friend again must bring back the server's duplicate message, which shows
        // the row's follow reached the server.
        assertEquals("已经关注过了", ApiStandIn.call(HttpHelper.Method.GET, API.URL_FRIEND_ADD, BaseEntity.class, "friendId", "2").getMsg());
        // Unfollows so other tests do not see user 3 following user 2.
        ApiStandIn.call(HttpHelper.Method.GET, API.URL_FRIEND_DESTROY, BaseEntity.class, "friendId", "2");
    }

    @Test
    public void aPersonsQuestionsOpenTheirDetail() throws Exception {
        Activity list = openFromPerson("2", R.id.mRlUserQuestion, PersonQuestionActivity.class);
        View row = awaitRow(list, "三千元预算买什么相机好？");
        row.performClick();
        assertEquals(AnswersQuestionsActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPersonsAnswersAreListed() throws Exception {
        Activity list = openFromPerson("1", R.id.mRlUserAnswer, PersonAnswerActivity.class);
        // The first awaitRow also waits for the list to load; both answers must then be listed.
        awaitRow(list, "推荐青禾M1，轻便好上手，套机就够用。");
        assertNotNull(awaitRow(list, "先断电除霜，再检查门封条是否老化。"));
    }

    @Test
    public void aPersonsEventsOpenTheirDetail() throws Exception {
        // Favouriting event 1 as the logged-in user first puts it in that user's event list.
        ApiStandIn.call(HttpHelper.Method.GET, API.URL_PROMOTE_FAVORITE_ADD, BaseEntity.class, "promoteId", "1");
        Activity list = openFromPerson("1", R.id.mRlUserExercise, PersonEventActivity.class);
        awaitRow(list, "冬季摄影沙龙").performClick();
        assertEquals(EventActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void quotesShowTheShopOnlyWhenTheUserHasOne() throws Exception {
        Activity withShop = openFromPerson("1", R.id.mRlUserQuoted, PersonPriceActivity.class);
        // The shop header is checked without waiting for rows; openFromPerson only waited for the
        // profile.
        assertEquals(View.VISIBLE, withShop.findViewById(R.id.mlLShop).getVisibility());
        assertEquals("老王数码", text(withShop, R.id.mTvShopName));
        // 2999 is the price the quote row for user 1 must show.
        assertNotNull(awaitRow(withShop, "2999"));

        Activity noShop = openFromPerson("3", R.id.mRlUserQuoted, PersonPriceActivity.class);
        // User 3 has no shop, so the header is hidden.
        assertEquals(View.GONE, noShop.findViewById(R.id.mlLShop).getVisibility());
    }

    private Activity openPerson(String userId) {
        // The caller only captures the intent that actionStart builds.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AnotherPersonActivity.actionStart(caller, userId);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(AnotherPersonActivity.class, intent).setup().get();
    }

    /** Opens the person's page, waits for the profile and follows one of its rows. */
    private <T extends Activity> T openFromPerson(String userId, int row, Class<T> screen) throws Exception {
        Activity page = openPerson(userId);
        // The name is empty until the profile loads, so waiting on it keeps the row click from
        // happening before the page has its data.
        ApiStandIn.await(() -> !text(page, R.id.mTvName).isEmpty());
        return follow(page, row, screen);
    }
}
