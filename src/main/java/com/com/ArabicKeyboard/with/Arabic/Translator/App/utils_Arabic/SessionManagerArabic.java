/*
 * Stores the keyboard's settings in one private SharedPreferences file as typed getters and
 * setters. Each pair is tied to a fixed key and returns a default when nothing has been saved.
 * Colors are strings, either hex values or names such as hot_theme4_key_normal; the rest are
 * strings, ints or booleans. One editor, made in the constructor, serves the single-value setters:
 * some save with apply, which writes in the background, others with commit, which writes before
 * returning. String lists are stored as indexed keys and string maps as one JSON string.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class SessionManagerArabic {

    /**
     * Every instance opens the same file by this name, so a value set through one instance is seen
     * by the others.
     */
    private static final String PREFS_NAME = "keyboard_prefs";
    /**
     * Public key names that other code can read; zipcode has no getter or setter in this class.
     */
    public static String KEYBOARD = "keyboard_type";
    public static String Language = "keyboard_language";
    public static String zipcode = "zipcode";
    private static final String TRANSLITERATION_ON_COLOR = "transliteration_on_color";
    private static final String SPECIAL_KEY_COLOR = "special_key_color";
    private static final String STICKEY_KEY_COLOR = "stickey_key_color";
    private static final String BACKGROUND_COLOR = "background_color";
    private static final String TRANSLITERATION_OFF_COLOR = "transliteration_off_color";
    private static final String TEXT_COLOR = "text_color";
    private static final String FOREGROUND_COLOR = "foreground_color";
    private static final String SPECIAL_NORMAL_KEY_COLOR = "special_normal_key_color";
    private static final String NORMAL_KEY_COLOR = "normal_key_color";
    private static final String SPECIAL_PRESSED_KEY_COLOR = "special_pressed_key_color";
    private static final String PRESSED_KEY_COLOR = "pressed_key_color";
    private static final String SPECIAL_KEY_FOREGROUND_COLOR = "special_foreground_color";

    public String getForegroundColor() {
        return mPrefs.getString(FOREGROUND_COLOR, "#1dd4e3");
    }

    public void setKeyboard(String language) {
        editor.putString(KEYBOARD, language);
        editor.apply();
    }

    public String getKeyboard() {
        return mPrefs.getString(KEYBOARD, "Arbi");
    }

    private static final String TYPE = "type";

    public void setType(String type) {
        editor.putString(TYPE, type);
        editor.apply();
    }

    public String getType() {
        return mPrefs.getString(TYPE, "normal");
    }

    public void setForegroundColor(String color) {
        editor.putString(FOREGROUND_COLOR, color);
        editor.apply();
    }

    public String getSpecialKeyForegroundColor() {
        return mPrefs.getString(SPECIAL_KEY_FOREGROUND_COLOR, "#1dd4e3");
    }

    public void setSpecialKeyForegroundColor(String color) {
        editor.putString(SPECIAL_KEY_FOREGROUND_COLOR, color);
        editor.apply();
    }

    public String getLanguage() {
        return mPrefs.getString(Language, "en");
    }

    public String getNormalKeyColor() {
        return mPrefs.getString(NORMAL_KEY_COLOR, "hot_theme4_key_normal");
    }

    public void setNormalKeyColor(String color) {
        editor.putString(NORMAL_KEY_COLOR, color);
        editor.apply();
    }

    public String getPressedKeyColor() {
        return mPrefs.getString(PRESSED_KEY_COLOR, "hot_theme4_key_pressed");
    }

    public void setPressedKeyColor(String color) {
        editor.putString(PRESSED_KEY_COLOR, color);
        editor.apply();
    }

    public String getSpecialNormalKeyColor() {
        return mPrefs.getString(SPECIAL_NORMAL_KEY_COLOR, "hot_theme4_special_key_normal");
    }

    public void setSpecialNormalKeyColor(String color) {
        editor.putString(SPECIAL_NORMAL_KEY_COLOR, color);
        editor.apply();
    }

    public String getSpecialPressedKeyColor() {
        return mPrefs.getString(SPECIAL_PRESSED_KEY_COLOR, "hot_theme4_special_key_pressed");
    }

    public void setSpecialPressedKeyColor(String color) {
        editor.putString(SPECIAL_PRESSED_KEY_COLOR, color);
        editor.apply();
    }

    private static final String AUTO_CAPITALIZE_KEY = "auto_capitalize";

    /**
     * Returns a Boolean wrapper, and the default true means auto-capitalize is on until it is
     * turned off.
     */
    public Boolean isAutoCapitalize() {
        return mPrefs.getBoolean(AUTO_CAPITALIZE_KEY, true);
    }

    public void setAutoCapitalize(Boolean bool) {
        editor.putBoolean(AUTO_CAPITALIZE_KEY, bool);
        editor.apply();
    }

    private static final String KEY_ALPHA = "key_alpha";

    public int getKeyAlpha() {
        // Defaults to 80 when no alpha has been saved; the setter stores any int it is given, with
        // no range check.
        return mPrefs.getInt(KEY_ALPHA, 80);
    }

    public void setKeyAlpha(int alpha) {
        editor.putInt(KEY_ALPHA, alpha);
        editor.apply();
    }

    private static final String KEY_BACKGROUND = "key_background";

    public String getKeyBackground() {
        return mPrefs.getString(KEY_BACKGROUND, "customkey_1");
    }

    public void setKeyBackground(String background) {
        editor.putString(KEY_BACKGROUND, background);
        editor.apply();
    }

    private static final String FIRST_TIME = "first_time";
    private static final String FONT_KEY = "key_font";

    public void setLanguage(String language) {
        editor.putString(Language, language);
        editor.apply();
    }

    public Boolean getFirstTime() {
        return mPrefs.getBoolean(FIRST_TIME, true);
    }

    public void setFirstTime(Boolean firstTime) {
        editor.putBoolean(FIRST_TIME, firstTime);
        editor.apply();
    }


    public String getFont() {
        return mPrefs.getString(FONT_KEY, "fonts/default.ttf");
    }

    public void setFont(String id) {
        editor.putString(FONT_KEY, id);
        editor.apply();
    }

    private static final String SOUND_KEY = "sound";

    public Boolean getSound() {
        // Key sounds are off by default; the chosen sound is kept separately under sound_name.
        return mPrefs.getBoolean(SOUND_KEY, false);
    }

    public void setSound(Boolean sound) {
        editor.putBoolean(SOUND_KEY, sound);
        editor.apply();
    }

    private static final String TRANSLITERATION_KEY = "transliteration";

    public Boolean getTransliteration() {
        return mPrefs.getBoolean(TRANSLITERATION_KEY, true);
    }

    public void setTransliteration(Boolean transliteration) {
        editor.putBoolean(TRANSLITERATION_KEY, transliteration);
        editor.apply();
    }

    private static final String VIBRATION_KEY = "vibration";

    public Boolean getVibration() {
        return mPrefs.getBoolean(VIBRATION_KEY, false);
    }

    public void setVibration(Boolean vibration) {
        editor.putBoolean(VIBRATION_KEY, vibration);
        // From here on most setters use commit, which writes synchronously on the calling thread;
        // its boolean result is dropped.
        editor.commit();
    }

    private static final String POPUP_KEY = "popup";

    public Boolean getPopup() {
        return mPrefs.getBoolean(POPUP_KEY, true);
    }

    public void setPopup(Boolean popup) {
        editor.putBoolean(POPUP_KEY, popup);
        editor.commit();
    }

    private static final String AUTO_SUGGESTION = "auto_suggestion";

    public Boolean getAutoSuggestion() {
        return mPrefs.getBoolean(AUTO_SUGGESTION, true);
    }

    public void setAutoSuggestion(Boolean autoSuggestion) {
        editor.putBoolean(AUTO_SUGGESTION, autoSuggestion);
        editor.commit();
    }


    public String getBackgroundColor() {
        return mPrefs.getString(BACKGROUND_COLOR, "#E9EAEE");
    }

    public void setBackgroundColor(String color) {
        editor.putString(BACKGROUND_COLOR, color);
        editor.commit();
    }

    private static final String SIMPLE_KEY_TEXT_COLOR = "simple_key_text_color";

    public String getSimpleyKeyTextColor() {
        return mPrefs.getString(SIMPLE_KEY_TEXT_COLOR, "#000000");
    }

    public void setSimpleyKeyTextColor(String color) {
        editor.putString(SIMPLE_KEY_TEXT_COLOR, color);
        editor.commit();
    }

    private static final String THEME_NO = "theme_no";

    public int getThemeNo() {
        // Theme number 0 is returned until a theme is saved.
        return mPrefs.getInt(THEME_NO, 0);
    }

    public void setThemeNo(int themeNo) {
        editor.putInt(THEME_NO, themeNo);
        editor.commit();
    }

    public String getStickeyKeyTextColor() {
        return mPrefs.getString(STICKEY_KEY_COLOR, "#d9dadb");
    }

    public void setStickeyKeyTextColor(String color) {
        editor.putString(STICKEY_KEY_COLOR, color);
        editor.commit();
    }

    private static final String FOREGROUND_COLOR_MODIFIER = "foreground_color_modifier";

    public String getSimpleyKeyTextColorModifiers() {
        return mPrefs.getString(FOREGROUND_COLOR_MODIFIER, "#000000");
    }

    public void setSimpleyKeyTextColorModifiers(String color) {
        editor.putString(FOREGROUND_COLOR_MODIFIER, color);
        editor.commit();
    }

    public String getSimpleyKeyColor() {
        return mPrefs.getString(TEXT_COLOR, "#FFFFFF");
    }

    public void setSimpleyKeyColor(String color) {
        editor.putString(TEXT_COLOR, color);
        editor.commit();
    }

    public String getSpecialKeyColor() {
        return mPrefs.getString(SPECIAL_KEY_COLOR, "#d9dadb");
    }

    public void setSpecialKeyColor(String color) {
        editor.putString(SPECIAL_KEY_COLOR, color);
        editor.commit();
    }

    private static final String ICON_COLOR = "icon_color";

    public void setIconColor(String color) {
        editor.putString(ICON_COLOR, color);
        editor.commit();
    }

    public String getIconColor() {
        return mPrefs.getString(ICON_COLOR, "#838488");
    }

    public String getBtnOnForegroundColor() {
        return mPrefs.getString(TRANSLITERATION_ON_COLOR, "#000000");
    }

    public void setBtnOnForegroundColor(String btnOnForegroundColor) {
        editor.putString(TRANSLITERATION_ON_COLOR, btnOnForegroundColor);
        editor.commit();
    }

    public String getBtnOffForegroundColor() {
        return mPrefs.getString(TRANSLITERATION_OFF_COLOR, "#838488");
    }

    public void setBtnOffForegroundColor(String btnOffForegroundColor) {
        editor.putString(TRANSLITERATION_OFF_COLOR, btnOffForegroundColor);
        editor.commit();
    }


    private static final String OPEN_COUNT = "open_count";

    public int getOpenCount() {
        return mPrefs.getInt(OPEN_COUNT, 0);
    }

    public void setOpenCount(int value) {
        editor.putInt(OPEN_COUNT, value);
        editor.commit();
    }

    private static final String ENABLE_KEY = "enable";

    /**
     * Reads the enable key with a default of false, so a fresh install reports false until
     * setFirstRun stores true.
     */
    public Boolean getFirstRun() {
        return mPrefs.getBoolean(ENABLE_KEY, false);
    }

    public void setFirstRun(Boolean firstRun) {
        editor.putBoolean(ENABLE_KEY, firstRun);
        editor.commit();
    }


    /**
     * Opened once in the constructor; every getter reads through it.
     */
    private SharedPreferences mPrefs;
    /**
     * Created once and reused by the single-value setters. Each of them applies or commits right
     * after its put, so no pending edit is left over after the call.
     */
    private SharedPreferences.Editor editor;

    private String removeAdsKey = "REMOVE_ADS";
    /**
     * Holds the last value read or written through this instance; getRemoveAds reads it fresh from
     * preferences each time.
     */
    private Boolean removeAds;

    public SessionManagerArabic(Context context) {
        // MODE_PRIVATE limits the file to this app.
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = mPrefs.edit();
    }


    public Boolean getRemoveAds() {
        removeAds = mPrefs.getBoolean(removeAdsKey, false);
        return removeAds;
    }

    public void setRemoveAds(Boolean remove_Ads) {
        // Updates both the cached field and the stored flag, and commit finishes the write before
        // the method returns.
        removeAds = remove_Ads;
        editor.putBoolean(removeAdsKey, removeAds);
        editor.commit();
    }

    private static final String SOUND_NAME_KEY = "sound_name";

    public String getSoundName() {
        // Defaults to default_sound, the name the sound picker lists first.
        return mPrefs.getString(SOUND_NAME_KEY, "default_sound");
    }

    public void setSoundName(String name) {
        editor.putString(SOUND_NAME_KEY, name);
        editor.apply();
    }

    /**
     * Writes the list as a size entry plus one string per index. For example, saving [a, b] under
     * words writes words_size=2, words_0=a and words_1=b. Saving a shorter list later leaves the
     * higher-index entries in place, but loadArray ignores them because it reads only as many
     * entries as the size says. Uses its own editor and returns the result of commit.
     */
    public boolean saveArray(ArrayList<String> arrayList, String arrayName) {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putInt(arrayName + "_size", arrayList.size());
        for (int i = 0; i < arrayList.size(); i++) {
            editor.putString(arrayName + "_" + i, arrayList.get(i));
        }
        return editor.commit();
    }


    /**
     * Set only by setRequestCompleted. The method isRequestCompleted() reads preferences instead,
     * so in a new instance this field starts at false whatever is stored.
     */
    public boolean isRequestCompleted = false;

    public void setRequestCompleted(boolean value) {
        SharedPreferences.Editor editor = mPrefs.edit();
        isRequestCompleted = value;
        // Stored under the literal key IS_REQUEST_COMPLETED, which is not among the key constants
        // above.
        editor.putBoolean("IS_REQUEST_COMPLETED", value);
        editor.commit();
    }

    public void saveMap(Map<String, String> inputMap, String key) {
        try {
            if (mPrefs != null) {
                // The whole map becomes one JSON string under the given key, so {lang=ar} is
                // stored as {"lang":"ar"}. On any exception the trace is printed and nothing is
                // saved.
                JSONObject jsonObject = new JSONObject(inputMap);
                String jsonString = jsonObject.toString();
                SharedPreferences.Editor editor = mPrefs.edit();
                editor.putString(key, jsonString);
                editor.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public Map<String, String> loadMap(String key) {
        Map<String, String> outputMap = new HashMap<>();
        try {
            if (mPrefs != null) {
                // When nothing is stored, the default is the text of an empty JSON object, so the
                // loop runs zero times and an empty map is returned.
                String jsonString = mPrefs.getString(key, (new JSONObject()).toString());
                JSONObject jsonObject = new JSONObject(jsonString);
                Iterator<String> keysItr = jsonObject.keys();
                while (keysItr.hasNext()) {
                    String key1 = keysItr.next();
                    // The cast expects string values, which is what saveMap writes. A value of
                    // another type throws, the catch prints the trace, and the entries read before
                    // it stay in the returned map.
                    String value = (String) jsonObject.get(key1);
                    outputMap.put(key1, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputMap;
    }

    public boolean isRequestCompleted() {
        return mPrefs.getBoolean("IS_REQUEST_COMPLETED", false);
    }

    public ArrayList<String> loadArray(String arrayName) {
        // A missing size reads as 0, which gives an empty list; a missing indexed entry is added
        // to the list as null.
        int size = mPrefs.getInt(arrayName + "_size", 0);
        ArrayList<String> array = new ArrayList<String>();
        for (int i = 0; i < size; i++)
            array.add(mPrefs.getString(arrayName + "_" + i, null));
        return array;
    }


}
