package com.com.ArabicKeyboard.with.Arabic.Translator.App;

import android.content.Context;
import android.inputmethodservice.Keyboard;

/**
 * A keyboard layout loaded from one of the XML files in res/xml. Only rows without a keyboardMode,
 * or with the given mode, are loaded.
 */
public class LatinKeyboardArabic extends Keyboard {

    public LatinKeyboardArabic(Context context, int xmlLayoutResId, int modeId) {
        super(context, xmlLayoutResId, modeId);
    }
}
