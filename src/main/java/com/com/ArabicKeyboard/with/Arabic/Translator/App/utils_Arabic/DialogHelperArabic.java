package com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;
import com.irshad.permissionlib.PermissionUtils;

/**
 * Permission dialogs, shown over the activity that is on top while a request runs.
 */
public class DialogHelperArabic {

    /**
     * OK asks the system again and Cancel ends the request as denied.
     */
    public static void showRationaleDialog(final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        new AlertDialog.Builder(PermissionUtils.getTopActivity())
                .setMessage(R.string.permission_rationale)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(true);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(false);
                    }
                })
                .show();
    }

    /**
     * Offers this app's page in the system settings, the only place left to allow a permission
     * that was denied for good.
     */
    public static void showOpenAppSettingDialog() {
        final Activity activity = PermissionUtils.getTopActivity();
        new AlertDialog.Builder(activity)
                .setMessage(R.string.permission_settings)
                .setPositiveButton(R.string.open_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + activity.getPackageName())));
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
