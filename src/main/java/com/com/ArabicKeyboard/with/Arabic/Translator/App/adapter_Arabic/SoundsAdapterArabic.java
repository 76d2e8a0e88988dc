/*
 * Adapts two parallel arrays for a grid of key sounds. mNames gives each tile's label and mSounds
 * gives the value that is compared with the session's stored sound name to pick the highlighted
 * background. The count comes from mNames alone, so mSounds must be at least as long.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App.adapter_Arabic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.SessionManagerArabic;

/**
 * One tile a key sound, showing its name; the sound stored in the session is highlighted.
 */
public class SoundsAdapterArabic extends BaseAdapter {
    private Context mContext;
    private String[] mNames;
    private String[] mSounds;
    private SessionManagerArabic sessionManager;

    public SoundsAdapterArabic(Context context, String[] names, String[] sounds) {
        mContext = context;
        mNames = names;
        mSounds = sounds;
        sessionManager = new SessionManagerArabic(context);
    }

    @Override
    public int getCount() {
        return mNames.length;
    }

    @Override
    public Object getItem(int position) {
        return mSounds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tile_arabic, parent, false);
        }
        view.setText(mNames[position]);
        // The session is read again on every redraw, so after the stored sound changes, a
        // notifyDataSetChanged moves the highlight. Recycled tiles get their background reset here
        // too, so a stale highlight never carries over.
        view.setBackgroundResource(mSounds[position].equals(sessionManager.getSoundName()) ? R.drawable.highlight_keyboard : R.drawable.ripple_arabic);
        return view;
    }
}
