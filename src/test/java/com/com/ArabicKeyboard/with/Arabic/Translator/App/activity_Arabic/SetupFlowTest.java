/*
 * Runs the setup screens the way a user moves through them and checks, by the next started intent,
 * where each one leads. The launcher sends a fresh install to onboarding and a finished setup to
 * its own main screen. Onboarding first enables and then selects the keyboard before moving on to
 * the final setup screen. The chosen language is stored and followed by later screens, and the
 * final screen opens the policy and the main screen.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App.activity_Arabic;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.SoftKeyboardArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.activity.ThirdActivityArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.SessionManagerArabic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher, onboarding, language, finishing setup, the privacy policy and the
 * main screen, run from the launcher as a user runs them.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the class the next started intent names, or its action when it names no component,
     * or null when nothing was started. Robolectric removes each intent it hands back, so every
     * call only sees starts made since the last call.
     */
    private static String nextScreen(android.app.Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void launcherShowsOnboardingUntilSetupIsDoneThenTheMainScreen() {
        // With nothing stored yet, the launcher finishes and hands over to onboarding.
        MainActivityArabic launcher = Robolectric.buildActivity(MainActivityArabic.class).setup().get();
        assertTrue(launcher.isFinishing());
        assertEquals(FirstActivityArabic.class.getName(), nextScreen(launcher));

        // Once the first-run flag is set to true, the launcher stays open and acts as the main
        // screen.
        new SessionManagerArabic(app).setFirstRun(true);
        MainActivityArabic main = Robolectric.buildActivity(MainActivityArabic.class).setup().get();
        assertFalse(main.isFinishing());
        main.findViewById(R.id.btn_themes).performClick();
        assertEquals(ThemesActivityArabic.class.getName(), nextScreen(main));
        main.findViewById(R.id.btn_custom_themes).performClick();
        assertEquals(CustomThemeCollectionArabic.class.getName(), nextScreen(main));
    }

    @Test
    public void onboardingEnablesThenChoosesTheKeyboardThenMovesOn() throws Exception {
        // Some other keyboard is the default, so onboarding has to both enable and select this
        // one.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "com.example.other/.OtherKeyboard");
        ActivityController<FirstActivityArabic> controller = Robolectric.buildActivity(FirstActivityArabic.class).setup();
        FirstActivityArabic first = controller.get();
        first.findViewById(R.id.rl_enable_choose).performClick();
        // The keyboard is not enabled yet, so the tap opens the input method settings by action.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, nextScreen(first));

        // The user enables the keyboard, which the system finds through the manifest, and comes back.
        InputMethodInfo keyboard = new InputMethodInfo(app, app.getPackageManager().queryIntentServices(
                new Intent(InputMethod.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0));
        // The first service that answers the input method intent is the app's own keyboard
        // service, whose id is used below.
        assertEquals(SoftKeyboardArabic.class.getName(), keyboard.getServiceName());
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(keyboard));
        // Pausing and resuming lets the screen recheck the enabled list, as it would on returning
        // from settings.
        controller.pause().resume();
        // Now that the keyboard is enabled, the same button shows the system picker, which starts
        // no activity.
        first.findViewById(R.id.main_enable_choose).performClick();
        assertNull("the picker opens, not the settings", nextScreen(first));

        // The user picks it in the picker, which hands the focus back to the screen.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, keyboard.getId());
        // Regaining focus after the picker makes the screen check the default. The 100 ms idle
        // runs what it posted, which opens the last setup screen and finishes this one.
        controller.windowFocusChanged(true);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(ThirdActivityArabic.class.getName(), nextScreen(first));
        assertTrue(first.isFinishing());

        // The next screen takes the focus; the finished screen opens nothing more.
        controller.windowFocusChanged(false);
        // Another 100 ms lets any delayed work run, so the null below shows that none of it starts
        // a screen.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(nextScreen(first));
    }

    @Test
    public void chosenLanguageIsStoredAndTheScreensFollowIt() {
        ActivityController<FirstActivityArabic> controller = Robolectric.buildActivity(FirstActivityArabic.class).setup();
        controller.get().findViewById(R.id.chnagelanguage).performClick();
        // Position 1 in the list is Arabic. Tapping it stores ar, and idling the looper lets the
        // screen rebuild in that language.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("عربي", dialog.getListView().getAdapter().getItem(1));
        dialog.getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();

        assertEquals("ar", new SessionManagerArabic(app).getLanguage());
        // The same button now shows the Arabic text, and a newly built policy screen takes the
        // Arabic title.
        assertEquals("اللغة", ((TextView) controller.get().findViewById(R.id.chnagelanguage)).getText().toString());
        PrivacyPolicyActivityArabic privacy = Robolectric.buildActivity(PrivacyPolicyActivityArabic.class).setup().get();
        assertEquals("سياسة الخصوصية", privacy.getTitle().toString());
    }

    @Test
    public void finishingSetupOpensTheMainScreenAndThePolicyShowsItsText() {
        ThirdActivityArabic third = Robolectric.buildActivity(ThirdActivityArabic.class).setup().get();
        third.findViewById(R.id.policy).performClick();
        assertEquals(PrivacyPolicyActivityArabic.class.getName(), nextScreen(third));
        PrivacyPolicyActivityArabic privacy = Robolectric.buildActivity(PrivacyPolicyActivityArabic.class).setup().get();
        // The policy text is the first child of the layout set as the activity's content.
        android.view.ViewGroup policy = (android.view.ViewGroup) ((android.view.ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(app.getString(R.string.privacy_policy_text), ((TextView) policy.getChildAt(0)).getText().toString());

        // Done opens the main screen and finishes. A launcher built afterwards stays open, so
        // finishing setup is remembered.
        third.findViewById(R.id.rl_done).performClick();
        assertEquals(MainActivityArabic.class.getName(), nextScreen(third));
        assertTrue(third.isFinishing());
        assertFalse(Robolectric.buildActivity(MainActivityArabic.class).setup().get().isFinishing());
    }
}
