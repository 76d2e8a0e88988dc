/*
 * Shows a grid of key-press sounds and, on a tap, saves the chosen sound's name in preferences and
 * plays it once as a preview. Two parallel arrays hold the raw resource names and the labels
 * shown, matched by index, and both go to the adapter. The click handler maps the tapped position
 * back to the resource name and saves it through the session manager. It then resolves that name
 * to a raw resource id and plays it.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App.fragments_Arabic;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.LatinKeyboardViewArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.adapter_Arabic.SoundsAdapterArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.SessionManagerArabic;

public class KeySoundFragmentArabic extends Fragment {
    Context mContext;
    String[] sounds;
    String[] sound_names;

    SessionManagerArabic sessionManager;
    RelativeLayout rl_parent;
    LinearLayout linearalayout;
    private View view;

    private LatinKeyboardViewArabic latinKeyboardView;

    public KeySoundFragmentArabic(Context context) {
        this.mContext = context;
    }

    public KeySoundFragmentArabic() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.fragment_key_sound_arabic, container, false);

        sessionManager = new SessionManagerArabic(getContext());

        latinKeyboardView = view.findViewById(R.id.keyboard);

        // Each entry is used as a raw resource name, because the click handler looks it up with
        // getIdentifier. Index i here pairs with index i of sound_names, so position 2 is stored
        // as water and labelled Wood.
        sounds = new String[]{"default_sound",
                "tick", "water", "water2", "piano", "key_drop", "switch_btn"};
        sound_names = new String[]{"Default",
                "Tick", "Wood", "Water Drop", "Piano Button", "Key Drop", "Switch"};
        final GridView soundsGridView = view.findViewById(R.id.color_palette);

        final SoundsAdapterArabic soundsAdapter = new SoundsAdapterArabic(getContext(), sound_names, sounds);

        soundsGridView.setAdapter(soundsAdapter);

        soundsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                soundsAdapter.notifyDataSetChanged();
                // The name is saved first and then read back from preferences, so the sound played
                // is whatever the session now holds; tapping position 0 saves and plays
                // default_sound.
                sessionManager.setSoundName(sounds[position]);
                int soundID = getResources().getIdentifier(sessionManager.getSoundName(), "raw", getContext().getPackageName());
                final MediaPlayer m = MediaPlayer.create(getContext(), soundID);
                m.start();

                // Each tap creates a new player, and releasing it when playback ends frees it
                // without the fragment keeping a reference.
                m.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });

            }
        });


        return view;
    }
}
