/*
 * Turns the editor's choices into a saved custom theme. The background and key text colour come
 * from static fields on CustomKeyboardArabic when they are set, and otherwise from the session.
 * Both are written into the session before the preview keyboard is drawn, because the preview
 * draws from there. Save joins the theme's values into one pipe-separated record, passes it to
 * SharedPreferenceArabic.setList as a one-element list, opens the custom theme collection and
 * finishes this screen.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App.activity_Arabic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.Models_Arabic.SharedPreferenceArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.BaseActivityArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.HelperArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.SessionManagerArabic;

import java.util.Collections;

/**
 * Shows the theme made in the editor and saves it to the custom themes.
 */
public class PreviewCustomKeyboardArabic extends BaseActivityArabic {
    private SessionManagerArabic sessionManager;
    private String background;
    private String textColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_arabic);
        sessionManager = new SessionManagerArabic(this);
        // A null static value falls back to what the session already holds. For example, if no
        // text colour was picked, keyTextColor is null and the current session colour is kept.
        background = CustomKeyboardArabic.dname != null ? CustomKeyboardArabic.dname : sessionManager.getBackgroundColor();
        textColor = CustomKeyboardArabic.keyTextColor != null ? CustomKeyboardArabic.keyTextColor : sessionManager.getSimpleyKeyTextColor();

        // The keyboard view draws from the session, so the theme is applied before it is shown;
        // the editor's tabs have already stored the key background, opacity, font and sound.
        sessionManager.setType("normal");
        sessionManager.setBackgroundColor(background);
        sessionManager.setSimpleyKeyTextColor(textColor);
        // The modifier keys get the same text colour as the letter keys, so the whole preview uses
        // one text colour.
        sessionManager.setSimpleyKeyTextColorModifiers(textColor);
        HelperArabic.showPreview(findViewById(R.id.keyboard), background);

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are joined in a fixed order: background, text colour, key background,
                // opacity, font, sound, theme number. Any code that splits the record on "|"
                // depends on this order.
                String record = background + "|" + textColor + "|" + sessionManager.getKeyBackground() + "|"
                        + sessionManager.getKeyAlpha() + "|" + sessionManager.getFont() + "|"
                        + sessionManager.getSoundName() + "|" + sessionManager.getThemeNo();
                SharedPreferenceArabic.setList(Collections.singletonList(record), PreviewCustomKeyboardArabic.this);
                startActivity(new Intent(PreviewCustomKeyboardArabic.this, CustomThemeCollectionArabic.class));
                finish();
            }
        });
    }
}
