/*
 * Runs the app's start path once, as a user would see it. The launcher is opened with a default
 * input method set, and if it finishes and starts another screen, that one step is followed. That
 * screen's visible texts are printed and its window is drawn to a PNG. A keyboard harness over a
 * text field then types a word through the service, the typed text is printed, and the keyboard is
 * saved the same way.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.com.ArabicKeyboard.with.Arabic.Translator.App.activity_Arabic.MainActivityArabic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): opens the launcher activity as on a freshly installed app,
 * follows it to the screen it shows, prints that screen's texts and writes PNGs of it and of the
 * keyboard over an editor field. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // A phone always has some keyboard as its default input method.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD, "com.example.systemkeyboard/.SystemKeyboard");
        // On a fresh install the launcher may finish and hand over to another screen. Only that
        // one step is followed, by building the named activity from the same intent.
        Activity screen = Robolectric.buildActivity(MainActivityArabic.class).setup().get();
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (screen.isFinishing() && next != null) {
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\"");
        printTexts(screen.getWindow().getDecorView());
        save(screen.getWindow().getDecorView(), "start-screen.png");

        KeyboardHarness keyboard = new KeyboardHarness(InputType.TYPE_CLASS_TEXT);
        // Each char goes straight to onKey as its own key code, with no codes array and no onPress
        // before it.
        for (char c : "مرحبا".toCharArray()) {
            keyboard.service.onKey(c, null);
        }
        System.out.println("Keyboard typed: " + keyboard.text());
        save(keyboard.inputView, "keyboard.png");
    }

    /**
     * Walks the view tree depth first and prints each shown, non-empty TextView in tree order.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void save(View view, String name) throws Exception {
        // Sized to the display: exactly its width, and at most its height.
        int width = view.getResources().getDisplayMetrics().widthPixels;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getResources().getDisplayMetrics().heightPixels, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The PNG goes into the target directory under the working directory, which must already
        // exist for the stream to open.
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + file.getPath());
    }
}
