package Emojiicon;

import Emojiicon.emoji_arbic.Emojicon;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * The recent emoji, newest first and without repeats, and the page the panel opens on. Both are
 * kept in SharedPreferences; the list is stored as one string, an emoji a line.
 */
public class EmojiconRecentsManager extends ArrayList<Emojicon> {
    private static final String PREFS = "emojicon";
    private static final String RECENTS = "recent_emojis";
    private static final String PAGE = "recent_page";
    private static final int MAX = 40;

    /**
     * Re-created when another application context asks; setting it to null forces a reload.
     */
    static EmojiconRecentsManager sInstance;
    private final Context mContext;

    private EmojiconRecentsManager(Context context) {
        mContext = context;
        for (String emoji : prefs().getString(RECENTS, "").split("\n")) {
            if (emoji.length() > 0) {
                add(new Emojicon(emoji));
            }
        }
    }

    public static EmojiconRecentsManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new EmojiconRecentsManager(app);
        }
        return sInstance;
    }

    public int getRecentPage() {
        return prefs().getInt(PAGE, 0);
    }

    public void setRecentPage(int page) {
        prefs().edit().putInt(PAGE, page).apply();
    }

    /**
     * Moves the emoji to the front, drops the oldest past MAX, and saves the list.
     */
    public void push(Emojicon emojicon) {
        remove(emojicon);
        add(0, emojicon);
        if (size() > MAX) {
            remove(MAX);
        }
        StringBuilder saved = new StringBuilder();
        for (Emojicon e : this) {
            saved.append(e.getEmoji()).append('\n');
        }
        prefs().edit().putString(RECENTS, saved.toString()).apply();
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
