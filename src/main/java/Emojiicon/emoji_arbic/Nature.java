/*
 * Holds thirty animal and plant emoji as one fixed array, built once when the class loads.
 */
package Emojiicon.emoji_arbic;

/**
 * Animals and plants, for the nature tab.
 */
public class Nature {
    /**
     * Equality goes by the string, so the recents treat these as equal to any Emojicon holding the
     * same emoji.
     */
    public static final Emojicon[] DATA = {
            new Emojicon("🐶"), new Emojicon("🐱"), new Emojicon("🐭"), new Emojicon("🐹"), new Emojicon("🐰"), new Emojicon("🦊"),
            new Emojicon("🐻"), new Emojicon("🐼"), new Emojicon("🐨"), new Emojicon("🐯"), new Emojicon("🦁"), new Emojicon("🐮"),
            new Emojicon("🐷"), new Emojicon("🐸"), new Emojicon("🐵"), new Emojicon("🐔"), new Emojicon("🐧"), new Emojicon("🐦"),
            new Emojicon("🐤"), new Emojicon("🦆"), new Emojicon("🦅"), new Emojicon("🦉"), new Emojicon("🐴"), new Emojicon("🐝"),
            new Emojicon("🦋"), new Emojicon("🐌"), new Emojicon("🐞"), new Emojicon("🌲"), new Emojicon("🌵"), new Emojicon("🌸"),
    };
}
