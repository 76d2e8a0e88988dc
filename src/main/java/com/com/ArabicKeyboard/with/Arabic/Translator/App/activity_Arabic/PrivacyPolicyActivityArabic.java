/*
 * Shows the privacy policy layout as a static screen with no listeners of its own, on top of
 * whatever BaseActivityArabic sets up.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App.activity_Arabic;

import android.os.Bundle;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.BaseActivityArabic;

/**
 * Shows the privacy policy text.
 */
public class PrivacyPolicyActivityArabic extends BaseActivityArabic {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy_arabic);
    }
}
