package com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic;

import android.content.Context;
import android.graphics.Color;
import android.inputmethodservice.KeyboardView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.LatinKeyboardArabic;

/**
 * Process-wide flags and small view helpers shared by the screens and the keyboard.
 */
public class HelperArabic {
    /**
     * True while the custom themes screen was opened from the keyboard, so that back leaves the
     * app instead of returning to the themes screen.
     */
    public static boolean isFromKeyboardSetting = false;

    /**
     * Shows a stored background on the view: a colour such as "#FF0000", or else the name of a
     * drawable in this package.
     */
    public static void setBackground(View view, String background) {
        try {
            view.setBackgroundColor(Color.parseColor(background));
        } catch (IllegalArgumentException e) {
            view.setBackgroundResource(view.getResources().getIdentifier(background, "drawable", view.getContext().getPackageName()));
        }
    }

    /**
     * Makes the view a preview of the session's theme: the Arabic keyboard over the given
     * background, with touches ignored.
     */
    public static void showPreview(KeyboardView keyboardView, String background) {
        keyboardView.setKeyboard(new LatinKeyboardArabic(keyboardView.getContext(), R.xml.other, R.integer.keyboard_normal));
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        setBackground(keyboardView, background);
    }

    /**
     * Tiles that each show one background, a colour or a drawable name, with no text.
     */
    public static ArrayAdapter<String> backgroundAdapter(Context context, String[] backgrounds) {
        return new ArrayAdapter<String>(context, R.layout.item_tile_arabic, backgrounds) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tile = (TextView) super.getView(position, convertView, parent);
                tile.setText(null);
                setBackground(tile, getItem(position));
                return tile;
            }
        };
    }
}
