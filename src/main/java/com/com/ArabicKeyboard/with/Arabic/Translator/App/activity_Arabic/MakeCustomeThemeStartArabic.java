/*
 * Shows two grids of background choices, colours as hex strings and images as resource names, and
 * starts the theme editor with the one tapped. Both grids go through showChoices and differ only
 * in the array and in the name of the boolean extra set alongside dname.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App.activity_Arabic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.BaseActivityArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.HelperArabic;

/**
 * First step of a new theme: a background colour or a background image, handed to the theme
 * editor as "dname" with the extra "color" or "img".
 */
public class MakeCustomeThemeStartArabic extends BaseActivityArabic {
    /**
     * The click position indexes this array directly, so its order has to match the order the
     * adapter shows.
     */
    private static final String[] COLORS = {"#E9EAEE", "#FFFFFF", "#212121", "#B71C1C", "#1565C0",
            "#2E7D32", "#F9A825", "#6A1B9A"};
    /**
     * Names rather than resource ids, so each one travels as a plain string extra.
     */
    private static final String[] IMAGES = {"keyboard_bg_1", "keyboard_bg_2", "keyboard_bg_3", "keyboard_bg_4"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_theme_arabic);
        showChoices(findViewById(R.id.color_palette), COLORS, "color");
        showChoices(findViewById(R.id.image_palette), IMAGES, "img");
    }

    private void showChoices(GridView grid, final String[] backgrounds, final String extra) {
        grid.setAdapter(HelperArabic.backgroundAdapter(this, backgrounds));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(MakeCustomeThemeStartArabic.this, CustomKeyboardArabic.class);
                intent.putExtra("dname", backgrounds[position]);
                // Only one of color or img is set per intent; tapping the third colour sends dname
                // "#212121" with color set to true.
                intent.putExtra(extra, true);
                startActivity(intent);
            }
        });
    }
}
