/*
 * Builds an emoji keyboard panel inside a supplied root layout: a ViewPager of eight grid pages
 * (recents, five emoji categories, short emoticons, long emoticons) driven by a row of eight tab
 * views whose index equals the page index. Tab clicks move the pager, and the pager calls back
 * into onPageSelected. That method repaints the tab backgrounds and shows or hides the tab strip.
 * For pages 0–5 only, it also saves the page through the shared recents manager so the next
 * keyboard opens there. Holding the backspace view repeats its click through RepeatListener, and
 * picks and backspaces leave through two listener fields.
 */
package Emojiicon;

import Emojiicon.emoji_arbic.Emojicon;
import Emojiicon.emoji_arbic.Emoticons;
import Emojiicon.emoji_arbic.EmoticonsLong;
import Emojiicon.emoji_arbic.Nature;
import Emojiicon.emoji_arbic.Objects;
import Emojiicon.emoji_arbic.People;
import Emojiicon.emoji_arbic.Places;
import Emojiicon.emoji_arbic.Symbols;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;

import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own page-change listener and is handed to every grid page as the keyboard. The five
 * category pages also get it as their recents target, so pages reach the listeners stored here.
 */
public class EmojiconsKeyboard extends RelativeLayout implements ViewPager.OnPageChangeListener, EmojiconRecents {
    Context mContext;
    LinearLayout mRootView;

    /**
     * Static, so all instances share one pager: each new keyboard overwrites it, and
     * addRecentEmoji then works on the latest keyboard's adapter.
     */
    public static ViewPager emojisPager;

    /**
     * Index of the last tab marked selected. It stays -1 until onPageSelected first handles a page
     * from 0 to 5, because pages 6 and 7 never update it.
     */
    private int mEmojiTabLastSelectedIndex = -1;
    /**
     * Eight tab views, where tab i opens page i. Entries 0–5 must be ImageViews and entries 6–7
     * TextViews, because onPageSelected and unselectother cast them that way.
     */
    private View[] mEmojiTabs;
    private PagerAdapter mEmojisAdapter;
    private EmojiconRecentsManager mRecentsManager;

    /**
     * All lookup and wiring runs here, so mRootView must already hold the parent_layout, btnemoji,
     * emojis_tab, pager, tab and backspace ids; otherwise the calls on the found views throw
     * NullPointerException.
     */
    public EmojiconsKeyboard(LinearLayout mRootView, final Context mContext) {
        super(mContext);
        this.mContext = mContext;
        this.mRootView = mRootView;
        populateEmojiKeyboard();
    }

    public void setOnEmojiconClickedListener(EmojiconGridViewArabic.OnEmojiconClickedListener listener) {
        this.onEmojiconClickedListener = listener;
    }

    /**
     * The emoticon grids read this at tap time, so a listener set after construction still
     * applies; while it is null, their taps are dropped.
     */
    public EmojiconGridViewArabic.OnEmojiconClickedListener onEmojiconClickedListener;

    public void setOnEmojiconBackspaceClickedListener(OnEmojiconBackspaceClickedListener listener) {
        this.onEmojiconBackspaceClickedListener = listener;
    }

    /**
     * While this is null, backspace clicks do nothing.
     */
    OnEmojiconBackspaceClickedListener onEmojiconBackspaceClickedListener;
    private ImageView emojiButton;
    LinearLayout emojis_tab;

