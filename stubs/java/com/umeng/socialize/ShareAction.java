// Stand-in for the Umeng share and third-party login SDK, which is not served: a plain local
// share and sign-in service with only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One share: what to share and where. open() shows a board of the display platforms; picking one
 * shares to it and reports onResult (onError when there is nothing to share) to every listener,
 * on the main thread. Closing the board without a pick shares nothing.
 */
public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private final List<UMShareListener> listeners = new ArrayList<>();
    private String text;
    private String title;
    private String targetUrl;
    private final List<Object> media = new ArrayList<>();

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setListenerList(UMShareListener... list) {
        listeners.addAll(Arrays.asList(list));
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public ShareAction withMedia(com.umeng.socialize.media.UMImage image) {
        media.add(image);
        return this;
    }

    public ShareAction withMedia(com.umeng.socialize.media.UMusic music) {
        media.add(music);
        return this;
    }

    public ShareAction withMedia(com.umeng.socialize.media.UMVideo video) {
        media.add(video);
        return this;
    }

    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = displayList[i].getShowWord();
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(displayList[which]);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void share(final SHARE_MEDIA platform) {
        final boolean empty = isEmpty(text) && isEmpty(title) && isEmpty(targetUrl) && media.isEmpty();
        Log.d("share to " + platform + ": " + title + " " + text + " " + targetUrl + " " + media);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (UMShareListener listener : listeners) {
                    if (empty) {
                        listener.onError(platform, new IllegalArgumentException("分享内容为空"));
                    } else {
                        listener.onResult(platform);
                    }
                }
            }
        });
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
