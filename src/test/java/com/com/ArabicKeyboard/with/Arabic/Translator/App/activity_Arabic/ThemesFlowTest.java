/*
 * Walks the theme screens as a user does. Picking a built-in theme stores its fields in the
 * session and redraws the preview. Picking a colour or image starts the editor with that choice.
 * The editor's four tabs store text colour, key background and alpha, font, and sound, and saving
 * goes on to the preview. The preview appends a record to the saved list, which the collection
 * screen then shows and applies. Editor choices held in static fields are set directly where a
 * test starts mid-flow.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App.activity_Arabic;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.KeyboardHarness;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.Models_Arabic.SharedPreferenceArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.SessionManagerArabic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The built-in themes, and making, previewing and saving a custom theme, through
 * the screens as the app joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemesFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SessionManagerArabic session = new SessionManagerArabic(app);

    private static void tapItem(GridView grid, int position) {
        // Clicks with a real item view taken from the adapter, so listeners that use the view
        // receive one instead of null.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    /**
     * Draws the view as the screen would, which fails when a theme names a missing drawable.
     */
    private static void draw(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.draw(new Canvas(Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
    }

    /**
     * Removes and returns the next started intent, so a second call sees only later starts.
     */
    private Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void builtInThemeOfTheNormalTypeIsStoredAndPreviewed() {
        ThemesActivityArabic themes = Robolectric.buildActivity(ThemesActivityArabic.class).setup().get();
        GridView grid = themes.findViewById(R.id.color_palette);
        assertEquals("White", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.theme_name)).getText());
        // Theme 3 is of the normal type. Its key background, background colour, key text colour
        // and number are stored in the session.
        tapItem(grid, 3);
        assertEquals("normal", session.getType());
        assertEquals("customkey_3", session.getKeyBackground());
        assertEquals("#A5D6A7", session.getBackgroundColor());
        assertEquals("#1B5E20", session.getSimpleyKeyTextColor());
        assertEquals(3, session.getThemeNo());
        draw(themes.findViewById(R.id.keyboard));
        // Theme 0 stores the string null as its key background, and the preview must still draw
        // with it.
        tapItem(grid, 0);
        assertEquals("null", session.getKeyBackground());
        draw(themes.findViewById(R.id.keyboard));

        // The custom themes button leads to the collection.
        themes.findViewById(R.id.btn_custom_themes).performClick();
        assertEquals(CustomThemeCollectionArabic.class.getName(), next(themes).getComponent().getClassName());
    }

    @Test
    public void builtInThemeOfTheDrawableTypeIsStoredAndPreviewed() {
        ThemesActivityArabic themes = Robolectric.buildActivity(ThemesActivityArabic.class).setup().get();
        // Theme 1 is of the drawable type. It stores drawable names for the keys and a colour for
        // special key text.
        tapItem((GridView) themes.findViewById(R.id.color_palette), 1);
        assertEquals("drawable", session.getType());
        assertEquals("hot_theme4_key_normal", session.getNormalKeyColor());
        assertEquals("hot_theme4_special_key_pressed", session.getSpecialPressedKeyColor());
        assertEquals("#FFFFFF", session.getSpecialKeyForegroundColor());
        assertEquals(1, session.getThemeNo());
        draw(themes.findViewById(R.id.keyboard));
    }

    @Test
    public void makingAThemeOpensTheEditorWithTheChosenBackground() {
        MakeCustomeThemeStartArabic start = Robolectric.buildActivity(MakeCustomeThemeStartArabic.class).setup().get();
        // Colour 3 starts the editor with the colour in dname and a color flag. Image 1 starts it
        // with the drawable name and an img flag instead.
        tapItem((GridView) start.findViewById(R.id.color_palette), 3);
        Intent editor = next(start);
        assertEquals(CustomKeyboardArabic.class.getName(), editor.getComponent().getClassName());
        assertEquals("#B71C1C", editor.getStringExtra("dname"));
        assertTrue(editor.hasExtra("color"));
        tapItem((GridView) start.findViewById(R.id.image_palette), 1);
        editor = next(start);
        assertEquals("keyboard_bg_2", editor.getStringExtra("dname"));
        assertTrue(editor.hasExtra("img"));
        // Building the editor from that intent copies its extras into the editor's static fields.
        Robolectric.buildActivity(CustomKeyboardArabic.class, editor).setup();
        assertEquals("keyboard_bg_2", CustomKeyboardArabic.dname);
        assertTrue(CustomKeyboardArabic.img);
    }

    @Test
    public void editorTabsStoreTheirChoicesAndSaveOpensThePreview() {
        List<MediaPlayer> played = KeyboardHarness.recordPlayers();
        CustomKeyboardArabic editor = Robolectric.buildActivity(CustomKeyboardArabic.class,
                new Intent().putExtra("dname", "#FFFFFF").putExtra("color", true)).setup().get();
        ViewPager pager = editor.findViewById(R.id.view_pager);
        // Keeping three pages off screen gives all four tab fragments views, which the loop below
        // reads in tab order.
        pager.setOffscreenPageLimit(3);
        ShadowLooper.idleMainLooper();
        View[] tabs = new View[4];
        for (int i = 0; i < 4; i++) {
            tabs[i] = editor.getSupportFragmentManager().getFragments().get(i).getView();
        }
        // Tab 0 sets the key text colour, which is held in a static field on the editor rather
        // than in the session.
        tapItem((GridView) tabs[0].findViewById(R.id.color_palette), 2);
        assertEquals("#F44336", CustomKeyboardArabic.keyTextColor);
        // Tab 1 stores the key background, and also the alpha from the seek bar, which is 200
        // here.
        tapItem((GridView) tabs[1].findViewById(R.id.color_palette), 1);
        ((SeekBar) tabs[1].findViewById(R.id.key_alpha)).setProgress(200);
        assertEquals("customkey_2", session.getKeyBackground());
        assertEquals(200, session.getKeyAlpha());
        // Tab 2 at position 3 stores a font asset path. Tab 3 at position 4 stores the sound name
        // and plays that sound once.
        tapItem((GridView) tabs[2].findViewById(R.id.color_palette), 3);
        assertEquals("fonts/dejavu_mono.ttf", session.getFont());
        tapItem((GridView) tabs[3].findViewById(R.id.color_palette), 4);
        assertEquals("piano", session.getSoundName());
        assertEquals(R.raw.piano, shadowOf(played.get(0)).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(played.get(0)).getState());

        // The save menu item opens the preview.
        shadowOf(editor).clickMenuItem(R.id.save);
        assertEquals(PreviewCustomKeyboardArabic.class.getName(), next(editor).getComponent().getClassName());
    }

    @Test
    public void editorBackAsksBeforeLeavingForTheThemes() {
        CustomKeyboardArabic editor = Robolectric.buildActivity(CustomKeyboardArabic.class).setup().get();
        // Back asks first. No closes the dialog and keeps the editor open, while yes goes to the
        // themes and finishes.
        editor.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.yes).performClick();
        assertEquals(ThemesActivityArabic.class.getName(), next(editor).getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void savedThemeIsListedByTheCollectionWhichAppliesIt() {
        // The preview reads the editor's choices from its statics and from the session, so they
        // are set directly here.
        CustomKeyboardArabic.dname = "keyboard_bg_2";
        CustomKeyboardArabic.keyTextColor = "#FFFFFF";
        session.setKeyBackground("customkey_4");
        session.setThemeNo(13);
        PreviewCustomKeyboardArabic preview = Robolectric.buildActivity(PreviewCustomKeyboardArabic.class).setup().get();
        preview.findViewById(R.id.save).performClick();
        // The record joins background, key text colour, key background, key alpha, font, sound and
        // theme number with |. Alpha, font and sound were not set in this test, so 80,
        // fonts/default.ttf and default_sound come from their defaults.
        String record = "keyboard_bg_2|#FFFFFF|customkey_4|80|fonts/default.ttf|default_sound|13";
        assertEquals(Collections.singletonList(record), SharedPreferenceArabic.getList(app));
        // The intent the preview starts is reused below to open the collection.
        Intent collection = next(preview);
        assertTrue(preview.isFinishing());

        // A different background is stored first, so the tap below is seen to overwrite it.
        session.setBackgroundColor("#000000");
        CustomThemeCollectionArabic themes = Robolectric.buildActivity(CustomThemeCollectionArabic.class, collection).setup().get();
        assertEquals(View.GONE, themes.findViewById(R.id.emptylayout).getVisibility());
        GridView grid = themes.findViewById(R.id.color_palette);
        assertEquals("Baby Pink", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.theme_name)).getText());
        // Tapping applies the record's background and text colour to the session and shows a
        // dialog whose keyboard preview must draw.
        tapItem(grid, 0);
        assertEquals("keyboard_bg_2", session.getBackgroundColor());
        assertEquals("#FFFFFF", session.getSimpleyKeyTextColor());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        draw(ShadowDialog.getLatestDialog().findViewById(R.id.keyboard));
    }

    @Test
    public void emptyCollectionOffersToCreateAndGoesBackToTheThemes() {
        CustomThemeCollectionArabic themes = Robolectric.buildActivity(CustomThemeCollectionArabic.class).setup().get();
        // With no saved themes the empty layout shows. The menu offers to create one, and back
        // returns to the built-in themes and finishes.
        assertEquals(View.VISIBLE, themes.findViewById(R.id.emptylayout).getVisibility());
        shadowOf(themes).clickMenuItem(R.id.create_keyboard);
        assertEquals(MakeCustomeThemeStartArabic.class.getName(), next(themes).getComponent().getClassName());
        themes.onBackPressed();
        assertEquals(ThemesActivityArabic.class.getName(), next(themes).getComponent().getClassName());
        assertTrue(themes.isFinishing());
    }
}
