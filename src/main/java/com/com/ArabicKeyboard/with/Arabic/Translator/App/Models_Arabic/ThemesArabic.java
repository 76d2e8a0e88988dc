/*
 * Holds the settings for one keyboard theme as plain fields with a getter and setter each,
 * covering background, text color, key, key opacity, fonts and sounds. No field is checked or
 * converted, so the strings start as null and the opacity as 0 until they are set.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App.Models_Arabic;

public class ThemesArabic {

    private String KeboardBackground;
    private String TextColor;
    private String key;

    /**
     * The only numeric field, set and returned as given with no range check.
     */
    private int KeyOpacity;
    private String Fonts;
    private String Sounds;


    public String getKeboardBackground() {
        return KeboardBackground;
    }

    public void setKeboardBackground(String keboardBackground) {
        KeboardBackground = keboardBackground;
    }

    public String getTextColor() {
        return TextColor;
    }

    public void setTextColor(String textColor) {
        TextColor = textColor;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getKeyOpacity() {
        return KeyOpacity;
    }

    public void setKeyOpacity(int opacity) {
        KeyOpacity = opacity;
    }

    public String getFonts() {
        return Fonts;
    }

    public void setFonts(String fonts) {
        Fonts = fonts;
    }

    public String getSounds() {
        return Sounds;
    }

    public void setSounds(String sounds) {
        Sounds = sounds;
    }
}
