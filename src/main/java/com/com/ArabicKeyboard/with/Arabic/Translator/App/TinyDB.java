/*
 * Wraps a private SharedPreferences file named "shared_call" to store one selected integer and two
 * string ids. Setters commit with apply, so a write is visible to the next get at once while the
 * disk write runs in the background. Getters fall back to defaults when a key was never written: 1
 * for the integer, and string resources for the two ids.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App;

import android.content.Context;
import android.content.SharedPreferences;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;

public class TinyDB {

    private SharedPreferences preferences;
    Context context;

    public TinyDB(Context context) {
        this.context = context;
        preferences = context
            .getSharedPreferences("shared_call", Context.MODE_PRIVATE);
    }

    /**
     * Returns an empty string when the key is absent.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    private String SELECTED_ID = "selected_id";

    /**
     * Stored under "selected_id"; never-set reads return 1.
     */
    public void setSelectedId(int select_id) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(SELECTED_ID, select_id);
        editor.apply();
    }

    public int getSelectedId() {
        return preferences.getInt(SELECTED_ID, 1);
    }

    private String SELECTED_INTERESTITIAL_ID = "selected_inter_id";

    public void setInterestitialId(String select_id) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SELECTED_INTERESTITIAL_ID, select_id);
        editor.apply();
    }

    /**
     * The default is read from resources on every call, so it follows the current configuration
     * until a value is stored.
     */
    public String getInterestitialId() {
        return preferences.getString(SELECTED_INTERESTITIAL_ID, context.getResources().getString(R.string.admob_interstitial_1));
    }

    private String SELECTED_NATIVE_ID = "selected_native_id";

    public void setNativeId(String select_id) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SELECTED_NATIVE_ID, select_id);
        editor.apply();
    }

    public String getNativeId() {
        // Falls back to a string resource when no value was stored under "selected_native_id".
        return preferences.getString(SELECTED_NATIVE_ID, context.getResources().getString(R.string.admob_native_1));
    }


}
