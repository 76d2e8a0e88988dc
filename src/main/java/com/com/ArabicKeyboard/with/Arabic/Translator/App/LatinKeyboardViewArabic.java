/*
 * Draws a custom-skinned keyboard by painting every key itself on each onDraw, using colours, font
 * asset path, key background names and alpha read from SessionManagerArabic. The session's type
 * setting picks one of two render paths: "normal" uses built-in or one named background, any other
 * type uses separate named drawables for normal, pressed and modifier keys. Long presses on the
 * cancel key, and on two keys of the shared KeyboardStateArabic.phoneKeyboard, become an options
 * code or typed text before falling back to the framework. Shift only applies to
 * LatinKeyboardArabic keyboards, and adjustCase upper-cases short labels while shifted.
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
import android.view.inputmethod.InputMethodSubtype;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.KeyboardStateArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.SessionManagerArabic;

import java.util.List;

public class LatinKeyboardViewArabic extends KeyboardView {
    /**
     * Colour string for the key being drawn in the "normal" path; reassigned for each key before
     * it is parsed into the paint.
     */
    String textColor;
    /**
     * Code passed to the listener's onKey when the cancel key is long-pressed; the listener
     * decides what it triggers.
     */
    static final int KEYCODE_OPTIONS = -100;
    private SessionManagerArabic sessionManager;
    public boolean isSpecial = false;

    private Context mContext;
    /**
     * Static, so all instances share one font; each init call replaces it with the font loaded
     * from the session's current path.
     */
    public static Typeface typeface;

    public LatinKeyboardViewArabic(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public LatinKeyboardViewArabic(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }


    /**
     * Builds the session manager first because the font path comes from it; if the stored path
     * names no asset, Typeface.createFromAsset throws and the view cannot be built.
     */
    private void init() {
        sessionManager = new SessionManagerArabic(mContext);
        typeface = Typeface.createFromAsset(getContext().getAssets(), sessionManager.getFont());
    }

    @Override
    protected boolean onLongPress(Keyboard.Key key) {
        // Reads codes[0], so every key in the layout must declare at least one code.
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
            // Other keys get the framework behaviour, such as opening the key's popup characters.
            return super.onLongPress(key);
        }
    }


    /**
     * Returns false and leaves the keyboard alone unless it is a LatinKeyboardArabic; the full
     * invalidate is needed because onDraw reads isShifted through adjustCase for every label.
     */
    @Override
    public boolean setShifted(boolean shiftState) {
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
     * Forces a full redraw so every key, the space key included, is repainted from the current
     * settings.
     */
    void setSubtypeOnSpaceKey(final InputMethodSubtype subtype) {
        invalidateAllKeys();
    }

    /**
     * Does not call super, so the framework's own key drawing never runs and every background,
     * label and icon comes from the code below.
     */
    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable;
        Drawable keyDrawable;

        // Colours are stored as strings and parsed with Color.parseColor, which throws
        // IllegalArgumentException on a malformed value, so one bad setting stops the whole frame.
        String simple_back_key_text_color = sessionManager.getSimpleyKeyTextColor();
        String special_back_key_text_color = sessionManager.getSimpleyKeyTextColorModifiers();
        String special_key_fore_color = sessionManager.getSpecialKeyForegroundColor();

        // Runs again on every frame, reloading the font from the session so a changed font setting
        // shows without recreating the view.
        init();

        // Sizes: 15sdp for multi-character labels, 18sdp for single-character labels, 10sdp for
        // sticky keys with long labels.
        int default_label_text = getResources().getDimensionPixelSize(R.dimen._15sdp);
        int label_text;
        int x_label_text = getResources().getDimensionPixelSize(R.dimen._18sdp);
        int stichy_key_text =getResources().getDimensionPixelSize(R.dimen._10sdp);
        Paint p = new Paint();
        p.setTextAlign(Paint.Align.CENTER);


        String keybtn = null;

        p.setTextSize(stichy_key_text);
        label_text = x_label_text;


        drawable = getResources().getDrawable(R.drawable.button_normal_arabic);
        Drawable modifier_btn = getResources().getDrawable(R.drawable.button_modifier_arabic);
        Drawable stickey_btn = getResources().getDrawable(R.drawable.button_stickey_arabic);


        LatinKeyboardViewArabic.setSimpleTint(drawable, Color.parseColor(sessionManager.getSimpleyKeyColor()));
        LatinKeyboardViewArabic.setModifierTint(modifier_btn, Color.parseColor(sessionManager.getSpecialKeyColor()));
        LatinKeyboardViewArabic.setStickeyTint(stickey_btn, Color.parseColor(sessionManager.getStickeyKeyTextColor()));

        p.setAntiAlias(true);

        p.setTypeface(typeface);
        p.setStyle(Paint.Style.FILL);
        p.setStrokeJoin(Paint.Join.ROUND);

        List<Keyboard.Key> keys = getKeyboard().getKeys();


        // Any type other than the exact string "normal" takes the themed path in the else branch
        // below.
        if (sessionManager.getType().equals("normal")) {
            for (Keyboard.Key key : keys) {

                // Kept as-is only when the key is pressed; unpressed keys overwrite it below.
                int replaceImage = R.drawable.button_pressed_arabic;


                // The literal string "null" marks that no custom background is stored, so built-in
                // drawables are chosen by key kind.
                if (sessionManager.getKeyBackground().equals("null")) {
                    textColor = sessionManager.getSimpleyKeyTextColor();
                    if (!key.pressed) {

                        // Sticky modifiers are tested first because they also match the plain
                        // modifier test.
                        if (key.modifier && key.sticky) {
                            replaceImage = R.drawable.stickey_with_shad_bord_arabic;
                            textColor = sessionManager.getSimpleyKeyTextColorModifiers();

                        } else if (key.modifier) {
                            replaceImage = R.drawable.modifier_btn_with_bord_shad;
                            textColor = sessionManager.getSimpleyKeyTextColorModifiers();

                        } else {
                            replaceImage = R.drawable.simple_btn_with_shad_bord;
                        }
                    }
                } else {
                    textColor = sessionManager.getSimpleyKeyTextColor();
                    if (!key.pressed) {

                        if (key.modifier && key.sticky) {
                            // getIdentifier returns 0 when no drawable has the stored name, and
                            // ContextCompat.getDrawable then throws Resources.NotFoundException.
                            // All three kinds share one background; only non-sticky modifiers
                            // switch to the modifier text colour.
                            replaceImage = mContext.getResources().getIdentifier(sessionManager.getKeyBackground(), "drawable", mContext.getPackageName());

                        } else if (key.modifier) {
                            replaceImage = mContext.getResources().getIdentifier(sessionManager.getKeyBackground(), "drawable", mContext.getPackageName());
                            textColor = sessionManager.getSimpleyKeyTextColorModifiers();

                        } else {
                            replaceImage = mContext.getResources().getIdentifier(sessionManager.getKeyBackground(), "drawable", mContext.getPackageName());

                        }
                    }
                }
                p.setColor(Color.parseColor(textColor));
                keyDrawable = ContextCompat.getDrawable(mContext, replaceImage);
                // Drawable.setAlpha expects 0 to 255, so the stored alpha should stay in that
                // range.
                keyDrawable.setAlpha(sessionManager.getKeyAlpha());

                keyDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                keyDrawable.draw(canvas);


                keybtn = key.label == null ? null : adjustCase(key.label).toString();

                if (key.label != null) {
                    // A label longer than one character on a single-code key, such as a
                    // three-letter mode key, gets the smaller size; sticky keys of that kind
                    // shrink further.
                    if (keybtn.length() > 1 && key.codes.length < 2) {
                        p.setTextSize(default_label_text);
                        if (key.sticky) {
                            p.setTextSize(stichy_key_text);

                        }
                        p.setTypeface(typeface);
                    } else {
                        p.setTextSize(label_text);
                        p.setTypeface(typeface);
                    }

                    p.setShadowLayer(1, 0, 0, Color.parseColor("#d0d0d0"));
                    // Align.CENTER puts x at the key's middle; the baseline sits 10 px below the
                    // middle, e.g. a key at y=100 with height 60 draws text at y=140.
                    canvas.drawText(keybtn, key.x+key.width/2, key.y + key.height / 2 + 10, p);
                    // Clears the shadow so it does not carry over to later drawing with this
                    // paint.
                    p.setShadowLayer(0, 0, 0, 0);
                } else {
                    // Label-less keys must have an icon, or this throws. The icon keeps its
                    // intrinsic size and is centred, e.g. a 100 px wide key with a 40 px icon gets
                    // a 30 px left offset.
                    key.icon.setBounds(key.x + (key.width - key.icon.getIntrinsicWidth()) / 2, key.y + (key.height - key.icon.getIntrinsicHeight()) / 2, key.x + (key.width - key.icon.getIntrinsicWidth()) / 2 + key.icon.getIntrinsicWidth(), key.y + (key.height - key.icon.getIntrinsicHeight()) / 2 + key.icon.getIntrinsicHeight());

                    // The key with code 32 instead stretches its icon across the key, 25 px in
                    // from each side and ending 10 px above the bottom.
                    if (key.codes[0] == 32) {
                        key.icon.setBounds(key.x + 25, key.y, key.x + key.width - 25, key.y + key.height - 10);
                    }
                    // Icons take the plain text colour first; modifier keys then override it with
                    // the modifier colour.
                    key.icon.setColorFilter(Color.parseColor(simple_back_key_text_color), PorterDuff.Mode.SRC_ATOP);
                    if (key.modifier) {
                        key.icon.setColorFilter(Color.parseColor(special_back_key_text_color), PorterDuff.Mode.SRC_ATOP);
                    }
                    key.icon.draw(canvas);

                }
            }
        } else {
            // Themed path: backgrounds come from drawable names stored for normal and pressed
            // states, with separate names for modifier keys; sticky keys get no special treatment.
            for (Keyboard.Key key : keys) {

                if (key.pressed) {
                    int key_drawable = getResources().getIdentifier(sessionManager.getPressedKeyColor(), "drawable", getContext().getPackageName());
                    if (key.modifier) {
                        p.setColor(Color.parseColor(special_key_fore_color));
                        key_drawable = getResources().getIdentifier(sessionManager.getSpecialPressedKeyColor(), "drawable", getContext().getPackageName());
                    } else {
                        p.setColor(Color.parseColor(simple_back_key_text_color));
                    }

                    // Same rule as above: a stored name that matches no drawable yields id 0 and
                    // getDrawable throws.
                    keyDrawable = ContextCompat.getDrawable(mContext, key_drawable);
                } else {
                    int key_drawable = getResources().getIdentifier(sessionManager.getNormalKeyColor(), "drawable", getContext().getPackageName());
                    if (key.modifier) {
                        p.setColor(Color.parseColor(special_key_fore_color));
                        key_drawable = getResources().getIdentifier(sessionManager.getSpecialNormalKeyColor(), "drawable", getContext().getPackageName());
                    } else {
                        p.setColor(Color.parseColor(simple_back_key_text_color));

                    }

                    keyDrawable = ContextCompat.getDrawable(mContext, key_drawable);
                }


                keyDrawable.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
                keyDrawable.draw(canvas);


                keybtn = key.label == null ? null : adjustCase(key.label).toString();

                if (key.label != null) {
                    // Unlike the "normal" path, sticky keys keep the default label size here.
                    if (keybtn.length() > 1 && key.codes.length < 2) {
                        p.setTextSize(default_label_text);
                        p.setTypeface(typeface);
                    } else {
                        p.setTextSize(label_text);
                        p.setTypeface(typeface);
                    }

                    p.setShadowLayer(1, 0, 0, Color.parseColor("#d0d0d0"));
                    canvas.drawText(keybtn, key.x + key.width / 2, key.y + key.height / 2 + 10, p);
                    p.setShadowLayer(0, 0, 0, 0);
                } else {
                    key.icon.setBounds(key.x + (key.width - key.icon.getIntrinsicWidth()) / 2, key.y + (key.height - key.icon.getIntrinsicHeight()) / 2, key.x + (key.width - key.icon.getIntrinsicWidth()) / 2 + key.icon.getIntrinsicWidth(), key.y + (key.height - key.icon.getIntrinsicHeight()) / 2 + key.icon.getIntrinsicHeight());

                    if (key.codes[0] == 32) {
                        key.icon.setBounds(key.x + 25, key.y, key.x + key.width - 25, key.y + key.height - 10);
                    }
                    // Every icon uses the special-key foreground colour, whether or not the key is
                    // a modifier.
                    key.icon.setColorFilter(Color.parseColor(special_key_fore_color), PorterDuff.Mode.SRC_ATOP);
                    key.icon.draw(canvas);

                }

            }
        }


    }

    /**
     * Upper-cases only while shifted, for labels under three characters whose first character is
     * lower case, e.g. "a" becomes "A" but "abc" and "1" stay unchanged; toUpperCase uses the
     * default locale.
     */
    private CharSequence adjustCase(CharSequence label) {
        if (getKeyboard().isShifted() && label != null && label.length() < 3
                && Character.isLowerCase(label.charAt(0))) {
            label = label.toString().toUpperCase();
        }
        return label;
    }

    /**
     * Wraps the drawable so the tint works through DrawableCompat on all API levels, and returns
     * the wrapper, which callers must use to see the tint.
     */
    public static Drawable setSimpleTint(Drawable drawable, @ColorInt int color) {
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }


    /**
     * Same wrap-and-tint steps as setSimpleTint, kept under a name for modifier keys.
     */
    public static Drawable setModifierTint(Drawable drawable, @ColorInt int color) {
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }


    /**
     * Same wrap-and-tint steps as setSimpleTint, kept under a name for sticky keys.
     */
    public static Drawable setStickeyTint(Drawable drawable, @ColorInt int color) {
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }


}
