/*
 * Stand-in for the permission library com.irshad.permissionlib, which no registry serves: a small
 * working replacement with only the calls that this app makes. It maps permission groups to
 * permissions, asks the system for the missing ones from its own translucent activity, asks the
 * rationale listener first when the system says a rationale is due, and reports the granted, the
 * denied and the denied-forever permissions once the asking activity is gone.
 */
package com.irshad.permissionlib;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtils {

    private static Application sApp;
    private static Activity sTopActivity;
    private static PermissionUtils sCurrent;

    private final List<String> mPermissions = new ArrayList<>();
    private OnRationaleListener mRationale;
    private FullCallback mCallback;
    private final List<String> mGranted = new ArrayList<>();
    private final List<String> mDenied = new ArrayList<>();
    private final List<String> mDeniedForever = new ArrayList<>();

    public static PermissionUtils permission(String... permissionGroups) {
        if (sApp == null) {
            try {
                sApp = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            sApp.registerActivityLifecycleCallbacks(new TopActivityTracker());
        }
        PermissionUtils utils = new PermissionUtils();
        for (String group : permissionGroups) {
            if (Manifest.permission_group.MICROPHONE.equals(group)) {
                utils.mPermissions.add(Manifest.permission.RECORD_AUDIO);
            } else if (Manifest.permission_group.STORAGE.equals(group)) {
                utils.mPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                utils.mPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                utils.mPermissions.add(group);
            }
        }
        return utils;
    }

    /**
     * The activity most recently created or resumed, where dialogs about a request can be shown.
     */
    public static Activity getTopActivity() {
        return sTopActivity;
    }

    public PermissionUtils rationale(OnRationaleListener listener) {
        mRationale = listener;
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        mCallback = callback;
        return this;
    }

    public void request() {
        for (String permission : mPermissions) {
            if (sApp.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                sCurrent = this;
                sApp.startActivity(new Intent(sApp, PermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            }
        }
        mGranted.addAll(mPermissions);
        deliver();
    }

    private void sortResults(Activity activity) {
        for (String permission : mPermissions) {
            if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                mGranted.add(permission);
            } else {
                mDenied.add(permission);
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    mDeniedForever.add(permission);
                }
            }
        }
    }

    private void deliver() {
        if (mCallback == null) {
            return;
        }
        if (mDenied.isEmpty()) {
            mCallback.onGranted(mGranted);
        } else {
            mCallback.onDenied(mDeniedForever, mDenied);
        }
    }

    /**
     * Asks the system for the missing permissions. The results reach the callback when this
     * activity is destroyed, by which time the activity that asked is on top again.
     */
    public static class PermissionActivity extends Activity {
        private final PermissionUtils mRequest = sCurrent;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mRequest.mRationale != null) {
                for (String permission : mRequest.mPermissions) {
                    if (shouldShowRequestPermissionRationale(permission)) {
                        mRequest.mRationale.rationale(new OnRationaleListener.ShouldRequest() {
                            @Override
                            public void again(boolean again) {
                                if (again) {
                                    requestPermissions(mRequest.mPermissions.toArray(new String[0]), 1);
                                } else {
                                    mRequest.sortResults(PermissionActivity.this);
                                    finish();
                                }
                            }
                        });
                        return;
                    }
                }
            }
            requestPermissions(mRequest.mPermissions.toArray(new String[0]), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            mRequest.sortResults(this);
            finish();
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            mRequest.deliver();
        }
    }

    private static class TopActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            sTopActivity = activity;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            sTopActivity = activity;
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    public interface OnRationaleListener {
        void rationale(ShouldRequest shouldRequest);

        interface ShouldRequest {
            void again(boolean again);
        }
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }
}
