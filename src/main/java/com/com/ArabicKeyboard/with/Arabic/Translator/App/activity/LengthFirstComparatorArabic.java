/*
 * Orders strings shorter first and breaks equal lengths by compareTo, so "ab" precedes "abc",
 * which precedes "abd".
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App.activity;

import java.util.Comparator;

public class LengthFirstComparatorArabic implements Comparator<String>
{

    @Override
    public int compare(String a, String b) {
        if (a.length() != b.length()) {
            return a.length() - b.length();
        }
        return a.compareTo(b);
    }
}
