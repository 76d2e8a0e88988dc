/*
 * Holds two keyboard instances in static fields so that any code in the process can share them.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic;

import com.com.ArabicKeyboard.with.Arabic.Translator.App.LatinKeyboardArabic;

public class KeyboardStateArabic {
    public static LatinKeyboardArabic keyboard;
    public static LatinKeyboardArabic phoneKeyboard;
}
