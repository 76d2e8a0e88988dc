/*
 * Robolectric tests for the emoji panel. Each test inflates the panel layout, builds
 * EmojiconsKeyboard over it, records emoji taps through a listener, and shows the panel in an
 * activity so its pages lay out. Page changes are checked through the static
 * EmojiconsKeyboard.emojisPager, and recent emojis through EmojiconRecentsManager. Calling open()
 * again rebuilds the panel, which is how the tests check what is remembered between openings.
 */
package Emojiicon;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import Emojiicon.emoji_arbic.Emojicon;
import Emojiicon.emoji_arbic.Nature;
import Emojiicon.emoji_arbic.People;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EmojiconsKeyboardTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Emojicon> clicked = new ArrayList<Emojicon>();
    private LinearLayout root;
    private EmojiconsKeyboard keyboard;

    /**
     * Builds the panel as the service does and shows it in a window, like opening the panel.
     */
    private void open() {
        root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.emojicons_arabic, null);
        keyboard = new EmojiconsKeyboard(root, context);
        keyboard.setOnEmojiconClickedListener(new EmojiconGridViewArabic.OnEmojiconClickedListener() {
            @Override
            public void onEmojiconClicked(Emojicon emojicon) {
                clicked.add(emojicon);
            }
        });
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(root);
        // Running the main looper lets queued layout and setup work finish before a test reads
        // pages or grid children.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Taps a view, then lets the page scroll finish; a scroll only moves when the panel is drawn.
     */
    private void tap(int id) {
        root.findViewById(id).performClick();
        shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // The bitmap is sized from the laid-out root, so open() must have run first. Otherwise
        // width and height are zero and createBitmap throws.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(getMainLooper()).idle();
    }

    private int page() {
        return EmojiconsKeyboard.emojisPager.getCurrentItem();
    }

    /**
     * The grid of the page scrolled into view.
     */
    private GridView shownGrid() {
        ViewPager pager = EmojiconsKeyboard.emojisPager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A page is in view when its left edge equals the pager's scroll offset. For example,
            // with 480-pixel pages, page 1 has left 480 and is shown when scrollX is 480.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return (GridView) pager.getChildAt(i).findViewById(R.id.Emoji_GridView);
            }
        }
        // Null means no child lines up with the scroll offset, such as while a scroll is still
        // moving.
        return null;
    }

    @Test
    public void tappedEmojiReachesListenerAndLeadsRecentsPage() {
        open();
        GridView people = shownGrid();
        // The third emoji is tapped before the first, so the tap order differs from the list order
        // and the recents order below is meaningful.
        people.getChildAt(2).performClick();
        people.getChildAt(0).performClick();
        assertEquals(Arrays.asList(People.DATA[2], People.DATA[0]), clicked);

        tap(R.id.emojis_tab_0_recents);
        GridView recents = shownGrid();
        // Recents put the latest tap first. DATA[0] was tapped last, so it leads, and DATA[2]
        // follows.
        assertEquals(People.DATA[0].getEmoji(), ((TextView) recents.getChildAt(0)).getText().toString());
        assertEquals(People.DATA[2].getEmoji(), ((TextView) recents.getChildAt(1)).getText().toString());
    }

    @Test
    public void recentsAreNewestFirstWithoutRepeatsAndSurviveRestart() {
        open();
        keyboard.addRecentEmoji(context, Nature.DATA[0]);
        keyboard.addRecentEmoji(context, Nature.DATA[1]);
        // Adding DATA[0] again moves it to the front instead of adding a second copy, so the list
        // stays at two entries.
        keyboard.addRecentEmoji(context, Nature.DATA[0]);
        List<Emojicon> expected = Arrays.asList(Nature.DATA[0], Nature.DATA[1]);
        assertEquals(expected, EmojiconRecentsManager.getInstance(context));

        // Clearing the singleton makes getInstance build a new manager. An equal list then shows
        // the recents were read back from storage rather than held in the old instance.
        EmojiconRecentsManager.sInstance = null;
        assertEquals(expected, EmojiconRecentsManager.getInstance(context));
    }

    @Test
    public void panelOpensOnLastEmojiPageAndOnRecentsOnlyWhenFilled() {
        open();
        // With nothing chosen yet and recents empty, the panel opens on page 1, the first emoji
        // category.
        assertEquals(1, page());
        tap(R.id.emojis_tab_3_objects);
        open();
        assertEquals(3, page());

        // Recents is chosen while still empty. The next opening shows page 1, not the recents
        // page.
        tap(R.id.emojis_tab_0_recents);
        open();
        assertEquals(1, page());

        // Once recents hold an emoji, choosing the same tab does bring the panel back on page 0.
        keyboard.addRecentEmoji(context, People.DATA[0]);
        tap(R.id.emojis_tab_0_recents);
        open();
        assertEquals(0, page());
    }

    @Test
    public void emoticonPagesHideCategoryStripAndAreNotSaved() {
        open();
        tap(R.id.emojis_tab_2_nature);
        tap(R.id.emoticons);
        // The emoticon tabs lead to pages 6 and 7, past the emoji categories, and both hide the
        // category strip.
        assertEquals(6, page());
        assertEquals(View.GONE, root.findViewById(R.id.emojis_tab).getVisibility());
        tap(R.id.emoticonslong);
        assertEquals(7, page());
        assertEquals(View.GONE, root.findViewById(R.id.emojis_tab).getVisibility());

        // Reopening returns to nature (page 2), the last emoji page chosen. This shows neither
        // emoticon page was saved, and the strip is visible again.
        open();
        assertEquals(2, page());
        assertEquals(View.VISIBLE, root.findViewById(R.id.emojis_tab).getVisibility());
    }

    @Test
    public void backspaceFiresOnPressRepeatsWhileHeldAndStopsOnRelease() {
        open();
        final int[] count = {0};
        keyboard.setOnEmojiconBackspaceClickedListener(new EmojiconsKeyboard.OnEmojiconBackspaceClickedListener() {
            @Override
            public void onEmojiconBackspaceClicked(View v) {
                count[0]++;
            }
        });
        View backspace = root.findViewById(R.id.emojis_backspace);
        // These checks pin down the timing. There is one call on press, a second within the first
        // 1000 ms, and two more within the next 100 ms.
        backspace.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(1, count[0]);
        shadowOf(getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
        assertEquals(2, count[0]);
        shadowOf(getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertEquals(4, count[0]);

        // After ACTION_UP, a further second adds no calls, so release cancels the repeats that
        // were still pending.
        backspace.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(4, count[0]);
    }
}