    private View populateEmojiKeyboard() {
        LinearLayout parentLayout = mRootView.findViewById(R.id.parent_layout);

        emojiButton = mRootView.findViewById(R.id.btnemoji);

        emojis_tab = mRootView.findViewById(R.id.emojis_tab);
        emojisPager = parentLayout.findViewById(R.id.emojis_pager);
        emojisPager.setOnPageChangeListener(this);

        // This order fixes the page indices: 0 recents, 1–5 emoji categories, 6 short emoticons, 7
        // long emoticons. It must match the mEmojiTabs order below.
        EmojiconGridViewArabic[] views = new EmojiconGridViewArabic[] {
                new EmojiconRecentsGridView(mContext, null, null, this),
                new EmojiconGridViewArabic(mContext, People.DATA, this, this),
                new EmojiconGridViewArabic(mContext, Nature.DATA, this,this),
                new EmojiconGridViewArabic(mContext, Objects.DATA, this,this),
                new EmojiconGridViewArabic(mContext, Places.DATA, this,this),
                new EmojiconGridViewArabic(mContext, Symbols.DATA, this,this),
                new EmoticonsGridView(mContext, Emoticons.DATA, null, this),
                new EmoticonsLongGridView(mContext, EmoticonsLong.DATA, null, this)

        };

        // Arrays.asList gives a fixed-size list backed by the array, so pages cannot be added or
        // removed later.
        List<EmojiconGridViewArabic> views_list = Arrays.asList(views);
        mEmojisAdapter = new EmojisPagerAdapter(views_list);
        emojisPager.setAdapter(mEmojisAdapter);

        linearLayoutmain = parentLayout.findViewById(R.id.emojis_tab);

        // Uses the same id as emojiButton, but this lookup searches only inside parent_layout.
        imageButton = parentLayout.findViewById(R.id.btnemoji);



        mEmojiTabs = new View[8];
        mEmojiTabs[0] = parentLayout.findViewById(R.id.emojis_tab_0_recents);
        mEmojiTabs[1] = parentLayout.findViewById(R.id.emojis_tab_1_people);
        mEmojiTabs[2] = parentLayout.findViewById(R.id.emojis_tab_2_nature);
        mEmojiTabs[3] = parentLayout.findViewById(R.id.emojis_tab_3_objects);
        mEmojiTabs[4] = parentLayout.findViewById(R.id.emojis_tab_4_cars);
        mEmojiTabs[5] = parentLayout.findViewById(R.id.emojis_tab_5_punctuation);
        mEmojiTabs[6] = parentLayout.findViewById(R.id.emoticons);
        mEmojiTabs[7] = parentLayout.findViewById(R.id.emoticonslong);
        for (int i = 0; i < mEmojiTabs.length; i++){

            // Copy of i captured by the click listener, so each tab keeps its own page number.
            final int position = i;
            mEmojiTabs[i].setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    emojisPager.setCurrentItem(position);
                }


            });//setonclick
        }


        View backspace = parentLayout.findViewById(R.id.emojis_backspace);

        View.OnClickListener backspaceclick =  new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onEmojiconBackspaceClickedListener != null)
                    onEmojiconBackspaceClickedListener.onEmojiconBackspaceClicked(view);
            }
        };
        // Fires once on touch-down, again after 1000 ms if the view is still held, then every 50
        // ms. Holding for 1.2 s gives clicks at 0, 1000, 1050, 1100 and 1150 ms, five in all.
        backspace.setOnTouchListener(new RepeatListener(1000, 50,  backspaceclick));

        mRecentsManager = EmojiconRecentsManager
                .getInstance(parentLayout.getContext());
        // The page saved by the last onPageSelected call that handled a page from 0 to 5.
        int page = mRecentsManager.getRecentPage();
