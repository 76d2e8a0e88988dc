package com.com.ArabicKeyboard.with.Arabic.Translator.App;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Test helper: an editor field in an activity and the keyboard service started over it, the way
 * the system binds an input method to a focused field.
 */
public class KeyboardHarness {
    public final EditText editor;
    public final SoftKeyboardArabic service;
    public final View inputView;

    public KeyboardHarness(int inputType) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        editor = new EditText(activity);
        editor.setInputType(inputType);
        editor.requestFocus();
        EditorInfo info = new EditorInfo();
        InputConnection ic = editor.onCreateInputConnection(info);
        service = Robolectric.buildService(SoftKeyboardArabic.class).create().get();
        ReflectionHelpers.callInstanceMethod(service, "doStartInput",
                ClassParameter.from(InputConnection.class, ic),
                ClassParameter.from(EditorInfo.class, info),
                ClassParameter.from(boolean.class, false));
        inputView = service.onCreateInputView();
        // The screen shows the keyboard below the field, as the input method's window would.
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.addView(editor);
        screen.addView(inputView);
        activity.setContentView(screen);
        service.onStartInputView(info, false);
    }

    public LatinKeyboardViewArabic keyboardView() {
        return inputView.findViewById(com.ArabicKeyboard.with.Arabic.Translator.App.R.id.keyboard);
    }

    public String text() {
        return editor.getText().toString();
    }

    /**
     * Checks a drawn colour, allowing the rounding of a scaled image.
     */
    public static void assertColor(String expected, int actual) {
        int color = android.graphics.Color.parseColor(expected);
        for (int shift = 0; shift < 32; shift += 8) {
            if (Math.abs((color >> shift & 0xFF) - (actual >> shift & 0xFF)) > 3) {
                throw new AssertionError("expected " + expected + " but drew " + Integer.toHexString(actual));
            }
        }
    }

    /**
     * Lets every sound play and collects the players that the app creates from now on.
     */
    public static List<MediaPlayer> recordPlayers() {
        final List<MediaPlayer> played = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo();
            }
        });
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                played.add(player);
            }
        });
        return played;
    }
}
