/*
 * Holds thirty vehicle and building emoji in one fixed array for an emoji grid page.
 */
package Emojiicon.emoji_arbic;

/**
 * Vehicles and places, for the cars tab.
 */
public class Places {
    /**
     * Several entries here are a single code point, so one press of the emoji panel's backspace
     * removes such an emoji whole.
     */
    public static final Emojicon[] DATA = {
            new Emojicon("🚗"), new Emojicon("🚕"), new Emojicon("🚙"), new Emojicon("🚌"), new Emojicon("🚎"), new Emojicon("🚓"),
            new Emojicon("🚑"), new Emojicon("🚒"), new Emojicon("🚐"), new Emojicon("🚚"), new Emojicon("🚛"), new Emojicon("🚜"),
            new Emojicon("🚲"), new Emojicon("🚨"), new Emojicon("🚃"), new Emojicon("🚄"), new Emojicon("🚂"), new Emojicon("🚇"),
            new Emojicon("🚁"), new Emojicon("🚀"), new Emojicon("⛵"), new Emojicon("🚢"), new Emojicon("⚓"), new Emojicon("🏠"),
            new Emojicon("🏢"), new Emojicon("🏥"), new Emojicon("🏫"), new Emojicon("🕌"), new Emojicon("🗽"), new Emojicon("🏰"),
    };
}
