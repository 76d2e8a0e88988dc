/*
 * Turns a list of Emojicon items into centred text cells for a grid and passes each tap to one
 * listener that can be set later. A cell is built and wired only when no recycled view comes in,
 * and every getView call then re-tags and re-labels it.
 */
package Emojiicon;

import Emojiicon.emoji_arbic.Emojicon;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;

import java.util.List;

/**
 * One TextView cell an item. The list is shown as given, not copied, so changes show after
 * notifyDataSetChanged. The "emoticons" type uses a smaller text size.
 */
public class EmojiAdapterArabic extends ArrayAdapter<Emojicon> {
    private final String type;
    /**
     * Read when a cell is tapped, not when it is built, so setting it after cells exist still
     * takes effect; while it is null, taps do nothing.
     */
    private EmojiconGridViewArabic.OnEmojiconClickedListener listener;

    public EmojiAdapterArabic(Context context, List<Emojicon> data, String type) {
        super(context, 0, data);
        this.type = type;
    }

    public void setEmojiClickListener(EmojiconGridViewArabic.OnEmojiconClickedListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 16, 0, 16);
            cell.setTextColor(getContext().getResources().getColor(R.color.colorText));
            cell.setTextSize("emoticons".equals(type) ? 16 : 26);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEmojiconClicked((Emojicon) v.getTag());
                    }
                }
            });
        }
        Emojicon emojicon = getItem(position);
        // The click handler reads this tag, so a recycled cell reports the item it shows now and
        // not the one it was built for.
        cell.setTag(emojicon);
        cell.setText(emojicon.getEmoji());
        return cell;
    }
}
