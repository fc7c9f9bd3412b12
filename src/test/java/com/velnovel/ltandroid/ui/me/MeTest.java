/*
 * Tests the me tab of HomeActivity and the screens it leads to: editing my info, favourites,
 * merchant tools and the shop application. Expected values are fetched straight from the API with
 * ApiStandIn.call and then compared with what the screens show. Shared helpers wrap the repeated
 * steps: opening and reloading the me tab, collecting from a detail screen, finding a favourites
 * page, and walking the two-step shop application. Screens started for a result get no real answer
 * under Robolectric, so the tests build the target screen themselves and pass its result back with
 * receiveResult.
 */
package com.velnovel.ltandroid.ui.me;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.velnovel.listadapter.recyclerview.BaseLoadMoreRecyclerAdapter;
import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.ApiStandIn;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.model.NewList;
import com.velnovel.ltandroid.model.ProductList;
import com.velnovel.ltandroid.model.PromoteList;
import com.velnovel.ltandroid.model.UserProfile;
import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.model.entity.New;
import com.velnovel.ltandroid.model.entity.Product;
import com.velnovel.ltandroid.model.entity.Promote;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.ui.event.EventActivity;
import com.velnovel.ltandroid.ui.home.HomeActivity;
import com.velnovel.ltandroid.ui.message.MessageActivity;
import com.velnovel.ltandroid.ui.news.NewsActivity;
import com.velnovel.ltandroid.ui.products.ProductInfoActivity;
import com.velnovel.ltandroid.ui.user.PersonAnswerActivity;
import com.velnovel.ltandroid.ui.user.PersonEventActivity;
import com.velnovel.ltandroid.ui.user.PersonPriceActivity;
import com.velnovel.ltandroid.ui.user.PersonQuestionActivity;
import com.velnovel.ltandroid.ui.user.UserListActivity;
import com.zaaach.citypicker.CityPickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import static com.velnovel.ltandroid.Screens.awaitRow;
import static com.velnovel.ltandroid.Screens.find;
import static com.velnovel.ltandroid.Screens.follow;
import static com.velnovel.ltandroid.Screens.tapSheetItem;
import static com.velnovel.ltandroid.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab, editing my info, my favourites, the merchant tools and applying for a shop. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

    /**
     * Robolectric's application, set before each test; login, freshUser and the camera permission
     * grant all use it.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ApiStandIn.start();
    }

    @Test
    public void theMeTabShowsMyProfileOnEachReturnAndOpensItsRows() throws Exception {
        ApiStandIn.login(app, "13800000001", "123456");
        // The profile of user 1, fetched straight from the API, gives the numbers the tab must
        // show.
        UserProfile me = ApiStandIn.call(HttpHelper.Method.GET, API.URL_USER_HOME, UserProfile.class, "userId", "1");
        ActivityController<HomeActivity> home = openMeTab();
        HomeActivity tab = home.get();
        // Each count is shown as plain text, so a count of 5 must read "5".
        assertEquals(String.valueOf(me.getFanCount()), text(tab, R.id.mTvMyFollowNum));
        assertEquals(String.valueOf(me.getFollowCount()), text(tab, R.id.mTvFollowMeNum));
        assertEquals(String.valueOf(me.getQuestionCount()), text(tab, R.id.mTvQuestionNum));
        assertEquals(String.valueOf(me.getPriceCount()), text(tab, R.id.mTvOfferNum));
        assertEquals(String.valueOf(me.getFavoriteCount()), text(tab, R.id.mTvFavoriteNum));
        assertEquals(String.valueOf(me.getAnswerCount()), text(tab, R.id.mTvAnswerNum));
        assertEquals(String.valueOf(me.getPromoteCount()), text(tab, R.id.mTvEventNum));
        assertEquals(me.getUser().getNickname(), text(tab, R.id.mIvNickname));

        // Adding friend 3 must show as one more in mTvMyFollowNum once the tab reloads; the friend
        // is destroyed again right after the check.
        ApiStandIn.call(HttpHelper.Method.GET, API.URL_FRIEND_ADD, BaseEntity.class, "friendId", "3");
        reload(home);
        assertEquals(String.valueOf(me.getFanCount() + 1), text(tab, R.id.mTvMyFollowNum));
        ApiStandIn.call(HttpHelper.Method.GET, API.URL_FRIEND_DESTROY, BaseEntity.class, "friendId", "3");

        int[] rows = {R.id.mLayoutPortrait, R.id.mLayoutMyFollow, R.id.mLayoutFollowMe, R.id.mLayoutMessage, R.id.mLayoutEvent,
                R.id.mLayoutQuestion, R.id.mLayoutAnswer, R.id.mLayoutFavorite, R.id.mLayoutOffer, R.id.mLayoutMerchantTool};
        Class<?>[] opens = {MeSetInfoActivity.class, UserListActivity.class, UserListActivity.class, MessageActivity.class,
                PersonEventActivity.class, PersonQuestionActivity.class, PersonAnswerActivity.class, MeFavoriteActivity.class,
                PersonPriceActivity.class, MeMerchantToolActivity.class};
        // rows[i] must open opens[i], so both arrays keep the same length and order;
        // getNextStartedActivity consumes each intent, so every row is checked on its own.
        for (int i = 0; i < rows.length; i++) {
            tab.findViewById(rows[i]).performClick();
            assertEquals(opens[i].getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void editingMyInfoSavesItAndTheMeTabShowsIt() throws Exception {
        ApiStandIn.freshUser(app);
        ActivityController<HomeActivity> home = openMeTab();
        Activity edit = follow(home.get(), R.id.mLayoutPortrait, MeSetInfoActivity.class);
        ((EditText) edit.findViewById(R.id.mEtInterest)).setText("钓鱼");
        edit.findViewById(R.id.mLayoutSex).performClick();
        tapSheetItem("女");
        // The sex row opens a sheet; a short idle of the main looper lets the chosen "女" reach
        // mEtSex before it is read.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        assertEquals("女", text(edit, R.id.mEtSex));

        // CAMERA is granted first so that choosing "拍照" goes on to start the capture intent read
        // next.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        edit.findViewById(R.id.mLayoutPortrait).performClick();
        tapSheetItem("拍照");
        // The capture intent carries an EXTRA_OUTPUT Uri, and the test writes the photo to that
        // path itself.
        Intent camera = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A 300 by 200 image is written where the camera would save it, and the result comes with
        // an empty intent because the picture is found by its path.
        picture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 300, 200);
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, new Intent());
        File cropped = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // The same path is read after the result, and the assertion needs an 800 pixel wide image
        // there, so the screen must have rewritten the 300 wide capture.
        assertEquals(800, ImageIO.read(cropped).getWidth());

        edit.findViewById(R.id.mTvRight).performClick();
        // The edit screen finishes after saving; the test waits for that before reloading the tab.
        ApiStandIn.await(edit::isFinishing);
        reload(home);
        Activity again = follow(home.get(), R.id.mLayoutPortrait, MeSetInfoActivity.class);
        assertEquals("钓鱼", text(again, R.id.mEtInterest));
        assertEquals("女", text(again, R.id.mEtSex));
        // The picture path is read from the API rather than the screen and must contain
        // "/files/up/".
        String picture = ApiStandIn.call(HttpHelper.Method.GET, API.URL_USER_HOME, UserProfile.class).getUser().getFilePath();
        assertTrue(picture, picture.contains("/files/up/"));
    }

    @Test
    public void myFavouritesHoldWhatTheDetailScreensCollected() throws Exception {
        ApiStandIn.freshUser(app);
        // A bare Activity serves as the caller, so each actionStart intent can be taken from its
        // shadow and built into the detail screen.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The first item of each list is collected: a news from the index list, a product from the
        // product list with these parameters, and an event from the promotions for "全国".
        New news = ApiStandIn.call(HttpHelper.Method.GET, API.URL_INDEX_LIST, NewList.class).getNews().get(0);
        NewsActivity.actionStart(caller, news);
        collect(caller, NewsActivity.class);
        Product product = ApiStandIn.call(HttpHelper.Method.GET, API.URL_PRODUCT_LIST, ProductList.class, "orderBy", "2", "categoryId", "1").getProduct().get(0);
        ProductInfoActivity.actionStart(caller, product);
        collect(caller, ProductInfoActivity.class);
        Promote event = ApiStandIn.call(HttpHelper.Method.GET, API.URL_PROMOTE_LIST, PromoteList.class, "cityName", "全国").getPromotes().get(0);
        EventActivity.actionStart(caller, event);
        collect(caller, EventActivity.class);

        MeFavoriteActivity.actionStart(caller);
        // Built from the intent MeFavoriteActivity.actionStart queued on the caller.
        FragmentActivity favourites = Robolectric.buildActivity(MeFavoriteActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        TabLayout tabs = favourites.findViewById(R.id.mTabLayout);
        // One tab per kind collected, in the order news, products, events, which shown, opens and
        // page() all follow.
        assertEquals(3, tabs.getTabCount());
        String[] shown = {news.getTitle(), product.getName(), event.getName()};
        Class<?>[] opens = {NewsActivity.class, ProductInfoActivity.class, EventActivity.class};
        for (int i = 0; i < 3; i++) {
            tabs.getTabAt(i).select();
            // Idling lets the selected tab's fragment build its view and send its request;
            // awaitRow then waits for the row showing the expected text.
            ShadowLooper.idleMainLooper();
            awaitRow(page(favourites, i), shown[i]).performClick();
            assertEquals(opens[i].getName(), shadowOf(favourites).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void myFavouriteNewsLoadTheNextPageAtTheEnd() throws Exception {
        ApiStandIn.freshUser(app);
        // Eleven news favourites are added, one more than the first page holds, so the 11th can
        // only come from the next page.
        for (int id = 1; id <= 11; id++) {
            ApiStandIn.call(HttpHelper.Method.GET, API.URL_NEWS_FAVORITE_ADD, BaseEntity.class, "newsId", String.valueOf(id));
        }
        FragmentActivity favourites = Robolectric.buildActivity(MeFavoriteActivity.class).setup().get();
        View news = page(favourites, 0);
        RecyclerView list = news.findViewById(R.id.mRecyclerView);
        BaseLoadMoreRecyclerAdapter<?> rows = (BaseLoadMoreRecyclerAdapter<?>) list.getAdapter();
        ApiStandIn.await(() -> rows.getBasicItemCount() > 0);
        assertEquals(10, rows.getBasicItemCount());
        // Scrolling to the last adapter position reaches the end of the list, which must load the
        // next page.
        list.smoothScrollToPosition(rows.getItemCount() - 1);
        ApiStandIn.await(() -> {
            // Each poll advances the looper by 100 ms so the scroll and the page request can run;
            // loading stops at 11 rows, which is 10 plus 1.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return rows.getBasicItemCount() == 11;
        });
    }

    @Test
    public void applyingForAShopKeepsItOnTheUserAndTheQuotesShowIt() throws Exception {
        ApiStandIn.freshUser(app);
        ActivityController<HomeActivity> home = openMeTab();
        Activity tools = follow(home.get(), R.id.mLayoutMerchantTool, MeMerchantToolActivity.class);
        Activity info = follow(tools, R.id.mLayoutApplyShop, MeApplyShopAddInfoActivity.class);
        // Six values in the order fill expects: shop name, legal person, licence number,
        // organization code, phone and address detail.
        fill(info, "小周家电", "周明", "330100000000009", "MA0099887", "13900000009", "文三路1号");
        pickCity(info, "杭州");
        Activity images = nextStep(info);
        // All three photos are supplied, so the done tap submits the application.
        for (int id : new int[]{R.id.mIvIdCardFront, R.id.mIvIdCardBack, R.id.mIvBusinessLicense}) {
            fromAlbum(images, id);
        }
        images.findViewById(R.id.mTvDone).performClick();
        ApiStandIn.await(images::isFinishing);
        assertEquals("提交申请成功,请等待申请通过", ShadowToast.getTextOfLatestToast());
        // info started the image step for result; the images screen's result code is passed back
        // by hand, after which info must finish too.
        ShadowActivity.IntentForResult forResult = shadowOf(info).getNextStartedActivityForResult();
        shadowOf(info).receiveResult(forResult.intent, shadowOf(images).getResultCode(), null);
        assertTrue(info.isFinishing());

        reload(home);
        Activity quotes = follow(home.get(), R.id.mLayoutOffer, PersonPriceActivity.class);
        assertEquals("小周家电", text(quotes, R.id.mTvShopName));
        // The quotes screen joins city and detail, so "杭州" plus "文三路1号" reads "杭州文三路1号".
        assertEquals("杭州文三路1号", text(quotes, R.id.mTvShopAddress));
    }

    @Test
    public void theShopFormChecksEachFieldTheCityAndEachPhoto() throws Exception {
        // Every refusal here is asserted right after its tap, without waiting for any reply.
        Activity info = Robolectric.buildActivity(MeApplyShopAddInfoActivity.class).setup().get();
        // Only the shop name is empty, so the check stops at that field with an error on it and no
        // next step.
        fill(info, "", "周明", "330100000000009", "MA0099887", "13900000009", "文三路1号");
        info.findViewById(R.id.mTvRight).performClick();
        assertEquals("店铺名称为空", ((EditText) info.findViewById(R.id.mEtShopName)).getError().toString());
        assertNull(shadowOf(info).getNextStartedActivity());

        // All fields are filled but no city is chosen, which gives a toast instead of a field
        // error and still no next screen.
        fill(info, "小周家电", "周明", "330100000000009", "MA0099887", "13900000009", "文三路1号");
        info.findViewById(R.id.mTvRight).performClick();
        assertEquals("所在地区为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivity());

        pickCity(info, "杭州");
        Activity images = nextStep(info);
        fromAlbum(images, R.id.mIvIdCardFront);
        // The back of the ID card is skipped, so the done tap shows a toast asking for it and the
        // screen stays open.
        fromAlbum(images, R.id.mIvBusinessLicense);
        images.findViewById(R.id.mTvDone).performClick();
        assertEquals("请选择身份证背面照片", ShadowToast.getTextOfLatestToast());
        assertFalse(images.isFinishing());
    }

    private ActivityController<HomeActivity> openMeTab() throws Exception {
        // setup() runs the whole lifecycle; the controller is returned so reload can pause and
        // resume this same activity.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.mRbMe).performClick();
        // The nickname view may be missing until the me fragment's view exists, hence the null
        // check; non-empty text means the profile has been shown.
        ApiStandIn.await(() -> home.get().findViewById(R.id.mIvNickname) != null && !text(home.get(), R.id.mIvNickname).isEmpty());
        return home;
    }

    /** Leaves the home screen and comes back to it; the me tab loads my profile again. */
    private static void reload(ActivityController<HomeActivity> home) throws Exception {
        // Pausing and resuming the same activity is what makes the tab request my profile again.
        home.pause().resume();
        // The me tab's fragment is looked up by a tag made from its radio button id,
        // String.valueOf(R.id.mRbMe).
        com.velnovel.load_layout.LoadLayout load = home.get().getSupportFragmentManager()
                .findFragmentByTag(String.valueOf(R.id.mRbMe)).getView().findViewById(R.id.mLoadLayout);
        // Right after resume the load layout must be in mode 32; the wait ends at mode 37, the
        // mode the other helpers also wait for.
        assertEquals(32, load.getLoadMode());
        ApiStandIn.await(() -> load.getLoadMode() == 37);
    }

    /** Opens the detail screen just started from the caller and taps its collect button. */
    private static void collect(Activity caller, Class<? extends Activity> screen) throws Exception {
        // Consumes the caller's next started intent, so actionStart must be called just before;
        // the collect tap comes only once the load layout reaches mode 37.
        Activity detail = Robolectric.buildActivity(screen, shadowOf(caller).getNextStartedActivity()).setup().get();
        ApiStandIn.await(() -> ((com.velnovel.load_layout.LoadLayout) detail.findViewById(R.id.mLoadLayout)).getLoadMode() == 37);
        detail.findViewById(R.id.mIvCollect).performClick();
        ApiStandIn.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The view of the favourites tab at the position. */
    private static View page(FragmentActivity favourites, int position) {
        // The order follows the tabs: position 0 for news, 1 for products, 2 for events.
        Class<?>[] pages = {MeFavoriteNewsFragment.class, MeFavoriteProductFragment.class, MeFavoriteEventFragment.class};
        for (Fragment fragment : favourites.getSupportFragmentManager().getFragments()) {
            if (pages[position].isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // Thrown when no fragment of that page's class is in the fragment manager.
        throw new AssertionError("no page " + position);
    }

    /**
     * values[i] goes into ids[i]; fewer than six values throws ArrayIndexOutOfBoundsException, and
     * an empty string leaves that field empty for the validation test.
     */
    private static void fill(Activity info, String... values) {
        int[] ids = {R.id.mEtShopName, R.id.mEtLegalPersonName, R.id.mEtBusinessLicenseRegistrationNumber,
                R.id.mEtOrganizationCodeNumber, R.id.mEtPhoneNum, R.id.mEtAddressDetail};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) info.findViewById(ids[i])).setText(values[i]);
        }
    }

    private static void pickCity(Activity info, String city) {
        info.findViewById(R.id.mLayoutCity).performClick();
        // The city row must start CityPickerActivity for result; the picker is then built from
        // that same intent.
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(CityPickerActivity.class.getName(), picker.getComponent().getClassName());
        Activity cities = Robolectric.buildActivity(CityPickerActivity.class, picker).setup().get();
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        // The city name is found as text in the picker's view tree, and its parent is the ListView
        // holding the row.
        ListView list = (ListView) find(cities.getWindow().getDecorView(), city).getParent();
        // The row is clicked by its position in CityPickerActivity.CITIES, so the city must be in
        // that array; otherwise indexOf gives -1.
        list.performItemClick(null, Arrays.asList(CityPickerActivity.CITIES).indexOf(city), 0);
        // The picker's result code and intent are handed to info, which must then show the city in
        // mTvCity.
        shadowOf(info).receiveResult(picker, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals(city, text(info, R.id.mTvCity));
    }

    private static Activity nextStep(Activity info) {
        info.findViewById(R.id.mTvRight).performClick();
        // peek leaves the intent queued, so the application test can later take it with
        // getNextStartedActivityForResult and pass the result back.
        Intent next = shadowOf(info).peekNextStartedActivityForResult().intent;
        assertEquals(MeApplyShopAddImageActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MeApplyShopAddImageActivity.class, next).setup().get();
    }

    /** Taps the photo view, picks 相册 and answers the album with a new picture. */
    private static void fromAlbum(Activity images, int id) throws Exception {
        images.findViewById(id).performClick();
        tapSheetItem("相册");
        Intent album = shadowOf(images).getNextStartedActivityForResult().intent;
        // Each photo gets its own temp file, so the three views receive separate pictures.
        File file = File.createTempFile("pick", ".png");
        picture(file, 120, 90);
        shadowOf(images).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static void picture(File file, int width, int height) throws Exception {
        // Writing needs the folder to exist, and a camera EXTRA_OUTPUT path may point into a
        // folder not yet created.
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
    }
}
