/*
 * Holds thirty everyday-object emoji in one fixed array; a grid built on it with Arrays.asList
 * shows them in this order.
 */
package Emojiicon.emoji_arbic;

/**
 * Everyday things, for the objects tab.
 */
public class Objects {
    /**
     * Each entry keeps its string unchanged, and getEmoji returns it both for the cell text and
     * for the text the keyboard commits.
     */
    public static final Emojicon[] DATA = {
            new Emojicon("⌚"), new Emojicon("📱"), new Emojicon("💻"), new Emojicon("📷"), new Emojicon("📹"), new Emojicon("🎥"),
            new Emojicon("📞"), new Emojicon("📺"), new Emojicon("📻"), new Emojicon("⏰"), new Emojicon("⌛"), new Emojicon("🔋"),
            new Emojicon("🔌"), new Emojicon("💡"), new Emojicon("🔦"), new Emojicon("💵"), new Emojicon("💳"), new Emojicon("💎"),
            new Emojicon("🔧"), new Emojicon("🔨"), new Emojicon("🔑"), new Emojicon("🚪"), new Emojicon("🎁"), new Emojicon("🎈"),
            new Emojicon("📦"), new Emojicon("📚"), new Emojicon("📎"), new Emojicon("🔒"), new Emojicon("🔔"), new Emojicon("📌"),
    };
}
