/*
 * Calls HttpHelper.loadData the way screens do, with Reply as the callback. Real replies come from
 * ApiStandIn, and a JDK HttpServer started per test supplies an empty body, malformed JSON and a
 * reply held back. load sends one request and spins the main looper until Reply.done, so every
 * assertion sees a finished call. The slowReply latch is shared between the /slow handler and
 * tearDown, which releases it before the server stops.
 */
package com.velnovel.ltandroid.network;

import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpServer;
import com.velnovel.ltandroid.ApiStandIn;
import com.velnovel.ltandroid.model.Login;
import com.velnovel.ltandroid.model.SearchNews;
import com.velnovel.ltandroid.model.UserProfile;
import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.param.API;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** HttpHelper as the screens call it, against the API stand-in and a small local server. */
@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {

    private HttpServer local;
    /**
     * This latch holds the /slow handler until it is counted down, so a count still at 1 after a
     * cancel shows the server never answered.
     */
    private final CountDownLatch slowReply = new CountDownLatch(1);

    @Before
    public void setUp() throws Exception {
        ApiStandIn.start();
    }

    @After
    public void tearDown() {
        // Releasing the latch first lets any /slow handler still waiting return, instead of
        // keeping its thread for up to ten seconds.
        slowReply.countDown();
        if (local != null) {
            local.stop(0);
        }
    }

    @Test
    public void getParamsGoInTheUrlAndTheReplyIsParsedIntoTheModel() throws Exception {
        // page and perPage split the four matching news into pages of 3, so page 1 holds 3 and
        // page 2 holds the remaining 1, while the news count reports the total of 4.
        Reply page1 = load(HttpHelper.Method.GET, API.URL_SEARCH_NEWS, SearchNews.class,
                "searchWord", "冰箱", "page", "1", "perPage", "3");
        Reply page2 = load(HttpHelper.Method.GET, API.URL_SEARCH_NEWS, SearchNews.class,
                "searchWord", "冰箱", "page", "2", "perPage", "3");
        SearchNews first = (SearchNews) page1.result;
        assertTrue(page1.success && first.isSuccess());
        assertEquals(4, first.getNewsCount());
        assertEquals(3, first.getNews().size());
        assertEquals(1, ((SearchNews) page2.result).getNews().size());
    }

    @Test
    public void postParamsGoInTheFormAndTheSessionCookieGoesWithTheNextCall() throws Exception {
        // Before any login the home call fails, because no session cookie goes with it and the
        // userId param is empty.
        UserProfile before = (UserProfile) load(HttpHelper.Method.GET, API.URL_USER_HOME, UserProfile.class, "userId", "").result;
        assertFalse(before.isSuccess());
        Login login = (Login) load(HttpHelper.Method.POST, API.URL_LOGIN, Login.class,
                "name", "13800000002", "pwd", "123456").result;
        assertTrue(login.isSuccess());

        // The same empty userId now succeeds, so the server identifies the user from the session
        // cookie that went with the login reply.
        UserProfile me = (UserProfile) load(HttpHelper.Method.GET, API.URL_USER_HOME, UserProfile.class, "userId", "").result;
        assertTrue(me.isSuccess());
        assertEquals(login.getUserId(), me.getUser().getId());
        assertEquals("小李", me.getUser().getNickname());
    }

    @Test
    public void anEmptyBodyAndMalformedJsonAreReportedAsFailures() throws Exception {
        String host = startLocalServer();
        Reply empty = load(HttpHelper.Method.GET, host + "/empty", BaseEntity.class);
        assertFalse(empty.success);
        // An empty body comes back as a failure whose result is the empty string and whose
        // exception carries the message checked next.
        assertEquals("", empty.result);
        assertEquals("http返回的数据为空", empty.error.getMessage());
        Reply oops = load(HttpHelper.Method.GET, host + "/oops", BaseEntity.class);
        assertFalse(oops.success);
        assertTrue(oops.error instanceof JsonParseException);
    }

    @Test
    public void cancelTagEndsARunningCallWithAFailure() throws Exception {
        String host = startLocalServer();
        Reply reply = new Reply();
        // The cancel follows right after the call starts, while the /slow handler is still blocked
        // on the latch.
        HttpHelper.getInstance().loadData(HttpHelper.Method.GET, host + "/slow", reply, 1, BaseEntity.class);
        HttpHelper.getInstance().cancelTag(reply);
        ApiStandIn.await(() -> reply.done);
        // The count is still 1, so the server never sent its reply, and the failure came from the
        // cancel rather than from a response.
        assertEquals(1, slowReply.getCount());
        assertFalse(reply.success);
        // The cancelled call still ends through onDataLoaded, with success false and an
        // IOException.
        assertTrue(reply.error instanceof IOException);
    }

    @Test
    public void anUploadWithNoListenerDropsTheReply() throws Exception {
        String host = startLocalServer();
        HttpHelper.UpLoadImageBean bean = new HttpHelper.UpLoadImageBean();
        bean.putParam("name", "x");
        // The listener is null, and the test only checks that the upload runs to its end without
        // throwing.
        HttpHelper.getInstance().upLoadFile(host + "/ok", bean, null);
        // mOkHttpClient is private, so reflection reaches its Dispatcher in order to wait until no
        // call is running.
        Field client = HttpHelper.class.getDeclaredField("mOkHttpClient");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(HttpHelper.getInstance())).dispatcher();
        ApiStandIn.await(() -> calls.runningCallsCount() == 0);
        // One more idle runs whatever the finished upload posted to the main thread, so that work
        // happens inside the test.
        ShadowLooper.idleMainLooper();
    }

    /** Answers /empty with an empty body, /oops with broken JSON and /slow only once released. */
    private String startLocalServer() throws IOException {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the default.
        local = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        local.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/slow")) {
                try {
                    // The wait is bounded at ten seconds, and an interrupt simply falls through to
                    // answering.
                    slowReply.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            }
            // /empty gets no bytes, /oops gets a JSON object that never closes, and every other
            // path gets a minimal success object.
            byte[] body = (path.equals("/empty") ? "" : path.equals("/oops") ? "{oops" : "{\"success\":true}")
                    .getBytes(StandardCharsets.UTF_8);
            // A length of -1 declares that no body follows, while a positive length is sent as the
            // exact Content-Length; passing 0 would mean a chunked body instead.
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        local.start();
        return "http://127.0.0.1:" + local.getAddress().getPort();
    }

    /** Calls loadData as a screen does, the params given as name, value pairs, and waits for the reply. */
    private static Reply load(int method, String url, Class<?> clz, String... params) throws Exception {
        // Each call gets its own Reply, so the done flag and the results of one call never carry
        // over into the next.
        Reply reply = new Reply(params);
        HttpHelper.getInstance().loadData(method, url, reply, 1, clz);
        ApiStandIn.await(() -> reply.done);
        return reply;
    }

    private static class Reply implements HttpHelper.IHttpAction {
        final String[] params;
        boolean done;
        boolean success;
        Object result;
        Exception error;

        Reply(String... params) {
            this.params = params;
        }

        @Override
        public <T> void onDataLoaded(boolean isSuccess, T result, int netWorkNum, Exception e) {
            done = true;
            success = isSuccess;
            this.result = result;
            error = e;
        }

        @Override
        public void setLoadParams(HttpBuilder httpBuilder, int netWorkNum) {
            // params are read in pairs, with the name at the even index and the value after it; an
            // odd count ends in an ArrayIndexOutOfBoundsException at the last name.
            for (int i = 0; i < params.length; i += 2) {
                httpBuilder.setParam(params[i], params[i + 1]);
            }
        }
    }
}
