/*
 * Checks and requests the record-audio permission. The context must be an Activity whenever a
 * request is made, because requestPermissions casts it to one.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionsArabic {
    /**
     * Request code sent with the request; the activity's result callback receives it and can tell
     * this request apart from others.
     */
    public static int PERMISSIONS_CODE = 23;
    private Context mContext;

    public PermissionsArabic(Context context) {
        mContext = context;
    }

    /**
     * Returns true when the permission is already granted. Otherwise it starts the system request
     * and returns false at once, and the answer arrives later in the activity's result callback.
     */
    public boolean isPermissions() {
        if (isPermissionAllowed()) {
            return true;
        } else {
            requestPermissions();
            return false;
        }
    }

    public boolean isPermissionAllowed() {
        return ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissions() {
        ActivityCompat.requestPermissions((Activity) mContext,
                new String[]{Manifest.permission.RECORD_AUDIO},
                PERMISSIONS_CODE);
    }
}
