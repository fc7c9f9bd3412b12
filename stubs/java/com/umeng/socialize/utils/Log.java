// Stand-in for the Umeng share and third-party login SDK, which is not served: a plain local
// share and sign-in service with only the members this app calls.
package com.umeng.socialize.utils;

/**
 * Logging of the share and sign-in service, written to logcat under the tag "UMSocial" while
 * {@link #LOG} is on.
 */
public class Log {

    public static boolean LOG = false;

    public static void d(String msg) {
        if (LOG) {
            android.util.Log.d("UMSocial", msg);
        }
    }
}
