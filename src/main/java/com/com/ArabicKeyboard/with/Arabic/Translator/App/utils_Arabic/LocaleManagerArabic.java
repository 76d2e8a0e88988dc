/*
 * setLocale reads the stored language code, makes it the process's default locale and returns a
 * new context configured with it. The passed context is left as it was, so callers must use the
 * returned one.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Gives a context whose resources use the language stored in SessionManagerArabic.
 */
public class LocaleManagerArabic {

    public static Context setLocale(Context context) {
        Locale locale = new Locale(new SessionManagerArabic(context).getLanguage());
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }
}
