/*
 * Draws a keyboard with one fixed look: every key gets the same background drawable, a font from a
 * fixed asset path and fixed label and icon colours, so session theme settings do not change its
 * drawing. Long presses and shift follow the same rules as LatinKeyboardViewArabic: cancel sends
 * an options code, two keys on the shared phoneKeyboard type text, and shift applies only to
 * LatinKeyboardArabic keyboards. Labels are upper-cased through adjustCase while the keyboard is
 * shifted.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.KeyboardStateArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.SessionManagerArabic;

import java.util.List;

public class MicKeybaordViewArabic extends KeyboardView {
    /**
     * Code handed to the listener's onKey when the cancel key is long-pressed.
     */
    static final int KEYCODE_OPTIONS = -100;
    private Context mContext;
    Typeface typeface;
    private SessionManagerArabic sessionManager;

    public MicKeybaordViewArabic(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public MicKeybaordViewArabic(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    /**
     * The font path is fixed here; it does not depend on the stored font setting.
     */
    private void init() {
        sessionManager = new SessionManagerArabic(mContext);
        typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/mido_round.ttf");
    }

    @Override
    protected boolean onLongPress(Keyboard.Key key) {
        // Reads codes[0], so every key needs at least one code.
        if (key.codes[0] == Keyboard.KEYCODE_CANCEL) {
            getOnKeyboardActionListener().onKey(KEYCODE_OPTIONS, null);
            return true;
        } else if (key.codes[0] == 48 && getKeyboard() == KeyboardStateArabic.phoneKeyboard) {
            getOnKeyboardActionListener().onText("+");
            return true;
        } else if (key.codes[0] == 42 && getKeyboard() == KeyboardStateArabic.phoneKeyboard) {
            getOnKeyboardActionListener().onText("#");
            return true;
        } else {
            return super.onLongPress(key);
        }
    }


    @Override
    public boolean setShifted(boolean shiftState) {
        // Shift is refused, returning false, for any keyboard that is not a LatinKeyboardArabic;
        // otherwise all keys redraw so labels pick up the new case.
        Keyboard currentKeyboard = getKeyboard();
        if (!(currentKeyboard instanceof LatinKeyboardArabic)) {
            return false;
        }

        currentKeyboard.setShifted(shiftState);
        invalidateAllKeys();
        return true;
    }


    @Override
    public void setPreviewEnabled(boolean previewEnabled) {
        super.setPreviewEnabled(previewEnabled);
    }


    /**
     * Skips super, so the framework's key drawing is replaced entirely by the loop below.
     */
    @Override
    public void onDraw(Canvas canvas) {
        int x_label_text;

        // 18dp for multi-character labels on single-code keys, 22dp for all other labels.
        int default_label_text = getResources().getDimensionPixelSize(R.dimen.dp18);
        x_label_text = getResources().getDimensionPixelSize(R.dimen.dp22);
        Paint p = new Paint();
        p.setTextAlign(Paint.Align.CENTER);
        p.setColor(getResources().getColor(R.color.colorText));
        // Every label sets its own size below, so this 20 px value is always overwritten before
        // any text is drawn.
        p.setTextSize(20);


        p.setAntiAlias(true);
        p.setTypeface(typeface);
        p.setStyle(Paint.Style.FILL);


        List<Keyboard.Key> keys = getKeyboard().getKeys();
        for (Keyboard.Key key : keys) {
            // Each key gets the same background, fetched again for every key on each frame.
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.btn_bg_normal_arabic);
            drawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
            drawable.draw(canvas);

            String keybtn = key.label == null ? null : adjustCase(key.label).toString();


            if (key.label != null) {
                // Example: a three-letter label on a key with one code uses the smaller size.
                if (keybtn.length() > 1 && key.codes.length < 2) {
                    p.setTextSize(default_label_text);
                    p.setTypeface(typeface);
                } else {
                    p.setTextSize(x_label_text);
                    p.setTypeface(typeface);
                }

                p.setShadowLayer(1, 0, 0, Color.parseColor("#d0d0d0"));
                // Text is centred horizontally by Align.CENTER, with the baseline 10 px below the
                // key's vertical middle.
                canvas.drawText(keybtn, key.x + key.width / 2, key.y + key.height / 2 + 10, p);
                p.setShadowLayer(0, 0, 0, 0);
            } else {
                // Keys without a label must carry an icon; it is centred at its intrinsic size.
                key.icon.setBounds(key.x + (key.width - key.icon.getIntrinsicWidth()) / 2, key.y + (key.height - key.icon.getIntrinsicHeight()) / 2, key.x + (key.width - key.icon.getIntrinsicWidth()) / 2 + key.icon.getIntrinsicWidth(), key.y + (key.height - key.icon.getIntrinsicHeight()) / 2 + key.icon.getIntrinsicHeight());

                // For code 32 the icon is stretched to the key width less 25 px per side and the
                // height less 10 px.
                if (key.codes[0] == 32) {
                    key.icon.setBounds(key.x + 25, key.y, key.x + key.width - 25, key.y + key.height - 10);
                }
                // All icons are tinted the same fixed colour.
                key.icon.setColorFilter(Color.parseColor("#0c77ec"), PorterDuff.Mode.SRC_ATOP);
                key.icon.draw(canvas);

            }

        }


    }

    /**
     * Upper-cases labels under three characters whose first character is lower case, only while
     * shifted.
     */
    private CharSequence adjustCase(CharSequence label) {
        if (getKeyboard().isShifted() && label != null && label.length() < 3
                && Character.isLowerCase(label.charAt(0))) {
            label = label.toString().toUpperCase();
        }
        return label;
    }


}
