/*
 * Holds thirty face emoji in one fixed array, created when the class is first used.
 */
package Emojiicon.emoji_arbic;

/**
 * Faces, for the people tab.
 */
public class People {
    /**
     * Arrays.asList wraps an array without copying it, so a grid page built on this array has
     * exactly thirty cells, one per entry.
     */
    public static final Emojicon[] DATA = {
            new Emojicon("😀"), new Emojicon("😃"), new Emojicon("😄"), new Emojicon("😁"), new Emojicon("😆"), new Emojicon("😅"),
            new Emojicon("😂"), new Emojicon("🤣"), new Emojicon("😊"), new Emojicon("😇"), new Emojicon("🙂"), new Emojicon("🙃"),
            new Emojicon("😉"), new Emojicon("😌"), new Emojicon("😍"), new Emojicon("😘"), new Emojicon("😗"), new Emojicon("😋"),
            new Emojicon("😛"), new Emojicon("😜"), new Emojicon("😝"), new Emojicon("😎"), new Emojicon("😏"), new Emojicon("😒"),
            new Emojicon("😞"), new Emojicon("😔"), new Emojicon("😟"), new Emojicon("😢"), new Emojicon("😭"), new Emojicon("😡"),
    };
}
