package Emojiicon;

import Emojiicon.emoji_arbic.Emojicon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;

import java.util.Arrays;

/**
 * One pager page: a grid of emoji cells in rootView. With null emojicons the grid is left empty
 * for a subclass to fill.
 */
public class EmojiconGridViewArabic {
    View rootView;

    public EmojiconGridViewArabic(Context context, Emojicon[] emojicons, final EmojiconRecents recents, final EmojiconsKeyboard emojiconsKeyboard) {
        rootView = LayoutInflater.from(context).inflate(R.layout.emojicon_grid_arabic, null);
        if (emojicons == null) {
            return;
        }
        EmojiAdapterArabic adapter = new EmojiAdapterArabic(context, Arrays.asList(emojicons), "emoji");

        // A tap is added to the recents first, then handed to the keyboard's listener, which is
        // read at click time.
        adapter.setEmojiClickListener(new OnEmojiconClickedListener() {
            @Override
            public void onEmojiconClicked(Emojicon emojicon) {
                if (recents != null) {
                    recents.addRecentEmoji(rootView.getContext(), emojicon);
                }
                if (emojiconsKeyboard.onEmojiconClickedListener != null) {
                    emojiconsKeyboard.onEmojiconClickedListener.onEmojiconClicked(emojicon);
                }
            }
        });
        ((GridView) rootView.findViewById(R.id.Emoji_GridView)).setAdapter(adapter);
    }

    public interface OnEmojiconClickedListener {
        void onEmojiconClicked(Emojicon emojicon);
    }
}
