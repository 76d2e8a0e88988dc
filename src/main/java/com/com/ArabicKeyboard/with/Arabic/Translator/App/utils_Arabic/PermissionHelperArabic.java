/*
 * Wraps the permission library to request a permission group and report the result through two
 * small callback interfaces. Both public methods pass into one request builder. That builder shows
 * a rationale dialog when the library asks for one and calls the granted listener on success. On
 * denial it offers the app settings dialog if any permission was denied permanently. The public
 * methods pass no denied listener, so callers hear only about success.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic;

import android.Manifest;

import androidx.annotation.Nullable;

import com.irshad.permissionlib.PermissionUtils;
import com.irshad.permissionlib.utils.LogUtils;

import java.util.List;

public class PermissionHelperArabic {
    public static void requestMic(PermissionHelperArabic.OnPermissionGrantedListener listener) {
        request(listener, Manifest.permission_group.MICROPHONE);
    }

    public static void requestStorage(PermissionHelperArabic.OnPermissionGrantedListener listener) {
        request(listener, Manifest.permission_group.STORAGE);
    }

    private static void request(PermissionHelperArabic.OnPermissionGrantedListener listener, String... permissions) {
        request(listener, null, permissions);
    }

    private static void request(@Nullable final PermissionHelperArabic.OnPermissionGrantedListener grantedListener,
                                @Nullable final PermissionHelperArabic.OnPermissionDeniedListener deniedListener, String... permissions) {
        PermissionUtils.permission(permissions)
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        DialogHelperArabic.showRationaleDialog(shouldRequest);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // Both listeners are nullable, and the null checks let a caller pass no
                        // listener at all.
                        if (grantedListener != null) {
                            grantedListener.onPermissionGranted();
                        }
                        LogUtils.d(permissionsGranted);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // A permission that is denied for good can no longer be asked for in a
                        // dialog, so the settings screen is the only route left. This dialog is
                        // shown before the denied listener runs.
                        if (!permissionsDeniedForever.isEmpty()) {
                            DialogHelperArabic.showOpenAppSettingDialog();
                        }
                        if (deniedListener != null) {
                            deniedListener.onPermissionDenied();
                        }
                        LogUtils.d(permissionsDeniedForever, permissionsDenied);
                    }
                }).request();
    }

    public interface OnPermissionDeniedListener {
        void onPermissionDenied();
    }

    public interface OnPermissionGrantedListener {
        void onPermissionGranted();
    }
}
