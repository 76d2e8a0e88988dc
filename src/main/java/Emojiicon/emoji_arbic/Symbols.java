/*
 * Holds thirty heart, star and sign emoji in one fixed array for an emoji grid page.
 */
package Emojiicon.emoji_arbic;

/**
 * Hearts, marks and signs, for the punctuation tab.
 */
public class Symbols {
    /**
     * Two Emojicon objects with the same string count as one in the recents, so a symbol tapped
     * twice moves to the front instead of appearing twice.
     */
    public static final Emojicon[] DATA = {
            new Emojicon("💛"), new Emojicon("💚"), new Emojicon("💙"), new Emojicon("💜"), new Emojicon("💔"), new Emojicon("💕"),
            new Emojicon("💞"), new Emojicon("💗"), new Emojicon("💖"), new Emojicon("💘"), new Emojicon("⭐"), new Emojicon("🌟"),
            new Emojicon("✨"), new Emojicon("⚡"), new Emojicon("🔥"), new Emojicon("💯"), new Emojicon("✅"), new Emojicon("❌"),
            new Emojicon("❓"), new Emojicon("❗"), new Emojicon("➕"), new Emojicon("➖"), new Emojicon("➗"), new Emojicon("🔴"),
            new Emojicon("🔵"), new Emojicon("⚪"), new Emojicon("⚫"), new Emojicon("🆗"), new Emojicon("🆕"), new Emojicon("🚫"),
    };
}
