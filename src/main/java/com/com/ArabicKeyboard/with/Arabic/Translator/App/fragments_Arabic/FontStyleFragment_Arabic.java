/*
 * An editor tab that lists the bundled fonts. Each tile draws a sample in its own font and is
 * highlighted when its asset path equals the session's font. A tap stores the path and calls
 * notifyDataSetChanged, so every visible tile rebuilds and the highlight moves to the new choice.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App.fragments_Arabic;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.SessionManagerArabic;

/**
 * Editor tab that stores the key font, the path of a font in the assets, in the session. Each
 * tile shows a sample in its font, and the stored one is highlighted.
 */
public class FontStyleFragment_Arabic extends Fragment {
    private static final String[] FONTS = {"fonts/default.ttf", "fonts/mido_round.ttf",
            "fonts/dejavu_serif.ttf", "fonts/dejavu_mono.ttf"};

    private SessionManagerArabic sessionManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grid_arabic, container, false);
        sessionManager = new SessionManagerArabic(getContext());
        GridView fontGrid = view.findViewById(R.id.color_palette);
        final ArrayAdapter<String> fontAdapter = new ArrayAdapter<String>(getContext(), R.layout.item_tile_arabic, FONTS) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tile = (TextView) super.getView(position, convertView, parent);
                // The sample mixes Latin and Arabic letters, so each tile shows how the font
                // renders both scripts.
                tile.setText("Aa أب");
                // A Typeface is loaded from assets on every getView call, including for recycled
                // tiles. A path that is missing from the assets makes createFromAsset throw.
                tile.setTypeface(Typeface.createFromAsset(getContext().getAssets(), FONTS[position]));
                tile.setBackgroundResource(FONTS[position].equals(sessionManager.getFont()) ? R.drawable.highlight_keyboard : R.drawable.ripple_arabic);
                return tile;
            }
        };
        fontGrid.setAdapter(fontAdapter);
        fontGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                sessionManager.setFont(FONTS[position]);
                // This call is needed because the highlight is computed only in getView. Without
                // it, the previously chosen tile would stay highlighted.
                fontAdapter.notifyDataSetChanged();
            }
        });
        return view;
    }
}
