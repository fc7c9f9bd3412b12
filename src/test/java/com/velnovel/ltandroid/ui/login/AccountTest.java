/*
 * Drives the account screens under Robolectric, with the API from ApiStandIn started before each
 * test. Each test builds a screen, types into fields and taps views through the Screens helpers.
 * It then reads which activity was started through next(), which waits on the shadow activity's
 * queue of started intents, and checks the stored login with UserSPUtils. Replies arrive
 * asynchronously, so tests wait on a condition such as a new toast or a queued intent rather than
 * asserting at once. register() chains the SMS step: it waits until ApiStandIn reports a code for
 * the mobile and types it back, so other tests can build on a registered account.
 */
package com.velnovel.ltandroid.ui.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import com.velnovel.ltandroid.ApiStandIn;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.ui.home.HomeActivity;
import com.velnovel.ltandroid.ui.seting.SetingActivity;
import com.velnovel.ltandroid.utils.UserSPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.velnovel.ltandroid.Screens.click;
import static com.velnovel.ltandroid.Screens.tapSheetItem;
import static com.velnovel.ltandroid.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in, registering, resetting the password and logging out, through the screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so the API is ready before any screen sends its first request.
        ApiStandIn.start();
    }

    /** Waits until the screen starts another one, and returns its intent. */
    private static Intent next(final Activity activity) throws Exception {
        // A one-slot array lets the lambda hand back the intent it found, since a lambda may only
        // capture effectively final locals; getNextStartedActivity removes the intent from the
        // queue, so each started screen is returned once.
        final Intent[] started = new Intent[1];
        ApiStandIn.await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    private static String screen(Intent intent) {
        // Gives the fully qualified class name of the intent's target, compared with
        // SomeActivity.class.getName(); an intent without a component would throw here.
        return intent.getComponent().getClassName();
    }

    /**
     * Builds a fresh LoginActivity through its whole lifecycle, fills both fields and taps login,
     * then returns at once; callers wait for the outcome themselves with next() or a toast.
     */
    private static LoginActivity login(String name, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.mEtPhoneNum, name);
        type(login, R.id.mEtPasswordNum, pwd);
        click(login, R.id.mBtLogin);
        return login;
    }

    /** Registers a new mobile through RegisterActivity with the code the SMS gateway sent. */
    private static RegisterActivity register(String mobile, String pwd) throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.mEtPhoneNum, mobile);
        click(register, R.id.mTvObtainCaptcha);
        // The code arrives asynchronously, so the helper waits until ApiStandIn holds one for this
        // mobile before typing it.
        ApiStandIn.await(() -> ApiStandIn.smsCode(mobile) != null);
        type(register, R.id.mEtCaptchaNum, ApiStandIn.smsCode(mobile));
        type(register, R.id.mEtPasswordNum, pwd);
        type(register, R.id.mEtAgainPasswordNum, pwd);
        // Returns right after the tap; callers use next() to wait until registration has started
        // its next screen.
        click(register, R.id.mBtRegister);
        return register;
    }

    @Test
    public void loggingInByNameAndPasswordOpensHome() throws Exception {
        LoginActivity login = login("13800000002", "123456");
        // next() waits until the login reply starts HomeActivity, and only then is the stored
        // login state checked.
        assertEquals(HomeActivity.class.getName(), screen(next(login)));
        assertTrue(UserSPUtils.isLogin(login));
    }

    @Test
    public void loginRefusesAnEmptyFieldAndAWrongPassword() throws Exception {
        // Errors for empty fields are asserted right after the tap with no wait, so they must be
        // set on the EditText synchronously.
        LoginActivity empty = login("", "123456");
        assertEquals("账号为空", ((EditText) empty.findViewById(R.id.mEtPhoneNum)).getError().toString());
        LoginActivity noPwd = login("13800000002", "");
        assertEquals("密码为空", ((EditText) noPwd.findViewById(R.id.mEtPasswordNum)).getError().toString());
        final LoginActivity wrong = login("13800000002", "654321");
        // A wrong password only shows a toast; once the toast exists the reply has arrived, so the
        // empty start queue and logged-out state are final.
        ApiStandIn.await(() -> ShadowToast.getLatestToast() != null);
        assertNull(shadowOf(wrong).getNextStartedActivity());
        assertFalse(UserSPUtils.isLogin(wrong));
    }

    @Test
    public void forgetAndRegisterOpenTheirScreens() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Both links are read from the same LoginActivity; next() consumes each intent, so the
        // second check sees only the register screen.
        click(login, R.id.mTvForget);
        assertEquals(ForgetPasswordActivity.class.getName(), screen(next(login)));
        click(login, R.id.mTvRight);
        assertEquals(RegisterActivity.class.getName(), screen(next(login)));
    }

    @Test
    public void weChatSignsUpANewAccountThenLogsItIn() throws Exception {
        // A new ANDROID_ID on each run makes the first WeChat tap sign up a new account, which
        // opens RegisterUserActivity; the second tap on the same device must then reach
        // HomeActivity with the same user id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "device" + System.nanoTime());
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(first, R.id.mIvWeChat);
        assertEquals(RegisterUserActivity.class.getName(), screen(next(first)));
        // The user id saved by the sign-up is kept, then the stored login is cleared so the second
        // LoginActivity has to log in by WeChat again.
        String userId = UserSPUtils.getUserId(first);
        UserSPUtils.Logout(first);

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(again, R.id.mIvWeChat);
        assertEquals(HomeActivity.class.getName(), screen(next(again)));
        assertEquals(userId, UserSPUtils.getUserId(again));
    }

    @Test
    public void registeringAsksForACodeThenCompletesTheProfile() throws Exception {
        String mobile = ApiStandIn.newMobile();
        RegisterActivity register = register(mobile, "abc123");
        TextView captcha = register.findViewById(R.id.mTvObtainCaptcha);
        // After a code is requested the link is disabled and shows a countdown ending in "S
        // 后重新获取".
        assertFalse(captcha.isEnabled());
        assertTrue(captcha.getText().toString().contains("S 后重新获取"));
        Intent profile = next(register);
        assertEquals(RegisterUserActivity.class.getName(), screen(profile));

        // RegisterUserActivity is built from the exact intent the register screen started, so it
        // receives whatever extras registration put in it.
        RegisterUserActivity user = Robolectric.buildActivity(RegisterUserActivity.class, profile).setup().get();
        type(user, R.id.mEtName, "新用户");
        click(user, R.id.mIvHead);
        // Choosing "相册" in the bottom sheet starts an activity for result; the test answers it
        // with a Uri to a small file it writes under the cache dir.
        tapSheetItem("相册");
        Intent pick = shadowOf(user).getNextStartedActivityForResult().intent;
        File picture = new File(user.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        shadowOf(user).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Clears any other queued starts so next() below can only return the screen opened by the
        // confirm tap.
        shadowOf(user).clearNextStartedActivities();
        click(user, R.id.mBtConfirm);
        assertEquals(HomeActivity.class.getName(), screen(next(user)));
    }

    @Test
    public void registeringRefusesAWrongCodeAndPasswordsThatDiffer() throws Exception {
        String mobile = ApiStandIn.newMobile();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.mEtPhoneNum, mobile);
        click(register, R.id.mTvObtainCaptcha);
        ApiStandIn.await(() -> ApiStandIn.smsCode(mobile) != null);
        type(register, R.id.mEtPasswordNum, "abc123");
        type(register, R.id.mEtAgainPasswordNum, "abc124");
        type(register, R.id.mEtCaptchaNum, ApiStandIn.smsCode(mobile));
        click(register, R.id.mBtRegister);
        // The mismatch is reported with a toast that is read right after the tap, without waiting.
        assertEquals("两次输入的密码不同", ShadowToast.getTextOfLatestToast());

        // The wrong code is always different from the real one: if the gateway sent "000000" the
        // test types "111111", otherwise "000000".
        String wrong = ApiStandIn.smsCode(mobile).equals("000000") ? "111111" : "000000";
        type(register, R.id.mEtCaptchaNum, wrong);
        type(register, R.id.mEtAgainPasswordNum, "abc123");
        click(register, R.id.mBtRegister);
        // With the passwords now equal, only the code is wrong; the wait ends when any other toast
        // replaces the mismatch one, meaning the reply came, and no screen may have started.
        ApiStandIn.await(() -> !"两次输入的密码不同".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void aResetPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        String mobile = ApiStandIn.newMobile();
        // next() waits until registration has started its next screen, so the account exists
        // before the reset begins.
        next(register(mobile, "old111"));
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.mEtPhoneNum, mobile);
        // The code left over from registration is remembered so the wait below ends only when a
        // new code for the reset has arrived; otherwise the old code could be typed.
        String first = ApiStandIn.smsCode(mobile);
        click(forget, R.id.mTvObtainCaptcha);
        ApiStandIn.await(() -> !ApiStandIn.smsCode(mobile).equals(first));
        type(forget, R.id.mEtCaptchaNum, ApiStandIn.smsCode(mobile));
        type(forget, R.id.mEtPasswordNum, "new222");
        type(forget, R.id.mEtAgainPasswordNum, "new222");
        click(forget, R.id.mBtRegister);
        // A successful reset logs the user in and opens HomeActivity.
        assertEquals(HomeActivity.class.getName(), screen(next(forget)));

        LoginActivity withNew = login(mobile, "new222");
        assertEquals(HomeActivity.class.getName(), screen(next(withNew)));
        // The old password must now fail: once its toast shows, no screen may have been started.
        LoginActivity withOld = login(mobile, "old111");
        ApiStandIn.await(() -> ShadowToast.getLatestToast() != null);
        assertNull(shadowOf(withOld).getNextStartedActivity());
    }

    @Test
    public void settingsLogOutAfterTheConfirmation() throws Exception {
        // The account is logged in directly through ApiStandIn, without the login screen, before
        // settings open.
        ApiStandIn.login(RuntimeEnvironment.getApplication(), "13800000003", "123456");
        SetingActivity settings = Robolectric.buildActivity(SetingActivity.class).setup().get();
        click(settings, R.id.mTvLogout);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Logout happens only through the dialog's positive button.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by that click, so the start of LoginActivity
        // is queued before it is read without a wait.
        ShadowLooper.idleMainLooper();
        assertEquals(LoginActivity.class.getName(), screen(shadowOf(settings).getNextStartedActivity()));
        assertFalse(UserSPUtils.isLogin(settings));
        LoginActivity visitor = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // mTvDropBy enters without an account; the intent it starts is used to build HomeActivity.
        click(visitor, R.id.mTvDropBy);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next(visitor)).setup().get();
        click(home, R.id.mRbMe);
        // Logged out, opening the me tab is refused with the toast "请登录".
        ApiStandIn.await(() -> "请登录".equals(ShadowToast.getTextOfLatestToast()));

        SetingActivity again = Robolectric.buildActivity(SetingActivity.class).setup().get();
        click(again, R.id.mLayoutCheckVersion);
        // Tapping the check-version row must leave the settings screen finishing.
        assertTrue(again.isFinishing());
    }
}
