/*
 * Runs asynchronous HTTP calls through one shared OkHttpClient with a cookie jar and delivers
 * every result on the main thread through a Handler. For plain requests, loadData makes an
 * HttpBuilder, lets the caller's IHttpAction fill its parameters, turns it into a GET with a query
 * string or a POST with a form body, and reports back through onDataLoaded with the caller's
 * request id. upLoadFile builds a multipart POST from an UpLoadImageBean and reports through
 * UploadListener. Both either parse the reply with Gson into a given class or pass on the raw
 * string. init must run before any request, since it creates the client.
 */
package com.velnovel.ltandroid.network;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.velnovel.ltandroid.network.cookie.CookiesManager;
import com.velnovel.ltandroid.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpHelper {

    /**
     * These values are only compared for equality in buildRequest and HttpBuilder.setParam; any
     * other int makes buildRequest return null.
     */
    public interface Method{
        int GET = 0x20;
        int POST = 0x25;
    }

    /**
     * OkHttp calls its Callback on its own worker threads, so every result to callers is posted
     * through this main-looper Handler.
     */
    private Handler mDelivery;

    private static HttpHelper mInstance;
    private OkHttpClient mOkHttpClient;
    private Context context;

    private HttpHelper() {
        mDelivery = new Handler(Looper.getMainLooper());
    }

    /**
     * Lazily creates the one shared instance; its client and context persist across all callers.
     */
    public static HttpHelper getInstance() {
        if (mInstance == null) {
            synchronized (HttpHelper.class) {
                if (mInstance == null) {
                    mInstance = new HttpHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Each call builds a fresh client; calls already queued stay on the client that queued them.
     */
    public void init(Context context) {
        this.context = context;
        mOkHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookiesManager(context))
                .build();
    }

    /**
     * get丶post请求
     *
     * @param method
     *            http请求方法
     * @param url
     *            http请求路径
     * @param action
     *            获取或者设置http请求参数
     * @param netWorkNum
     *            网络请求标识
     */
    public void loadData(int method, String url, IHttpAction action, int netWorkNum) {
        // Passes a null class, so the result arrives as the raw response string.
        loadData(method, url, action, netWorkNum, null);
    }

    public <T> void loadData(final int method, final String url, final IHttpAction action, final int netWorkNum, final Class<T> clz) {
        // A null url fails at once on the calling thread, not posted through the Handler, with an
        // empty string as result.
        if (url == null) {
            action.onDataLoaded(false, "", netWorkNum, new Exception("url 为空!"));
            return;
        }
        HttpBuilder httpBuilder = new HttpBuilder();
        httpBuilder.setMethod(method);
        // Tagging with the action lets cancelTag(action) find this call later.
        httpBuilder.tag(action);
        // setMethod runs first so that each setParam the action makes lands in the right place;
        // this callback runs on the caller's thread.
        action.setLoadParams(httpBuilder, netWorkNum);
        final Request request = buildRequest(method, url, httpBuilder);

        // A null request means the method was neither GET nor POST; this failure is also reported
        // at once on the calling thread.
        if (request == null)
            action.onDataLoaded(false,"",netWorkNum,new Exception("request 为空或者Method错误"));
        else
            mOkHttpClient.newCall(request).enqueue(
                new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        mDelivery.post(new Runnable() {
                            @Override
                            public void run() {
                                action.onDataLoaded(false, "", netWorkNum, e);
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            // Reads the whole body on the OkHttp thread; success here means a
                            // non-empty body was read and, if clz was given, parsed, and the
                            // status code plays no part.
                            final String result = response.body().string();
                            LogUtils.i("http返回的数据为:" + result);
                            // An empty body is thrown into the catch below, so it takes the same
                            // failure path as a read or parse error.
                            if (TextUtils.isEmpty(result)) {
                                LogUtils.e("http返回的数据为空,服务器接口错误!");
                                throw new Exception("http返回的数据为空");
                            }
                            // With clz, e.g. ProductShow.class, the JSON is parsed into that type;
                            // malformed JSON makes Gson throw a runtime exception, which the catch
                            // turns into a failure callback.
                            if (clz != null) {
                                Gson gson = new Gson();
                                T entity = gson.fromJson(result, clz);
                                sendMessageCallback(entity, null, action, netWorkNum);
                            } else {
                                sendMessageCallback(result, null, action, netWorkNum);
                            }
                        } catch (final Exception e) {
                            // Failures pass the exception and an empty string result, matching the
                            // early failure paths.
                            mDelivery.post(new Runnable() {
                                @Override
                                public void run() {
                                    action.onDataLoaded(false, "", netWorkNum, e);
                                }
                            });
                        }
                    }
                }
        );
    }

    /**
     * Always reports success; both callers pass a null exception.
     */
    private <T> void sendMessageCallback(final T result, final Exception e,
                                         final IHttpAction callback, final int netWorkNum) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onDataLoaded(true, result, netWorkNum, e);
            }
        });
    }

    /**
     * 根据method生成requestBody
     *
     * @param method
     * @param url
     * @param
     * @return
     */
    private Request buildRequest(int method, String url, HttpBuilder httpBuilder) {
        // GET puts the collected pairs into the query string; POST sends them as the form body and
        // uses the url as given.
        if (method == Method.GET) {
            String finalUrl = generateUrlString(url, httpBuilder.getUrlParams());

            httpBuilder.url(finalUrl).get();
            LogUtils.i("网络请求的url为:" + finalUrl);
        } else if(method == Method.POST){

            httpBuilder.url(url).post(httpBuilder.getFormBody());

            LogUtils.i("网络请求的url为:" + url);
        }else{
            LogUtils.i("网络请求的url为:" + url);
            // Logs the url, then returns null so loadData reports the method error.
            return null;
        }

        return httpBuilder.build();
    }

    /**
     * 拼装json串
     *
     * @param params
     * @return
     */
    private JSONObject generateJSONObject(HashMap<String, Object> params) {
        // Returns null for a null or empty map; if put throws, for example on a NaN number, the
        // trace is printed and the partly filled object is returned.
        JSONObject json = null;
        try {

            if (params != null && params.size() > 0) {
                json = new JSONObject();
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 拼装url
     *
     * @param url
     * @param hashMap
     * @return
     */
    private String generateUrlString(String url, HashMap<String, String> hashMap) {
        // For url "/list" and {page=2} the result is "/list?page=2"; with several pairs the order
        // follows HashMap iteration, and Uri.Builder encodes each key and value.
        if (hashMap != null && hashMap.size() > 0) {
            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();

            for (Map.Entry<String, String> entry : hashMap.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            uri = builder.build();
            return uri.toString();
        } else {
            return url;
        }


    }

    /**
     * Scans both queued and running calls and compares tags with equals, so pass the same
     * IHttpAction given to loadData; a null tag throws NullPointerException. A cancelled call then
     * reaches onFailure, so the action still gets a failure callback.
     */
    public void cancelTag(Object tag) {
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag()))
                call.cancel();
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag()))
                call.cancel();
        }
    }

    /**
     * onDataLoaded always runs on the main thread once a request is queued; on failure result is
     * an empty string.
     */
    public interface IHttpAction {
        /**
         * 刷新数据
         *
         * @param isSuccess  是否加载成功
         * @param result     新的数据
         * @param netWorkNum 网络请求编号
         */
        <T> void onDataLoaded(boolean isSuccess, T result, int netWorkNum, Exception e);

        /**
         * 设置http请求参数
         *
         * @param httpBuilder
         * @param netWorkNum  网络请求编号
         */
        void setLoadParams(HttpBuilder httpBuilder, int netWorkNum);
    }


    //上传文件

    public static class UpLoadImageBean {
        /**
         * Text form fields, one part per key; a repeated key keeps only the last value.
         */
        HashMap<String, String> paramMap = new HashMap<String, String>();
        /**
         * Keys are file paths; each file is sent under the field name "filePath", and a repeated
         * path keeps only the last media type.
         */
        HashMap<String, MediaType> fileMap = new HashMap<String, MediaType>();
        /**
         * Same as fileMap but sent under the field name "file".
         */
        HashMap<String, MediaType> fileMap_key_file = new HashMap<String, MediaType>();
        /**
         * Maps a caller-chosen field name to that field's files, each a path with its media type.
         */
        HashMap<String, HashMap<String, MediaType>> rootFileMap = new HashMap<String, HashMap<String, MediaType>>();

        public void putParam(String key, String value) {

            paramMap.put(key, value);
        }

        public void putFile(String fileName, MediaType mediaType) {

            fileMap.put(fileName, mediaType);
        }

        public void putFile_key_file(String fileName, MediaType mediaType) {

            fileMap_key_file.put(fileName, mediaType);
        }

        /**
         * Replaces the whole file map for key_root, so calling twice with the same key_root and
         * paths "a.jpg" then "b.jpg" leaves only "b.jpg".
         */
        public void putFile_key_root(String key_root, String fileName, MediaType mediaType) {

            HashMap<String, MediaType> fieldFiles = new HashMap<String, MediaType>();
            fieldFiles.put(fileName, mediaType);
            rootFileMap.put(key_root, fieldFiles);
        }

    }

    public interface UploadListener {
        <C> void onUploadListener(boolean isSuc, C result);
    }

    /**
     * 上传文件
     *
     * @param url
     * @param upLoadImageBean
     * @param uploadListener
     * @param <C>
     */
    public
    <C>
    void upLoadFile(final String url, final UpLoadImageBean upLoadImageBean, final UploadListener uploadListener) {
        // Passes a null class, so the listener receives the raw response string.
        upLoadFile(url, upLoadImageBean, uploadListener, null);
    }

    public <C> void upLoadFile(final String url, final UpLoadImageBean upLoadImageBean, final UploadListener uploadListener, final Class<C> clz) {
        LogUtils.i(url);

        MultipartBody.Builder builder = new MultipartBody.Builder();
        // FORM makes the body multipart/form-data, as file fields require.
        builder.setType(MultipartBody.FORM);

        for (Map.Entry<String, String> entry : upLoadImageBean.paramMap.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }

        for (Map.Entry<String, MediaType> entry : upLoadImageBean.fileMap.entrySet()) {
            // Only the path is used here; the file's bytes are read when OkHttp writes the body.
            File file = new File(entry.getKey());
            builder.addFormDataPart("filePath", file.getName(),
                    RequestBody.create(entry.getValue(), file));
        }

        for (Map.Entry<String, MediaType> entry : upLoadImageBean.fileMap_key_file.entrySet()) {
            File file = new File(entry.getKey());
            builder.addFormDataPart("file", file.getName(),
                    RequestBody.create(entry.getValue(), file));

        }

        for (Map.Entry<String, HashMap<String, MediaType>> entry : upLoadImageBean.rootFileMap.entrySet()) {

            String fieldName = entry.getKey();

            HashMap<String, MediaType> files = entry.getValue();

            for (Map.Entry<String, MediaType> fileEntry : files.entrySet()) {
                File file = new File(fileEntry.getKey());
                builder.addFormDataPart(fieldName, file.getName(),
                        RequestBody.create(fileEntry.getValue(), file));
            }

        }


        // Text fields come first, then the "filePath", "file" and per-field files, in that order
        // of groups.
        RequestBody requestBody = builder.build();
        Request request = new Request.Builder().url(url).post(requestBody).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // With no listener, a failed upload is not reported.
                if (uploadListener != null) {
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            uploadListener.onUploadListener(false, null);
                        }
                    });

                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // With no listener, the reply is dropped too.
                if (uploadListener == null) {
                    response.close();
                    return;
                }
                try {
                    // As in loadData, the status code is not checked; any readable body counts as
                    // success.
                    final String result = response.body().string();
                    LogUtils.i("http返回的数据为:" + result);
                    if (clz != null) {
                        Gson gson = new Gson();
                        final C entity = gson.fromJson(result, clz);

                        mDelivery.post(new Runnable() {

                            @Override
                            public void run() {
                                uploadListener.onUploadListener(true, entity);

                            }
                        });
                    } else {
                        // Without clz the raw string is cast to C unchecked, so a listener
                        // expecting anything but String gets a ClassCastException where it uses
                        // the result.
                        mDelivery.post(new Runnable() {

                            @Override
                            public void run() {
                                uploadListener.onUploadListener(true, (C) result);
                            }
                        });
                    }
                } catch (Exception e) {
                    // A read or parse error reports (false, null), the same as a network failure.
                    mDelivery.post(new Runnable() {
                        @Override
                        public void run() {
                            uploadListener.onUploadListener(false, null);
                        }
                    });

                }

            }
        });

    }

}