//If the saved page is the recents tab but there are no recent emojis, start on the first emoji page instead

        if ( page == 0 && mRecentsManager.size() == 0) {
            page = 1;
        }
        // The pager starts on item 0, so setCurrentItem(0) would neither change the page nor fire
        // the listener; calling onPageSelected directly still paints the recents tab. For any
        // other page, setCurrentItem jumps there without animation and the pager fires
        // onPageSelected itself.
        if ( page == 0 ) {
            onPageSelected(page);
        } else {
            emojisPager.setCurrentItem(page,false);
        }

        return parentLayout;
    }

    private LinearLayout linearLayoutmain;
    private ImageButton imageButton;


    /**
     * Finds the recents page through the static pager's adapter and forwards the emoji to it.
     * getRecentsGridView returns null when no EmojiconRecentsGridView page exists, but page 0
     * built above is one.
     */
    public void addRecentEmoji(Context context, Emojicon emojicon) {
        EmojisPagerAdapter emojisPagerAdapter = (EmojisPagerAdapter) emojisPager.getAdapter();
        EmojiconRecentsGridView recentsGridView = emojisPagerAdapter.getRecentsGridView();
        recentsGridView.addRecentEmoji(context, emojicon);
    }

    /**
     * Resets every tab except position to the plain ripple background. The fixed bound of 7
     * assumes exactly eight tabs, and the TextView/ImageView casts follow the same 6–7 split as
     * onPageSelected.
     */
    private void unselectother(int position) {
        for (int i = 0; i<=7; i++) {
            if (i != position) {
                if (i == 7) {
                    ((TextView) mEmojiTabs[i]).setBackgroundResource(R.drawable.ripple_arabic);
                } else if (i == 6) {
                    ((TextView) mEmojiTabs[i]).setBackgroundResource(R.drawable.ripple_arabic);
                } else {
                    ((ImageView) mEmojiTabs[i]).setBackgroundResource(R.drawable.ripple_arabic);
                }
            }
        }
    }

    public void onPageSelected(int i) {
        Log.i("Emoji Testing","onPageSelected: "+i);

        // Pages 0–5 highlight the emoji button and show the tab strip. Pages 6 and 7 hide the
        // strip and reset the button in their switch cases, reaching them through linearLayoutmain
        // and imageButton.
        if (i < 6) {
            emojiButton.setBackgroundResource(R.drawable.highlight_keyboard);
            emojis_tab.setVisibility(View.VISIBLE);
        }

        // Each case highlights the chosen tab and clears the others. This runs before the early
        // return below, so repainting happens even when the same page is reported again.
        switch (i) {
            case 0:
                ((ImageView) mEmojiTabs[i]).setBackgroundResource(R.drawable.highlight_keyboard);
                unselectother(i);
                break;
            case 1:
                ((ImageView) mEmojiTabs[i]).setBackgroundResource(R.drawable.highlight_keyboard);
                unselectother(i);
                break;
            case 2:
                ((ImageView) mEmojiTabs[i]).setBackgroundResource(R.drawable.highlight_keyboard);
                unselectother(i);
                break;
            case 3:
                ((ImageView) mEmojiTabs[i]).setBackgroundResource(R.drawable.highlight_keyboard);
                unselectother(i);
                break;
            case 4:
                ((ImageView) mEmojiTabs[i]).setBackgroundResource(R.drawable.highlight_keyboard);
                unselectother(i);
                break;
            case 5:
                ((ImageView) mEmojiTabs[i]).setBackgroundResource(R.drawable.highlight_keyboard);
                unselectother(i);
                break;
            case 6:
               linearLayoutmain.setVisibility(GONE);
               imageButton.setBackgroundResource(R.drawable.ripple_arabic);
                ((TextView) mEmojiTabs[i]).setBackgroundResource(R.drawable.highlight_keyboard);
                unselectother(i);
                break;
            case 7:
                linearLayoutmain.setVisibility(GONE);
                imageButton.setBackgroundResource(R.drawable.ripple_arabic);
                ((TextView) mEmojiTabs[i]).setBackgroundResource(R.drawable.highlight_keyboard);
                unselectother(i);
                break;
            default:
                break;
        }

        // Leaves the selected flag and the saved page untouched when the page equals the last
        // handled emoji page.
        if ( mEmojiTabLastSelectedIndex == i ) {
            return;
        }


        // Only pages 0–5 move the selected flag and get saved. After visiting page 6 or 7, the
        // last index still points at the earlier emoji page; for example, going 2 → 6 → 2 stops at
        // the check above without saving again.
        if ( i == 0 || i == 1 || i == 2 || i == 3 || i == 4 || i == 5 ) {

            if (mEmojiTabLastSelectedIndex >= 0 && mEmojiTabLastSelectedIndex < mEmojiTabs.length) {
                mEmojiTabs[mEmojiTabLastSelectedIndex].setSelected(false);
            }

            mEmojiTabs[i].setSelected(true);


            mEmojiTabLastSelectedIndex = i;
            mRecentsManager.setRecentPage(i);
        }


    }

    /**
     * Only logs; the method is required by OnPageChangeListener.
     */
    public void onPageScrollStateChanged(int state) {
        Log.i("Emoji Testing","onPageScrollStateChanged: "+state);
    }

    /**
     * Left empty; scroll progress is not used.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }


    /**
     * A class, that can be used as a TouchListener on any view (e.g. a Button).
     * It cyclically runs a clickListener, emulating keyboard-like behaviour. First
     * click is fired immediately, next one after the initialInterval, and subsequent
     * ones after the normalInterval.
     */

    public static class RepeatListener implements OnTouchListener {

        /**
         * The no-argument Handler binds to the Looper of the constructing thread, so a
         * RepeatListener must be created on a thread that has one, such as the UI thread.
         */
        private Handler handler = new Handler();

        private int initialInterval;
        private final int normalInterval;
        private final OnClickListener clickListener;
        /**
         * The view currently held down, also used as the token for posted callbacks; it is null
         * between gestures.
         */
        private View downView;

        /**
         * Each run first clears pending posts tagged with downView, then reschedules itself
         * normalInterval later and clicks. At most one repeat stays queued while the finger is
         * down.
         */
        private Runnable handlerRunnable = new Runnable() {
            @Override
            public void run() {
                if (downView == null) {
                    return;
                }
                handler.removeCallbacksAndMessages(downView);
                handler.postAtTime(this, downView, SystemClock.uptimeMillis() + normalInterval);
                clickListener.onClick(downView);
            }
        };

        /**
         * @param initialInterval The interval after first click event
         * @param normalInterval The interval after second and subsequent click
         *       events
         * @param clickListener The OnClickListener, that will be called
         *       periodically
         */
        public RepeatListener(int initialInterval, int normalInterval,
                              OnClickListener clickListener) {
            // Rejects a null listener or a negative interval at construction time, not at the
            // first touch.
            if (clickListener == null)
                throw new IllegalArgumentException("null runnable");
            if (initialInterval < 0 || normalInterval < 0)
                throw new IllegalArgumentException("negative interval");

            this.initialInterval = initialInterval;
            this.normalInterval = normalInterval;
            this.clickListener = clickListener;
        }

        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downView = view;
                    // Clears any run still queued from an earlier press before scheduling the
                    // first repeat at initialInterval. Returning true keeps the view receiving the
                    // rest of the gesture.
                    handler.removeCallbacks(handlerRunnable);
                    handler.postAtTime(handlerRunnable, downView, SystemClock.uptimeMillis() + initialInterval);
                    clickListener.onClick(view);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    // Removes the queued repeat by its token and clears downView, so a run that
                    // was already dequeued stops at its null check.
                    handler.removeCallbacksAndMessages(downView);
                    downView = null;
                    return true;
            }
            // Other actions, such as ACTION_MOVE, are not consumed and leave the repeat running.
            return false;
        }
    }


    /**
     * Serves prebuilt grid pages: each page is the grid's rootView, and that view itself is the
     * key object the pager tracks.
     */
    private static class EmojisPagerAdapter extends PagerAdapter {
        private List<EmojiconGridViewArabic> views;

        EmojisPagerAdapter(List<EmojiconGridViewArabic> views) {
            this.views = views;
        }

        /**
         * Returns the first page that is an EmojiconRecentsGridView, or null if there is none.
         */
        EmojiconRecentsGridView getRecentsGridView() {
            for(EmojiconGridViewArabic gridView : views) {
                if ( gridView instanceof EmojiconRecentsGridView ) {
                    return (EmojiconRecentsGridView) gridView;
                }
            }
            return null;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Attaches the prebuilt view and returns it as the page key. destroyItem detaches the
            // same view object, so the same view is attached again when the page comes back.
            View v = views.get(position).rootView;
            container.addView(v, 0);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // An identity check suffices because instantiateItem returns the view itself.
            return object == view;
        }
    }

    /**
     * Receives each backspace click, including every repeat fired by RepeatListener.
     */
    public interface OnEmojiconBackspaceClickedListener {

        void onEmojiconBackspaceClicked(View v);
    }
}
