/*
 * Builds an empty upload bean and posts it through HttpHelper with a listener that ignores the
 * result, asking Gson to parse the reply as Object.
 */
package com.velnovel.ltandroid.network;

public class DemoHttpHelper {
    public void upload() {
        String url = "url";
        HttpHelper.UpLoadImageBean bean = new HttpHelper.UpLoadImageBean();

        HttpHelper.getInstance().upLoadFile(url, bean, new HttpHelper.UploadListener() {
            @Override
            public <C> void onUploadListener(boolean isSuc, C result) {
            }
        }, Object.class);

    }
}
