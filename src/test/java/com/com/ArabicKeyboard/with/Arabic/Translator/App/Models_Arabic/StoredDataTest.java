/*
 * Checks two kinds of data the app keeps in preferences. The saved-theme list merges new entries
 * into old ones and drops them by index. The session's named arrays and maps are replaced by a
 * second save. It also checks the native ad id's fallback.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App.Models_Arabic;

import android.app.Application;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.TinyDB;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.SessionManagerArabic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The stored lists and maps that the app's public calls keep.
 */
@RunWith(RobolectricTestRunner.class)
public class StoredDataTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sharedPreferenceListMergesWithoutRepeatsAndRemovesByPosition() {
        // Before anything is saved, the list is null rather than empty.
        assertNull(SharedPreferenceArabic.getList(app));
        SharedPreferenceArabic.setList(Arrays.asList("a", "b"), app);
        // The second save adds only c, since b is already stored. Sets are compared because the
        // merged order is not part of the rule.
        SharedPreferenceArabic.setList(Arrays.asList("b", "c"), app);
        List<String> stored = SharedPreferenceArabic.getList(app);
        assertEquals(new HashSet<>(Arrays.asList("a", "b", "c")), new HashSet<>(stored));
        // The position is looked up rather than fixed, so removal by index is tested whatever
        // order the merge left.
        SharedPreferenceArabic.removeData(app, stored.indexOf("b"));
        assertEquals(new HashSet<>(Arrays.asList("a", "c")), new HashSet<>(SharedPreferenceArabic.getList(app)));
    }

    @Test
    public void sessionArraysAndMapsComeBackAsSaved() {
        SessionManagerArabic session = new SessionManagerArabic(app);
        assertTrue(session.saveArray(new java.util.ArrayList<>(Arrays.asList("x", "y")), "words"));
        // Saving again under the same name replaces the earlier array instead of merging it,
        // unlike the list above.
        session.saveArray(new java.util.ArrayList<>(Collections.singletonList("z")), "words");
        assertEquals(Collections.singletonList("z"), session.loadArray("words"));
        // An unknown name gives an empty list, and below an empty map, rather than null.
        assertTrue(session.loadArray("missing").isEmpty());

        session.saveMap(Collections.singletonMap("key", "value"), "map");
        assertEquals(Collections.singletonMap("key", "value"), session.loadMap("map"));
        assertTrue(session.loadMap("missing").isEmpty());
        // With no id stored in this test's fresh preferences, the native ad id falls back to the
        // app's string resource.
        assertEquals(app.getString(R.string.admob_native_1), new TinyDB(app).getNativeId());
    }
}
