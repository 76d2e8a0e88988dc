/*
 * Routes on one stored flag: a false getFirstRun sends the user on and finishes this screen, and a
 * true one shows a two-button menu handled by onClick.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App.activity_Arabic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.BaseActivityArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.SessionManagerArabic;

/**
 * Launcher screen. Until setup is finished it hands over to the onboarding screen; after that it
 * leads to the built-in and the custom themes.
 */
public class MainActivityArabic extends BaseActivityArabic implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!new SessionManagerArabic(this).getFirstRun()) {
            startActivity(new Intent(this, FirstActivityArabic.class));
            // finish drops this screen from the back stack, and the return skips setContentView,
            // so the buttons are never looked up.
            finish();
            return;
        }
        setContentView(R.layout.activity_main_arabic);
        findViewById(R.id.btn_themes).setOnClickListener(this);
        findViewById(R.id.btn_custom_themes).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_themes) {
            startActivity(new Intent(this, ThemesActivityArabic.class));
        } else {
            startActivity(new Intent(this, CustomThemeCollectionArabic.class));
        }
    }
}
