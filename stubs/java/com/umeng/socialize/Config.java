// Stand-in for the Umeng share and third-party login SDK, which is not served: a plain local
// share and sign-in service with only the members this app calls.
package com.umeng.socialize;

/**
 * Global switches of the service.
 */
public class Config {

    /** Callback address registered for the Sina sign-in. */
    public static String REDIRECT_URL = "";

    /** Whether the service shows its own toast tips. */
    public static boolean IsToastTip = false;
}
