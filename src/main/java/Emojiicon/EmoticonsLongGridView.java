/*
 * Builds the long-emoticon page the same way as the short one. The grid base class sets the page
 * up, then this class fills its grid from a hardcoded list of wide text emoticons. The list is
 * laid out two per row, with extra spacing and a stroked background. Taps go to the keyboard's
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

public class EmoticonsLongGridView extends EmojiconGridViewArabic implements EmojiconRecents {

    EmojiAdapterArabic mAdapter;
    EmojiconsKeyboard mEmojiKeyboard;

    public EmoticonsLongGridView(Context context,Emojicon[] emojicons, EmojiconRecents recents, EmojiconsKeyboard emojiconsKeyboard) {

        super(context, emojicons, recents, emojiconsKeyboard);
        this.mEmojiKeyboard = emojiconsKeyboard;

        // The grid shows this built-in list, not the emojicons array passed to the constructor.
        List<Emojicon> emoticons = getEmoticonList();

        // Passes the same "emoticons" string to the adapter as the short-emoticon page does.
        mAdapter = new EmojiAdapterArabic(rootView.getContext(), emoticons, "emoticons");

        // Looks up the keyboard's listener on each tap, so one set after construction is used and
        // a null listener simply drops the tap.
        mAdapter.setEmojiClickListener(new OnEmojiconClickedListener() {
            @Override
            public void onEmojiconClicked(Emojicon emojicon) {
                if (mEmojiKeyboard.onEmojiconClickedListener != null) {
                    mEmojiKeyboard.onEmojiconClickedListener.onEmojiconClicked(emojicon);
                }
            }
        });

// Get a reference to the grid view and attach the adapter to it.
        GridView mEmojisGrid = rootView.findViewById(R.id.Emoji_GridView);

        // Two columns give each entry half the grid width, and the 42 entries fill exactly 21
        // rows.
        mEmojisGrid.setNumColumns(2);//ye numbre akre dene s tum kitny e many emojis chahti ho espept krta ha
        //if 4 dene s to 4 a jaeegi es column ma phn ki  ki width pr
        mEmojisGrid.setHorizontalSpacing(30);

        // The stroke drawable is applied to the whole grid view, not to each cell.
        mEmojisGrid.setBackgroundResource(R.drawable.stroke_arabic);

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
     * Returns a new mutable list of 42 entries on each call, so a caller can change it without
     * affecting later calls.
     */
    public static List<Emojicon> getEmoticonList() {

        List<Emojicon> emoticons = new ArrayList<Emojicon>();
        emoticons.add(new Emojicon("(͡° ͜ʖ ͡°)"));
        emoticons.add(new Emojicon("∠( ᐛ 」∠)＿"));
        emoticons.add(new Emojicon("(ﾟ⊿ﾟ)"));
        emoticons.add(new Emojicon("ᕕ( ᐛ )ᕗ"));
        emoticons.add(new Emojicon("_へ__(‾◡◝ )>"));
        emoticons.add(new Emojicon("( ᐛ )و"));
        emoticons.add(new Emojicon("(´ ▽ `)ﾉ"));
        emoticons.add(new Emojicon("(*^▽^*)"));
        emoticons.add(new Emojicon("(´∇ﾉ｀*)ノ"));
        emoticons.add(new Emojicon("(ノ^∇^)"));
        emoticons.add(new Emojicon("⊂((・▽・))⊃"));
        emoticons.add(new Emojicon("(＾∇＾)"));
        emoticons.add(new Emojicon("(ﾟ▽ﾟ)/"));
        emoticons.add(new Emojicon("(‐＾▽＾‐)"));
        emoticons.add(new Emojicon("(“⌒∇⌒”)"));
        emoticons.add(new Emojicon("(*´▽｀*)"));
        emoticons.add(new Emojicon("(*＾▽＾)／"));
        emoticons.add(new Emojicon("(*^▽^*)"));
        emoticons.add(new Emojicon("(*~▽~)"));
        emoticons.add(new Emojicon("(*≧▽≦)"));
        emoticons.add(new Emojicon("(*⌒∇⌒*)"));
        emoticons.add(new Emojicon("(*⌒▽⌒*)θ～♪"));
        emoticons.add(new Emojicon("(/^▽^)/"));
        emoticons.add(new Emojicon("(^∇^)"));
        emoticons.add(new Emojicon("(＾▽＾)"));
        emoticons.add(new Emojicon("(￣▽￣)ノ"));
        emoticons.add(new Emojicon("(￣▽+￣*)"));
        emoticons.add(new Emojicon("(゜▽゜;)"));
        emoticons.add(new Emojicon("(=´∇｀=)"));
        emoticons.add(new Emojicon("(＝⌒▽⌒＝)"));
        emoticons.add(new Emojicon("(≡^∇^≡)"));
        emoticons.add(new Emojicon("(≧∇≦)/"));
        emoticons.add(new Emojicon("(⌒▽⌒)"));
        emoticons.add(new Emojicon("(⌒▽⌒)☆"));
        emoticons.add(new Emojicon("(⌒▽⌒ゞ"));
        emoticons.add(new Emojicon("(●⌒∇⌒●)"));
        emoticons.add(new Emojicon("(❁´▽`❁)*✲ﾟ*"));
        emoticons.add(new Emojicon("(ノ*゜▽゜*)"));
        emoticons.add(new Emojicon("°˖✧◝(⁰▿⁰)◜✧˖°"));
        emoticons.add(new Emojicon("~ヾ(＾∇＾)"));
        emoticons.add(new Emojicon("∩(︶▽︶)∩"));
        emoticons.add(new Emojicon("≧(´▽｀)≦"));

        return emoticons;
    }
}
