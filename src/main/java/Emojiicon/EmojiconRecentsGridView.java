/*
 * Builds the recents page on top of the ordinary grid page and can also act as an EmojiconRecents
 * receiver. Its adapter wraps the recents manager's own list, so addRecentEmoji pushes into that
 * list and then asks the grid to redraw.
 */
package Emojiicon;

import Emojiicon.emoji_arbic.Emojicon;

import android.content.Context;
import android.widget.GridView;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;

/**
 * The recents page. Its grid shows the recents manager's list itself, so a push shows after the
 * adapter is refreshed.
 */
public class EmojiconRecentsGridView extends EmojiconGridViewArabic implements EmojiconRecents {

    EmojiAdapterArabic mAdapter;

    public EmojiconRecentsGridView(Context context, Emojicon[] emojicons, EmojiconRecents recents, final EmojiconsKeyboard emojiconsKeyboard) {
        super(context, emojicons, recents, emojiconsKeyboard);
        mAdapter = new EmojiAdapterArabic(rootView.getContext(), EmojiconRecentsManager.getInstance(context), "emoji");
        // Taps on this page go straight to the keyboard's listener and are not pushed again, so
        // picking a recent does not reorder the list.
        mAdapter.setEmojiClickListener(new OnEmojiconClickedListener() {
            @Override
            public void onEmojiconClicked(Emojicon emojicon) {
                if (emojiconsKeyboard.onEmojiconClickedListener != null) {
                    emojiconsKeyboard.onEmojiconClickedListener.onEmojiconClicked(emojicon);
                }
            }
        });
        ((GridView) rootView.findViewById(R.id.Emoji_GridView)).setAdapter(mAdapter);
    }

    @Override
    public void addRecentEmoji(Context context, Emojicon emojicon) {
        EmojiconRecentsManager.getInstance(context).push(emojicon);
        mAdapter.notifyDataSetChanged();
    }
}
