package Emojiicon;

import Emojiicon.emoji_arbic.Emojicon;

import android.content.Context;

/**
 * Receives each emoji tapped on an emoji page.
 */
public interface EmojiconRecents {
    void addRecentEmoji(Context context, Emojicon emojicon);
}
