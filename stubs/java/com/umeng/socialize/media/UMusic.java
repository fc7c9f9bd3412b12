// Stand-in for the Umeng share and third-party login SDK, which is not served: a plain local
// share and sign-in service with only the members this app calls.
package com.umeng.socialize.media;

/**
 * A piece of music to share: its url, title and thumbnail.
 */
public class UMusic {

    private final String url;
    private String title;
    private UMImage thumb;

    public UMusic(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    @Override
    public String toString() {
        return url + (title != null ? " " + title : "") + (thumb != null ? " " + thumb : "");
    }
}
