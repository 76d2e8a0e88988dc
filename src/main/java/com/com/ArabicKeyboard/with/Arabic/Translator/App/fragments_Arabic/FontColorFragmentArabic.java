/*
 * An editor tab showing a grid of colour tiles. A tap stores the colour in the static field
 * CustomKeyboardArabic.keyTextColor rather than in the session. The preview screen reads that
 * field, preferring it over the session, when it builds the theme.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App.fragments_Arabic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.activity_Arabic.CustomKeyboardArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.HelperArabic;

/**
 * Editor tab that picks the key text colour of the theme being made.
 */
public class FontColorFragmentArabic extends Fragment {
    private static final String[] COLORS = {"#000000", "#FFFFFF", "#F44336", "#FF9800", "#FFEB3B",
            "#4CAF50", "#2196F3", "#9C27B0", "#795548"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid_arabic, container, false);
        GridView colorGrid = view.findViewById(R.id.color_palette);
        colorGrid.setAdapter(HelperArabic.backgroundAdapter(getContext(), COLORS));
        colorGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Being static, the value outlives this fragment and stays set until it is
                // overwritten. It is then still there the next time the preview screen reads it.
                CustomKeyboardArabic.keyTextColor = COLORS[position];
            }
        });
        return view;
    }
}
