package Emojiicon.emoji_arbic;

import Emojiicon.EmoticonsLongGridView;

/**
 * The long emoticons, taken from the page that shows them.
 */
public class EmoticonsLong {
    public static final Emojicon[] DATA = EmoticonsLongGridView.getEmoticonList().toArray(new Emojicon[0]);
}
