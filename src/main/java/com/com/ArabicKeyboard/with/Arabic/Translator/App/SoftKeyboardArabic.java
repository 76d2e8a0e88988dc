/*
 * Runs the input method: Arabic or English letters, symbols and a phone pad share one key view,
 * which trades places with an emoji panel, and typed text goes to the current input connection.
 * onStartInput picks the layout from the field type, onStartInputView applies it with the
 * session's settings, and every key then passes through onKey. onKey also keeps mWord, the word
 * being typed, which updateSuggestions turns into tappable completions.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App;

import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.MediaPlayer;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.activity.LengthFirstComparatorArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.activity.DictionaryArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.activity_Arabic.CustomThemeCollectionArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.HelperArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.KeyboardStateArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.SessionManagerArabic;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import Emojiicon.EmojiconGridViewArabic;
import Emojiicon.EmojiconsKeyboard;
import Emojiicon.emoji_arbic.Emojicon;

/**
 * The input method: the Arabic or English letters, symbols and a phone pad drawn by
 * LatinKeyboardViewArabic in the session's theme, an emoji panel, and word suggestions from the
 * bundled word list.
 */
public class SoftKeyboardArabic extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
    /**
     * Custom key code for the layout key that flips the letters between Arabic and English; it
     * stays clear of the platform's own KEYCODE_ values, which run from -1 to -6.
     */
    static final int KEYCODE_LANGUAGE = -101;
    /**
     * Custom key code that swaps the key view for the emoji panel.
     */
    static final int KEYCODE_EMOJI = -102;
    private static final int MAX_SUGGESTIONS = 3;

    private SessionManagerArabic sessionManager;
    private DictionaryArabic mDictionary;
    private LatinKeyboardArabic mArabicKeyboard;
    private LatinKeyboardArabic mEnglishKeyboard;
    private LatinKeyboardArabic mSymbolsKeyboard;
    private LatinKeyboardArabic mCurKeyboard;
    private LatinKeyboardViewArabic mInputView;
    private LinearLayout mSuggestions;
    /**
     * Shares its space with mInputView; showEmojiPanel keeps exactly one of the two visible.
     */
    private View mEmojiPanel;
    /**
     * The letters typed since the last space, enter or other non-letter: the word that the
     * suggestions complete.
     */
    private StringBuilder mWord = new StringBuilder();

    @Override
    public void onCreate() {
        super.onCreate();
        sessionManager = new SessionManagerArabic(this);
        // The word list loads in the background, so completions stay empty until that load
        // finishes; a later onCreate reuses the first instance.
        mDictionary = DictionaryArabic.getInstance(getResources().openRawResource(R.raw.words));
    }

    @Override
    public void onInitializeInterface() {
        mArabicKeyboard = new LatinKeyboardArabic(this, R.xml.other, R.integer.keyboard_normal);
        mEnglishKeyboard = new LatinKeyboardArabic(this, R.xml.qwerty, R.integer.keyboard_normal);
        mSymbolsKeyboard = new LatinKeyboardArabic(this, R.xml.symbols, R.integer.keyboard_normal);
        KeyboardStateArabic.phoneKeyboard = new LatinKeyboardArabic(this, R.xml.phone, R.integer.keyboard_normal);
    }

    @Override
    public View onCreateInputView() {
        View view = getLayoutInflater().inflate(R.layout.input_arabic, null);
        mSuggestions = view.findViewById(R.id.suggestions);
        mInputView = view.findViewById(R.id.keyboard);
        mInputView.setOnKeyboardActionListener(this);
        mEmojiPanel = view.findViewById(R.id.emoji_panel);
        EmojiconsKeyboard emojiconsKeyboard = new EmojiconsKeyboard((LinearLayout) mEmojiPanel, this);
        emojiconsKeyboard.setOnEmojiconClickedListener(new EmojiconGridViewArabic.OnEmojiconClickedListener() {
            @Override
            public void onEmojiconClicked(Emojicon emojicon) {
                // A cursor position of 1 puts the cursor just after the committed emoji.
                getCurrentInputConnection().commitText(emojicon.getEmoji(), 1);
            }
        });
        emojiconsKeyboard.setOnEmojiconBackspaceClickedListener(new EmojiconsKeyboard.OnEmojiconBackspaceClickedListener() {
            @Override
            public void onEmojiconBackspaceClicked(View v) {
                // Deletes one code point before the cursor, so an emoji stored as a surrogate pair
                // goes in one press; an emoji made of several code points needs several presses.
                getCurrentInputConnection().deleteSurroundingTextInCodePoints(1, 0);
            }
        });
        view.findViewById(R.id.back_to_keyboard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEmojiPanel(false);
            }
        });
        return view;
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);
        mWord.setLength(0);
        // TYPE_MASK_CLASS keeps only the class bits, so a phone field with extra flags still gets
        // the phone pad.
        if ((attribute.inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE) {
            mCurKeyboard = KeyboardStateArabic.phoneKeyboard;
        } else {
            mCurKeyboard = lettersKeyboard();
        }
    }

    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        super.onStartInputView(attribute, restarting);
        // Each start returns to the keys, so an emoji panel left open in one field is not shown in
        // the next.
        showEmojiPanel(false);
        setKeyboard(mCurKeyboard);
        // Settings are read again on each start, so changes made in the app apply the next time
        // the keyboard opens.
        mInputView.setPreviewEnabled(sessionManager.getPopup());
        mInputView.setSubtypeOnSpaceKey(((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).getCurrentInputMethodSubtype());
        HelperArabic.setBackground(mInputView, sessionManager.getBackgroundColor());
        updateSuggestions();
    }

    /**
     * The letters layout that the session names: "Arbi" is Arabic, anything else English.
     */
    private LatinKeyboardArabic lettersKeyboard() {
        KeyboardStateArabic.keyboard = sessionManager.getKeyboard().equals("Arbi") ? mArabicKeyboard : mEnglishKeyboard;
        return KeyboardStateArabic.keyboard;
    }

    private void setKeyboard(LatinKeyboardArabic keyboard) {
        mCurKeyboard = keyboard;
        mInputView.setKeyboard(keyboard);
    }

    private void showEmojiPanel(boolean show) {
        mEmojiPanel.setVisibility(show ? View.VISIBLE : View.GONE);
        mInputView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection ic = getCurrentInputConnection();
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                ic.deleteSurroundingTextInCodePoints(1, 0);
                if (mWord.length() > 0) {
                    mWord.setLength(mWord.length() - 1);
                }
                break;
            case Keyboard.KEYCODE_SHIFT:
                // Shift only toggles the view; the default branch reads and clears it, so it lasts
                // for one character. Returning skips updateSuggestions since no text changed.
                mInputView.setShifted(!mInputView.isShifted());
                return;
            case Keyboard.KEYCODE_MODE_CHANGE:
                // From symbols or the phone pad this goes to letters, otherwise to symbols; in a
                // phone field the first press opens the letters layout.
                setKeyboard(mCurKeyboard == mSymbolsKeyboard || mCurKeyboard == KeyboardStateArabic.phoneKeyboard ? lettersKeyboard() : mSymbolsKeyboard);
                return;
            case Keyboard.KEYCODE_CANCEL:
                requestHideSelf(0);
                return;
            case LatinKeyboardViewArabic.KEYCODE_OPTIONS:
                // NEW_TASK is needed because an activity started from a service context has no
                // existing task to join.
                HelperArabic.isFromKeyboardSetting = true;
                startActivity(new Intent(this, CustomThemeCollectionArabic.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case KEYCODE_LANGUAGE:
                // The saved choice flips first because lettersKeyboard reads it back: "Arbi"
                // becomes "Eng" and the English layout shows, while anything else becomes "Arbi".
                sessionManager.setKeyboard(sessionManager.getKeyboard().equals("Arbi") ? "Eng" : "Arbi");
                setKeyboard(lettersKeyboard());
                return;
            case KEYCODE_EMOJI:
                showEmojiPanel(true);
                return;
            // Code 10 is the newline the enter key sends; it ends the word, and a newline is typed
            // only when the field has no editor action to run.
            case 10:
                mWord.setLength(0);
                if (!sendDefaultEditorAction(true)) {
                    ic.commitText("\n", 1);
                }
                break;
            default:
                char code = (char) primaryCode;
                // Shift upper-cases just this character and is then released; Arabic letters have
                // no case, so for them only the shift state changes.
                if (mInputView.isShifted()) {
                    code = Character.toUpperCase(code);
                    mInputView.setShifted(false);
                }
                // Letters and digits extend the word; a space or punctuation ends it, so the next
                // letter starts a new word.
                if (Character.isLetterOrDigit(code)) {
                    mWord.append(code);
                } else {
                    mWord.setLength(0);
                }
                ic.commitText(String.valueOf(code), 1);
        }
        updateSuggestions();
    }

    @Override
    public void onText(CharSequence text) {
        getCurrentInputConnection().commitText(text, 1);
        // Multi-character key output ends the current word, so no completion is offered for text
        // that did not come letter by letter.
        mWord.setLength(0);
        updateSuggestions();
    }

    /**
     * Shows the shortest completions of the word being typed, in its case; a tap replaces the
     * word with the completion.
     */
    private void updateSuggestions() {
        mSuggestions.removeAllViews();
        if (mWord.length() == 0 || !sessionManager.getAutoSuggestion()) {
            return;
        }
        final String word = mWord.toString();
        // The trie is searched in lower case and the typed capitals are copied back afterwards:
        // typing "Ca" with "cat" stored shows "Cat".
        List<String> completions = new ArrayList<>(mDictionary.complete(word.toLowerCase()));
        // The trie returns completions in HashMap order, so this sort decides which ones make the
        // cut.
        Collections.sort(completions, new LengthFirstComparatorArabic());
        // The min keeps subList in range when fewer than three completions exist; with none, the
        // loop adds nothing.
        for (String completion : completions.subList(0, Math.min(MAX_SUGGESTIONS, completions.size()))) {
            final String suggestion = DictionaryArabic.normalizeWordCasePreserve(word, completion);
            TextView suggestionView = (TextView) getLayoutInflater().inflate(R.layout.suggestion_arabic, mSuggestions, false);
            suggestionView.setText(suggestion);
            suggestionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InputConnection ic = getCurrentInputConnection();
                    // Each keystroke rebuilds the strip, so the captured word matches the letters
                    // just before the cursor, and the completion plus a space replaces them.
                    ic.deleteSurroundingText(word.length(), 0);
                    ic.commitText(suggestion + " ", 1);
                    mWord.setLength(0);
                    updateSuggestions();
                }
            });
            mSuggestions.addView(suggestionView);
        }
    }

    /**
     * Plays the key sound chosen in the theme editor.
     */
    @Override
    public void onPress(int primaryCode) {
        // A new player is made for each press, so quick presses can overlap; each one releases
        // itself when its sound ends.
        MediaPlayer player = MediaPlayer.create(this, getResources().getIdentifier(sessionManager.getSoundName(), "raw", getPackageName()));
        if (player != null) {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            player.start();
        }
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
