/*
 * Feeds a grid of theme tiles from three inputs. mBackgrounds gives each tile's background and
 * sets the count. mThemes gives each tile a number as a string, and mThemeNames holds the label
 * found at that number. Both lists are read at the same position, so mThemes must be at least as
 * long as mBackgrounds.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App.adapter_Arabic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.HelperArabic;

import java.util.ArrayList;

/**
 * One tile a theme: its background, a colour or a drawable name, and the name that themeNames
 * holds at the theme's number.
 */
public class UserCustomThemeAdapterArabic extends BaseAdapter {
    private Context mContext;
    private ArrayList<String> mBackgrounds;
    private ArrayList<String> mThemes;
    private String[] mThemeNames;

    public UserCustomThemeAdapterArabic(Context context, ArrayList<String> backgrounds, ArrayList<String> themes, String[] themeNames) {
        mContext = context;
        mBackgrounds = backgrounds;
        mThemes = themes;
        mThemeNames = themeNames;
    }

    @Override
    public int getCount() {
        return mBackgrounds.size();
    }

    @Override
    public Object getItem(int position) {
        return mBackgrounds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_theme_arabic, parent, false);
        }
        // The background goes through HelperArabic.setBackground, so both a colour string and a
        // drawable name are accepted.
        HelperArabic.setBackground(convertView.findViewById(R.id.theme_background), mBackgrounds.get(position));
        ((TextView) convertView.findViewById(R.id.theme_name)).setText(mThemeNames[Integer.parseInt(mThemes.get(position))]);
        return convertView;
    }
}
