/*
 * An editor tab with a grid of key background drawables and an opacity slider. Both controls write
 * straight to the session, and the preview screen later reads those values when it builds the
 * saved record. The fragment keeps no theme state of its own, only the session handle.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App.fragments_Arabic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.HelperArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.SessionManagerArabic;

/**
 * Editor tab that stores the key background drawable and the key opacity (0 to 255) in the
 * session.
 */
public class CustomKeybaordButtonFragmenArabic extends Fragment {
    /**
     * Each name is drawn as a tile through HelperArabic.backgroundAdapter and stored unchanged
     * when tapped, so each one must match a drawable resource name.
     */
    private static final String[] KEYS = {"customkey_1", "customkey_2", "customkey_3", "customkey_4",
            "customkey_5", "customkey_6"};

    private SessionManagerArabic sessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid_arabic, container, false);
        sessionManager = new SessionManagerArabic(getContext());
        GridView keyGrid = view.findViewById(R.id.color_palette);
        keyGrid.setAdapter(HelperArabic.backgroundAdapter(getContext(), KEYS));
        keyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                sessionManager.setKeyBackground(KEYS[position]);
            }
        });

        SeekBar alphaBar = view.findViewById(R.id.key_alpha);
        // The bar is set from the stored opacity before its listener is attached, so this initial
        // setProgress does not write back to the session.
        alphaBar.setVisibility(View.VISIBLE);
        alphaBar.setProgress(sessionManager.getKeyAlpha());
        alphaBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Changes are written whether or not the user made them, so the session follows
                // every move of the bar.
                sessionManager.setKeyAlpha(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return view;
    }
}
