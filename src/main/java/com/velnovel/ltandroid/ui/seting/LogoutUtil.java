/*
 * Logs the user out through UserSPUtils, then closes the calling activity and opens LoginActivity
 * in a cleared task.
 */
package com.velnovel.ltandroid.ui.seting;

import android.app.Activity;
import android.content.Intent;

import com.velnovel.ltandroid.ui.login.LoginActivity;
import com.velnovel.ltandroid.utils.UserSPUtils;

public class LogoutUtil {
    //退出时候操作
    public static void logout(Activity activity){
        UserSPUtils.Logout(activity);
        Intent intent = new Intent(activity,LoginActivity.class);
        // These two flags together clear the existing task, so Back cannot return to screens from
        // the old session.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.finish();
        activity.startActivity(intent);
    }
}
