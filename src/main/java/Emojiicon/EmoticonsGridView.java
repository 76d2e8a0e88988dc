/*
 * Builds the short-emoticon page. The grid base class sets the page up, then this class fills its
 * grid from a hardcoded list of text emoticons, five per row. Taps are forwarded to the keyboard's
 * public click listener, and addRecentEmoji stores an entry in the shared recents manager and
 * refreshes the page.
 */
package Emojiicon;

import Emojiicon.emoji_arbic.Emojicon;

import android.content.Context;
import android.widget.GridView;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;

import java.util.ArrayList;
import java.util.List;

public class EmoticonsGridView extends EmojiconGridViewArabic implements EmojiconRecents {

    EmojiAdapterArabic mAdapter;
    EmojiconsKeyboard mEmojiKeyboard;

    public EmoticonsGridView(Context context,Emojicon[] emojicons, EmojiconRecents recents, EmojiconsKeyboard emojiconsKeyboard) {

        super(context, emojicons, recents, emojiconsKeyboard);
        this.mEmojiKeyboard = emojiconsKeyboard;

        // The grid shows this built-in list, not the emojicons array passed to the constructor.
        List<Emojicon> emoticons = getEmoticonList();

        mAdapter = new EmojiAdapterArabic(rootView.getContext(), emoticons,"emoticons");

        // Reads the keyboard's listener on every tap, so a listener set after construction is
        // used; a null listener drops the tap.
        mAdapter.setEmojiClickListener(new OnEmojiconClickedListener() {
            @Override
            public void onEmojiconClicked(Emojicon emojicon) {
                if(mEmojiKeyboard.onEmojiconClickedListener != null){
                    mEmojiKeyboard.onEmojiconClickedListener.onEmojiconClicked(emojicon);
                }
            }
        });

// Get a reference to the grid view and attach the adapter to it.
        GridView mEmojisGrid = rootView.findViewById(R.id.Emoji_GridView);


        // With 21 entries and 5 columns, the grid shows four full rows and one entry on a fifth
        // row.
        mEmojisGrid.setNumColumns(5);//ye numbre akre dene s tum kitny e many emojis chahti ho espept krta ha
        //if 4 dene s to 4 a jaeegi es column ma phn ki  ki width pr
        mEmojisGrid.setAdapter(mAdapter);
    }

    /**
     * Pushes the entry to the singleton recents manager for the given context, then refreshes this
     * page if its adapter is set.
     */
    @Override
    public void addRecentEmoji(Context context, Emojicon emojicon) {
        EmojiconRecentsManager.getInstance(context).push(emojicon);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns a new mutable list of 21 entries on each call, so a caller can change it without
     * affecting later calls.
     */
    public static List<Emojicon> getEmoticonList(){

        List<Emojicon> emoticons = new ArrayList<Emojicon>();
        emoticons.add(new Emojicon("=-O"));
        emoticons.add(new Emojicon(":-P"));
        emoticons.add(new Emojicon(";-)"));
        emoticons.add(new Emojicon(":-("));
        emoticons.add(new Emojicon(":-)"));
        emoticons.add(new Emojicon(":-!"));
        emoticons.add(new Emojicon(":-P"));
        emoticons.add(new Emojicon(":-$"));
        emoticons.add(new Emojicon("B-)"));
        emoticons.add(new Emojicon(":O"));
        emoticons.add(new Emojicon(":-*"));
        emoticons.add(new Emojicon(":-D"));
        emoticons.add(new Emojicon(":'("));
        emoticons.add(new Emojicon(":-\\"));
        emoticons.add(new Emojicon("O:-)"));
        emoticons.add(new Emojicon(":-["));
        emoticons.add(new Emojicon("(^^)"));
        emoticons.add(new Emojicon("^_^"));
        emoticons.add(new Emojicon("(TT)"));
        emoticons.add(new Emojicon("=_="));
        emoticons.add(new Emojicon("(+_+)"));
        return emoticons;
    }
}
