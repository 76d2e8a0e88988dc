/*
 * Drives the keyboard service through KeyboardHarness and presses keys by label, the way the
 * keyboard view reports them. It checks the committed text, the layout chosen for each field type,
 * key sounds, long-press actions, the emoji panel, the suggestion strip and the drawn theme
 * colours. Keys are looked up in whatever layout the view shows at that moment, so a label only
 * resolves after the press that switches to its layout. Settings written through the session
 * manager here are read by the service, and its choices, such as the language, can be read back.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import Emojiicon.emoji_arbic.People;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.activity.DictionaryArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.activity_Arabic.CustomThemeCollectionArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.activity_Arabic.ThemesActivityArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.HelperArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.KeyboardStateArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.SessionManagerArabic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.Executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The keyboard service typing into an editor field, its emoji panel and its
 * suggestions.
 */
@RunWith(RobolectricTestRunner.class)
public class SoftKeyboardArabicTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SessionManagerArabic session = new SessionManagerArabic(app);

    /**
     * Searches the keys of the layout the view shows now. contentEquals compares characters
     * because a key label is a CharSequence. A label that is not found fails the test at once.
     */
    private static Keyboard.Key key(KeyboardHarness keyboard, String label) {
        for (Keyboard.Key key : keyboard.keyboardView().getKeyboard().getKeys()) {
            if (label.contentEquals(key.label)) {
                return key;
            }
        }
        throw new AssertionError("no key " + label);
    }

    /**
     * Presses the key as the keyboard view reports it: a press, then the key's code.
     */
    private static void press(KeyboardHarness keyboard, String label) {
        Keyboard.Key key = key(keyboard, label);
        // onPress comes before onKey, as the view sends them, so anything the service starts on
        // press happens before the key is handled.
        keyboard.service.onPress(key.codes[0]);
        keyboard.service.onKey(key.codes[0], key.codes);
    }

    @Test
    public void typesArabicAndEnglishLettersWithShiftDeleteSymbolsSpaceAndEnter() {
        // The multi-line flag is set so that enter types a newline into the text, as the final
        // assertion shows.
        KeyboardHarness keyboard = new KeyboardHarness(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // The service starts on the Arabic letter layout held statically in KeyboardStateArabic,
        // and identity is checked, not equality.
        assertTrue(keyboard.keyboardView().getKeyboard() == KeyboardStateArabic.keyboard);
        press(keyboard, "س");
        press(keyboard, "ل");
        press(keyboard, "space");
        // Switching language records the choice as Eng in the session.
        press(keyboard, "lang");
        assertEquals("Eng", session.getKeyboard());
        // Shift applies to the next letter only, so h comes out as H and i stays lowercase.
        press(keyboard, "shift");
        press(keyboard, "h");
        press(keyboard, "i");
        press(keyboard, "x");
        press(keyboard, "del");
        // 123 opens the symbols layout, where the ! key is found.
        press(keyboard, "123");
        press(keyboard, "!");
        press(keyboard, "enter");
        // The trace gives سل and a space, then Hi once the x is deleted, then ! and a newline.
        assertEquals("سل Hi!\n", keyboard.text());

        // ABC returns to the letters before lang toggles back to Arbi, and the Arabic layout is
        // found again.
        press(keyboard, "ABC");
        press(keyboard, "lang");
        assertEquals("Arbi", session.getKeyboard());
        assertEquals("ض", key(keyboard, "ض").label);
    }

    @Test
    public void aKeyPressPlaysTheChosenKeySound() {
        // Players created from here on are recorded, so the one the key press starts is at index
        // 0.
        List<MediaPlayer> played = KeyboardHarness.recordPlayers();
        session.setSoundName("water");
        press(new KeyboardHarness(InputType.TYPE_CLASS_TEXT), "ب");
        assertEquals(R.raw.water, shadowOf(played.get(0)).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(played.get(0)).getState());
    }

    @Test
    public void phoneFieldsGetThePhonePadWithPlusAndHashOnLongPress() {
        // A phone field gets the phone pad. After a plain press of 1, long-pressing 0 types + and
        // long-pressing * types #.
        KeyboardHarness keyboard = new KeyboardHarness(InputType.TYPE_CLASS_PHONE);
        assertTrue(keyboard.keyboardView().getKeyboard() == KeyboardStateArabic.phoneKeyboard);
        press(keyboard, "1");
        keyboard.keyboardView().onLongPress(key(keyboard, "0"));
        keyboard.keyboardView().onLongPress(key(keyboard, "*"));
        assertEquals("1+#", keyboard.text());
    }

    @Test
    public void longPressOfTheHideKeyOpensTheCustomThemes() {
        KeyboardHarness keyboard = new KeyboardHarness(InputType.TYPE_CLASS_TEXT);
        // Long-pressing hide sets the static flag and starts the custom theme collection.
        keyboard.keyboardView().onLongPress(key(keyboard, "hide"));
        assertTrue(HelperArabic.isFromKeyboardSetting);
        assertEquals(CustomThemeCollectionArabic.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The flag is static, so it is put back to false for the tests that follow.
        HelperArabic.isFromKeyboardSetting = false;
    }

    @Test
    public void emojiPanelCommitsTappedEmojiDeletesAndGoesBackToTheLetters() {
        KeyboardHarness keyboard = new KeyboardHarness(InputType.TYPE_CLASS_TEXT);
        // The emoji key swaps the letters for the panel: the panel becomes visible and the
        // keyboard view becomes gone.
        press(keyboard, "emoji");
        View panel = keyboard.inputView.findViewById(R.id.emoji_panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, keyboard.keyboardView().getVisibility());

        // The panel opens on the people page while there are no recent emoji.
        ShadowLooper.idleMainLooper();
        ViewPager pager = panel.findViewById(R.id.emojis_pager);
        assertEquals(1, pager.getCurrentItem());
        GridView people = null;
        // Pages are told apart by their first emoji, not by child index, since the pager's
        // children need not follow page order. The grid whose first item is People.DATA[0] is the
        // people page.
        for (int i = 0; i < pager.getChildCount(); i++) {
            GridView grid = pager.getChildAt(i).findViewById(R.id.Emoji_GridView);
            if (grid.getAdapter().getCount() > 0 && People.DATA[0].equals(grid.getAdapter().getItem(0))) {
                people = grid;
            }
        }
        // Taps go through the item views the adapter returns, which carry the click handling. The
        // first two people emoji are committed in order.
        people.getAdapter().getView(0, null, people).performClick();
        people.getAdapter().getView(1, null, people).performClick();
        assertEquals("\uD83D\uDE00\uD83D\uDE03", keyboard.text());
        long now = SystemClock.uptimeMillis();
        View backspace = panel.findViewById(R.id.emojis_backspace);
        // Backspace reacts to touch down and up rather than to a click, so both events are sent
        // with the same time.
        backspace.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        backspace.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        // The two emoji took four chars, and one backspace leaves two, so it removed the last
        // emoji whole.
        assertEquals(2, keyboard.text().length());

        panel.findViewById(R.id.back_to_keyboard).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, keyboard.keyboardView().getVisibility());
    }

    @Test
    public void suggestionsCompleteTheTypedWordShortestFirstInItsCaseUnlessTurnedOff() {
        // The dictionary is a static singleton. Clearing it makes this test load it afresh instead
        // of reusing one from an earlier test.
        ReflectionHelpers.setStaticField(DictionaryArabic.class, "instance", null);
        // AsyncTask work now runs at once on the calling thread. Results it posts back are
        // delivered by idling the main looper below.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
        KeyboardHarness keyboard = new KeyboardHarness(InputType.TYPE_CLASS_TEXT);
        ShadowLooper.idleMainLooper();
        // Suggestions are tested on the English layout with a capital first letter, so the typed
        // word is Hea.
        press(keyboard, "lang");
        press(keyboard, "shift");
        press(keyboard, "h");
        press(keyboard, "e");
        press(keyboard, "a");
        LinearLayout strip = keyboard.inputView.findViewById(R.id.suggestions);
        // Three completions of Hea come back in the typed case: Head and Hear first, then the
        // longer Heart.
        assertEquals(3, strip.getChildCount());
        assertEquals("Head", ((TextView) strip.getChildAt(0)).getText());
        assertEquals("Hear", ((TextView) strip.getChildAt(1)).getText());
        assertEquals("Heart", ((TextView) strip.getChildAt(2)).getText());
        // Tapping a suggestion replaces the typed part with the whole word plus a space, and it
        // empties the strip.
        strip.getChildAt(2).performClick();
        assertEquals("Heart ", keyboard.text());
        assertEquals(0, strip.getChildCount());

        // With auto suggestion off, a new word starting with h brings up no suggestions.
        session.setAutoSuggestion(false);
        press(keyboard, "h");
        assertEquals(0, strip.getChildCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void keyboardDrawsTheThemeThatTheThemesScreenStored() {
        // Choosing a theme on the themes screen stores it. A fresh harness is then built so its
        // keyboard is drawn from the stored choice.
        ThemesActivityArabic themes = Robolectric.buildActivity(ThemesActivityArabic.class).setup().get();
        GridView grid = themes.findViewById(R.id.color_palette);
        // Position 1 gives #37474F keys, and position 3 gives #81C784 keys on a #A5D6A7
        // background, read at corner pixel (1,1).
        grid.performItemClick(null, 1, 1);
        KeyboardHarness.assertColor("#37474F", keyPixel(new KeyboardHarness(InputType.TYPE_CLASS_TEXT)));
        grid.performItemClick(null, 3, 3);
        KeyboardHarness keyboard = new KeyboardHarness(InputType.TYPE_CLASS_TEXT);
        KeyboardHarness.assertColor("#81C784", keyPixel(keyboard));
        KeyboardHarness.assertColor("#A5D6A7", drawn(keyboard.keyboardView()).getPixel(1, 1));
    }

    private static Bitmap drawn(View view) {
        // Measured at exactly 320 pixels wide and at most 400 high, so the height follows the
        // keys.
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The colour near the left edge of the first letter key, clear of its label.
     */
    private static int keyPixel(KeyboardHarness keyboard) {
        Keyboard.Key key = key(keyboard, "ض");
        return drawn(keyboard.keyboardView()).getPixel(key.x + 5, key.y + key.height / 2);
    }
}
