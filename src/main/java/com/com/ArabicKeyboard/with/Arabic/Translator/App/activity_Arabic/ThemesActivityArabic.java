/*
 * Shows the built-in themes from THEMES in a grid and previews the session's current theme on a
 * keyboard view. Tapping a tile runs applyTheme, which writes that row into the session. The
 * preview's background and keys are then repainted from the session, so the preview matches what
 * the keyboard reads. The row index of THEMES is used both as the theme number stored in the
 * session and as the index into the theme_names array shown on each tile.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App.activity_Arabic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.LatinKeyboardViewArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.adapter_Arabic.UserCustomThemeAdapterArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.BaseActivityArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.HelperArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.SessionManagerArabic;

import java.util.ArrayList;

/**
 * The built-in themes. Tapping one stores it in the session, where the keyboard reads it, and
 * shows it on the preview keyboard.
 */
public class ThemesActivityArabic extends BaseActivityArabic {

    /**
     * Background, key text colour and key style of each theme, in the order of the theme_names
     * array. A key style is "null" (the bordered keys), a customkey_N drawable, or a prefix of the
     * drawables that the "drawable" theme type draws its keys with.
     */
    private static final String[][] THEMES = {
            {"#FFFFFF", "#000000", "null"},
            {"#00838F", "#FFFFFF", "hot_theme4"},
            {"#212121", "#FFFFFF", "hot_theme4"},
            {"#A5D6A7", "#1B5E20", "customkey_3"},
            {"#E3F2FD", "#0D47A1", "customkey_4"},
            {"#424242", "#FFEB3B", "hot_theme4"},
            {"#000000", "#FFFFFF", "hot_theme4"},
            {"#B71C1C", "#FFFFFF", "hot_theme4"},
            {"#263238", "#FF9800", "hot_theme4"},
            {"#6D4C41", "#3E2723", "customkey_2"},
            {"#212121", "#000000", "customkey_5"},
            {"#C62828", "#000000", "customkey_1"},
            {"#FFFFFF", "#E65100", "null"},
            {"#F8BBD0", "#AD1457", "customkey_1"}};

    private SessionManagerArabic sessionManager;
    private LatinKeyboardViewArabic keyboardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_themes_arabic);
        sessionManager = new SessionManagerArabic(this);

        // Each tile gets its row's background and, as its theme key, the row index as a string.
        // The adapter parses that string back to an int to look up the name, so theme_names needs
        // at least THEMES.length entries.
        ArrayList<String> backgrounds = new ArrayList<>();
        ArrayList<String> themes = new ArrayList<>();
        for (int i = 0; i < THEMES.length; i++) {
            backgrounds.add(THEMES[i][0]);
            themes.add(String.valueOf(i));
        }
        GridView themeGrid = findViewById(R.id.color_palette);
        themeGrid.setAdapter(new UserCustomThemeAdapterArabic(this, backgrounds, themes, getResources().getStringArray(R.array.theme_names)));
        themeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                applyTheme(position);
                // applyTheme only writes the session, so the view is repainted from it. The
                // background is set again, then every key is invalidated so the keys redraw with
                // the new style and colours.
                HelperArabic.setBackground(keyboardView, sessionManager.getBackgroundColor());
                keyboardView.invalidateAllKeys();
            }
        });

        // keyboardView is assigned after the click listener is registered. This works because the
        // listener reads it only on a tap, and by then onCreate has finished.
        keyboardView = findViewById(R.id.keyboard);
        HelperArabic.showPreview(keyboardView, sessionManager.getBackgroundColor());

        findViewById(R.id.btn_custom_themes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ThemesActivityArabic.this, CustomThemeCollectionArabic.class));
            }
        });
    }

    private void applyTheme(int position) {
        String[] theme = THEMES[position];
        // Rows whose key style starts with "hot_theme" use the drawable type, which needs four
        // drawable names built from that prefix. For example, "hot_theme4" gives
        // "hot_theme4_key_normal", "hot_theme4_key_pressed", "hot_theme4_special_key_normal" and
        // "hot_theme4_special_key_pressed". All other rows, including "null", store the style
        // directly as the key background.
        boolean drawableType = theme[2].startsWith("hot_theme");
        sessionManager.setType(drawableType ? "drawable" : "normal");
        sessionManager.setBackgroundColor(theme[0]);
        sessionManager.setSimpleyKeyTextColor(theme[1]);
        sessionManager.setSimpleyKeyTextColorModifiers(theme[1]);
        sessionManager.setSpecialKeyForegroundColor(theme[1]);
        // Opacity is reset to fully opaque (255), so a value left by the custom editor's slider
        // does not carry over into a built-in theme.
        sessionManager.setKeyAlpha(255);
        if (drawableType) {
            sessionManager.setNormalKeyColor(theme[2] + "_key_normal");
            sessionManager.setPressedKeyColor(theme[2] + "_key_pressed");
            sessionManager.setSpecialNormalKeyColor(theme[2] + "_special_key_normal");
            sessionManager.setSpecialPressedKeyColor(theme[2] + "_special_key_pressed");
        } else {
            sessionManager.setKeyBackground(theme[2]);
        }
        // Stores the row index, so the session's theme number matches the tile that was tapped.
        sessionManager.setThemeNo(position);
    }
}
