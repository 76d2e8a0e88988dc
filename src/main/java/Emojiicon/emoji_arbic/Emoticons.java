package Emojiicon.emoji_arbic;

import Emojiicon.EmoticonsGridView;

/**
 * The short emoticons, taken from the page that shows them.
 */
public class Emoticons {
    public static final Emojicon[] DATA = EmoticonsGridView.getEmoticonList().toArray(new Emojicon[0]);
}
