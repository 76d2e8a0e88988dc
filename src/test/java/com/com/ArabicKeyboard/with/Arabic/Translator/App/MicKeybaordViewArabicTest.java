/*
 * Draws the view with the qwerty keyboard into a 320-pixel-wide bitmap. It then checks that every
 * key with a one-character label shows the fixed key colour near its left edge.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.view.View;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * MicKeybaordViewArabic draws a given keyboard in its fixed style.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MicKeybaordViewArabicTest {

    @Test
    public void drawsTheLetterKeysOnItsFixedBackground() {
        Application app = RuntimeEnvironment.getApplication();
        MicKeybaordViewArabic view = new MicKeybaordViewArabic(app, null);
        // The view is given a keyboard before it is measured, because a keyboard view takes its
        // size from its keys.
        view.setKeyboard(new LatinKeyboardArabic(app, R.xml.qwerty, R.integer.keyboard_normal));
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            // Only one-character labels, the letter keys, are checked, so keys labelled with words
            // such as space or shift are skipped.
            if (key.label.length() == 1) {
                // Five pixels in from the key's left edge, at half its height, lies inside the key
                // but clear of its centred label.
                KeyboardHarness.assertColor("#F2F2F2", bitmap.getPixel(key.x + 5, key.y + key.height / 2));
            }
        }
    }
}
