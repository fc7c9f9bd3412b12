/*
 * Extends OkHttp's Request.Builder so one object both gathers parameters and becomes the request:
 * setParam routes each pair by method, GET pairs into a map for the query string and POST pairs
 * into a form body.
 */
package com.velnovel.ltandroid.network;

import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.Request;

public class HttpBuilder extends Request.Builder {

    /**
     * http请求类型
     */
    private int method;

    /**
     * get参数
     */
    private HashMap<String, String> urlParams;

    /**
     * post参数
     */
    private FormBody.Builder builder;


    public HttpBuilder() {
        super();
        urlParams = new HashMap<String, String>();
        builder = new FormBody.Builder();
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public HashMap<String, String> getUrlParams() {
        return urlParams;
    }

    public FormBody getFormBody() {

        return builder.build();
    }

    /**
     * Only works after setMethod; with any other method, including the default 0, the pair is
     * silently dropped.
     */
    public void setParam(String key, String value) {
        if (this.method == HttpHelper.Method.GET) {
            urlParams.put(key, value);
        } else if (this.method == HttpHelper.Method.POST) {
            builder.add(key, value);
        }
    }
}
