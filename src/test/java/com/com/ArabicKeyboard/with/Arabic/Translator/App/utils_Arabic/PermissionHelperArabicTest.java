/*
 * Drives the microphone request of PermissionHelperArabic and PermissionsArabic under Robolectric,
 * with the test playing the system's part by hand. requestMic builds the main screen, makes the
 * request and then builds the permission screen from the intent that the request started. answer
 * gives that screen a result, resumes the main screen and only then destroys the permission
 * screen. Both tests pass the same result arrays, so whether the microphone counts as granted or
 * denied is set beforehand on the shadow application and package manager. A shared counter records
 * each listener call.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.com.ArabicKeyboard.with.Arabic.Translator.App.activity_Arabic.MainActivityArabic;
import com.irshad.permissionlib.PermissionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Asking for the microphone through PermissionHelperArabic and PermissionsArabic, from a
 * screen of the app, as the system answers.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionHelperArabicTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counts the listener calls of one test; it starts at zero in every test because JUnit makes a
     * new instance for each test method.
     */
    private final AtomicInteger granted = new AtomicInteger();
    /**
     * Holds the main screen of the latest requestMic call; answer resumes it, and the settings
     * test reads the intents it started.
     */
    private ActivityController<MainActivityArabic> screen;

    /**
     * Asks from the main screen and returns the permission screen that the request opens.
     */
    private ActivityController<PermissionUtils.PermissionActivity> requestMic() {
        // Set before the main screen is built, so the screen's setup already sees it.
        new SessionManagerArabic(app).setFirstRun(true);
        screen = Robolectric.buildActivity(MainActivityArabic.class).setup();
        PermissionHelperArabic.requestMic(new PermissionHelperArabic.OnPermissionGrantedListener() {
            @Override
            public void onPermissionGranted() {
                granted.incrementAndGet();
            }
        });
        // Robolectric records started activities instead of launching them, so the permission
        // screen's intent is taken from the queue and built by hand below.
        Intent next = shadowOf(app).getNextStartedActivity();
        // Paused as the system would pause it when the permission screen covers it; answer resumes
        // it.
        screen.pause();
        return Robolectric.buildActivity(PermissionUtils.PermissionActivity.class, next).setup();
    }

    /**
     * The system's answer: the permission screen finishes and the asking screen comes back.
     */
    private void answer(ActivityController<PermissionUtils.PermissionActivity> request) {
        // Request code 1 and result 0, which is PERMISSION_GRANTED, are sent even for the denial;
        // the outcome comes from the shadow state set before this call.
        request.get().onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{0});
        assertTrue(request.get().isFinishing());
        // Resuming before the destroy makes the main screen the top one again while the request
        // ends; the settings test expects the settings intent from this screen.
        screen.resume();
        // The counter is checked only after this step, so the outcome may arrive as late as the
        // destroy.
        request.pause().stop().destroy();
    }

    @Test
    public void grantedMicrophoneReachesTheListener() {
        ActivityController<PermissionUtils.PermissionActivity> request = requestMic();
        // The permission screen asked the system for RECORD_AUDIO and nothing else.
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO},
                shadowOf(request.get()).getLastRequestedPermission().requestedPermissions);
        // Granted on the shadow before the answer, so the check after it finds the permission
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        answer(request);
        assertEquals(1, granted.get());

        // Once granted, a new request asks nothing and answers at once.
        PermissionHelperArabic.requestMic(new PermissionHelperArabic.OnPermissionGrantedListener() {
            @Override
            public void onPermissionGranted() {
                granted.incrementAndGet();
            }
        });
        // No screen is started this time, so the count reaches 2 right after the call.
        assertEquals(2, granted.get());
    }

    @Test
    public void rationaleComesFirstAndAPermanentDenialOffersTheAppSettings() {
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        ActivityController<PermissionUtils.PermissionActivity> request = requestMic();
        assertEquals(null, shadowOf(request.get()).getLastRequestedPermission());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the click posted to the main looper, which is where the request is
        // made.
        ShadowLooper.idleMainLooper();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO},
                shadowOf(request.get()).getLastRequestedPermission().requestedPermissions);

        // The user denies and ticks "don't ask again", so no rationale is due any more.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, false);
        // Not granted, and no rationale due any more, is what marks the denial as permanent; the
        // counter must stay at 0.
        answer(request);
        assertEquals(0, granted.get());
        // The latest dialog is now the one that offers the app settings, not the rationale.
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(settings.isShowing());
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent open = shadowOf(screen.get()).getNextStartedActivity();
        // The positive button opens this app's details page in Settings, addressed by a package:
        // URI.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, open.getAction());
        assertEquals("package:" + app.getPackageName(), open.getDataString());
    }

    @Test
    public void permissionsArabicAsksForTheMicrophoneUntilGranted() {
        MainActivityArabic activity = Robolectric.buildActivity(MainActivityArabic.class).setup().get();
        PermissionsArabic permissions = new PermissionsArabic(activity);
        assertFalse(permissions.isPermissions());
        assertEquals(PermissionsArabic.PERMISSIONS_CODE, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(permissions.isPermissions());
        assertEquals(PackageManager.PERMISSION_GRANTED, activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO));
    }
}
