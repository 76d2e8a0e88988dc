/*
 * Supplies four tabs for a fragment view pager, pairing each position with a newly created
 * settings fragment and a title string resource. The length of TAB_TITLES fixes the page count,
 * and getItem and getPageTitle both map a position to the same tab, so those two and the array
 * must change together. The context is kept only to resolve the title strings.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App.activity.ui.main;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.fragments_Arabic.CustomKeybaordButtonFragmenArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.fragments_Arabic.FontColorFragmentArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.fragments_Arabic.FontStyleFragment_Arabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.fragments_Arabic.KeySoundFragmentArabic;

public class SectionsPagerAdapter_U extends FragmentPagerAdapter {

    @StringRes
    private static final int[] TAB_TITLES = new int[]{R.string.font_color, R.string.tab_text_1, R.string.tab_text_2, R.string.tab_text_3};
    private final Context mContext;

    private String dname;


    public SectionsPagerAdapter_U(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {

        // This default is returned for any position outside 0 to 3, so the key-button fragment
        // appears there.
        Fragment fragment = new CustomKeybaordButtonFragmenArabic();
        switch (position) {
            case 0:
                fragment = new FontColorFragmentArabic();
                break;
            case 1:
                fragment = new CustomKeybaordButtonFragmenArabic();
                break;
            case 2:
                fragment = new FontStyleFragment_Arabic();
                break;
            case 3:
                fragment = new KeySoundFragmentArabic();
                break;

        }
        return fragment;


    }
    @Override
    public CharSequence getPageTitle(int position) {
        // The position indexes the array directly, so a value outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException.
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }
}
