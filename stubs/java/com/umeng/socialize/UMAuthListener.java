// Stand-in for the Umeng share and third-party login SDK, which is not served: a plain local
// share and sign-in service with only the members this app calls.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Outcome of a sign-in (action {@link UMShareAPI#ACTION_AUTHORIZE}) or of its removal
 * ({@link UMShareAPI#ACTION_DELETE}); called on the main thread.
 */
public interface UMAuthListener {
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
