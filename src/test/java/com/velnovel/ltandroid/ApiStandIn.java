package com.velnovel.ltandroid;

import android.content.Context;

import com.velnovel.ltandroid.model.entity.BaseEntity;
import com.velnovel.ltandroid.model.Register;
import com.velnovel.ltandroid.model.Login;
import com.velnovel.ltandroid.network.HttpBuilder;
import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.param.API;
import com.velnovel.ltandroid.utils.UserSPUtils;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts the web API stand-in (stubs/server) once per test JVM as a child process on a free port of
 * this machine, points API.HOST at it through the api.host property, and waits for the app's
 * callbacks. The guard is a system property, so every Robolectric sandbox shares the one server.
 */
public final class ApiStandIn {

    private static final File LOG = new File(System.getProperty("api.log", "target/api-stand-in.log"));

    private ApiStandIn() {
    }

    public static synchronized void start() throws Exception {
        if (System.getProperty("api.host") != null) {
            return;
        }
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        ProcessBuilder builder = new ProcessBuilder(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), "apiserver.ApiServer", String.valueOf(port));
        builder.redirectErrorStream(true).redirectOutput(LOG);
        final Process process = builder.start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        for (int i = 0; i < 600; i++) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                System.setProperty("api.host", "http://127.0.0.1:" + port);
                return;
            } catch (IOException notYet) {
                Thread.sleep(50);
            }
        }
        throw new IllegalStateException("the API stand-in did not start: " + log());
    }

    /** The SMS code that the stand-in's SMS gateway logged last for this mobile. */
    public static String smsCode(String mobile) throws IOException {
        Matcher matcher = Pattern.compile("SMS to " + mobile + ": code (\\d+)").matcher(log());
        String code = null;
        while (matcher.find()) {
            code = matcher.group(1);
        }
        return code;
    }

    private static String log() throws IOException {
        List<String> lines = Files.readAllLines(LOG.toPath(), StandardCharsets.UTF_8);
        return String.join("\n", lines);
    }

    /**
     * Logs in as LoginActivity does (URL_LOGIN, then the user id saved), so a test can start at a
     * screen that needs a user. Returns the user id.
     */
    public static String login(Context context, String name, String pwd) throws Exception {
        start();
        Login login = call(HttpHelper.Method.POST, API.URL_LOGIN, Login.class, "name", name, "pwd", pwd);
        if (!login.isSuccess()) {
            throw new AssertionError(login.getMsg());
        }
        UserSPUtils.saveUserId(context, String.valueOf(login.getUserId()));
        return String.valueOf(login.getUserId());
    }

    /** A mobile number of eleven digits that, by chance alone, no account has yet. */
    public static String newMobile() {
        return "137" + (10000000 + new Random().nextInt(89999999));
    }

    /** Registers a new account with the code the SMS gateway sent, and logs it in. */
    public static String freshUser(Context context) throws Exception {
        String mobile = newMobile();
        call(HttpHelper.Method.POST, API.URL_SEND_SMS, BaseEntity.class, "mobile", mobile);
        Register reply = call(HttpHelper.Method.POST, API.URL_REGISTER, Register.class, "name", mobile,
                "code", smsCode(mobile), "pwd", "123456", "rePwd", "123456");
        if (!reply.isSuccess()) {
            throw new AssertionError(reply.getMsg());
        }
        UserSPUtils.saveUserId(context, String.valueOf(reply.getUserId()));
        return String.valueOf(reply.getUserId());
    }

    /** One request to the API as the app sends it (params as name, value pairs); the reply. */
    public static <T> T call(int method, String url, Class<T> type, final String... params) throws Exception {
        final Object[] reply = new Object[1];
        HttpHelper.getInstance().loadData(method, url, new HttpHelper.IHttpAction() {
            @Override
            public <R> void onDataLoaded(boolean isSuccess, R result, int netWorkNum, Exception e) {
                reply[0] = isSuccess ? result : e;
            }

            @Override
            public void setLoadParams(HttpBuilder builder, int netWorkNum) {
                for (int i = 0; i < params.length; i += 2) {
                    builder.setParam(params[i], params[i + 1]);
                }
            }
        }, 0, type);
        await(() -> reply[0] != null);
        if (reply[0] instanceof Exception) {
            throw (Exception) reply[0];
        }
        return type.cast(reply[0]);
    }

    /** Runs the main looper until the condition holds, as the app's HTTP callbacks arrive. */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 1500; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting for the app");
    }
}
