// Stand-in for the TakePhoto library, which is not served: only the members this app calls.
package com.jph.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions of the TakePhoto calls. The camera calls need CAMERA; before Android 10
 * every pick also needs WRITE_EXTERNAL_STORAGE, as the images are written under external
 * storage. Other calls need none.
 */
public class PermissionManager {

    public enum TPermissionType {
        /** All needed permissions are held. */
        GRANTED,
        /** The user refused one of them. */
        DENIED,
        /** They were requested; the answer comes through onRequestPermissionsResult. */
        WAIT,
        /** The call needs no permission. */
        NOT_NEED
    }

    /** Request code of TakePhoto's permission requests. */
    public static final int REQUEST_CODE = 2000;

    /**
     * Checks the permissions that method needs, and asks for the missing ones (then WAIT).
     */
    public static TPermissionType checkPermission(TContextWrap contextWrap, Method method) {
        List<String> needed = neededPermissions(method.getName());
        if (needed.isEmpty()) {
            return TPermissionType.NOT_NEED;
        }
        Activity activity = contextWrap.getActivity();
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return TPermissionType.GRANTED;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return TPermissionType.WAIT;
    }

    private static List<String> neededPermissions(String methodName) {
        List<String> needed = new ArrayList<>();
        if (!methodName.startsWith("onPick")) {
            return needed;
        }
        if (methodName.startsWith("onPickFromCapture")) {
            needed.add(Manifest.permission.CAMERA);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            needed.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return needed;
    }

    /**
     * The user's answer to a request made by checkPermission; NOT_NEED for other requests.
     */
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return TPermissionType.NOT_NEED;
        }
        // An empty answer means the request was interrupted.
        if (grantResults == null || grantResults.length == 0) {
            return TPermissionType.DENIED;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return TPermissionType.DENIED;
            }
        }
        return TPermissionType.GRANTED;
    }

    /**
     * GRANTED runs the call that waited for the permission; DENIED ends it through takeFail.
     */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam, TakePhoto.TakeResultListener listener) {
        if (TPermissionType.GRANTED.equals(type)) {
            if (invokeParam == null) {
                return;
            }
            try {
                invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
            }
        } else if (TPermissionType.DENIED.equals(type)) {
            String msg = "没有获取到拍照或读写存储的权限";
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            if (listener != null) {
                listener.takeFail(TResult.of(new ArrayList<TImage>()), msg);
            }
        }
    }
}
