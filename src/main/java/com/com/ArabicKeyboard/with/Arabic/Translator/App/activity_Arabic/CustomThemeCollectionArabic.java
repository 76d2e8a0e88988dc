/*
 * Lists the custom keyboard themes the user has saved, applies one when tapped and shows it on a
 * sample keyboard in a bottom sheet. Saved themes come from SharedPreferenceArabic as
 * '|'-separated records, and each record is split into seven parallel lists so that one index
 * refers to the same theme in every list. A tap copies that index's values into
 * SessionManagerArabic and then builds the preview, which reads the values back from the session,
 * so the store must happen first. The menu leads to theme creation, and back or up returns to the
 * themes screen.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App.activity_Arabic;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.LatinKeyboardArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.LatinKeyboardViewArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.Models_Arabic.SharedPreferenceArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.adapter_Arabic.UserCustomThemeAdapterArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.HelperArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.SessionManagerArabic;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomThemeCollectionArabic extends AppCompatActivity {

    Toolbar toolbar;
    Boolean fb = false;
    Bundle extras1;
    /**
     * Parallel lists filled together in initializeArray: entry i of each belongs to the same saved
     * theme, in the same order as the grid.
     */
    ArrayList<String> mBackgroundColor;
    ArrayList<String> mSimpleKeyTextColor;
    ArrayList<String> mKeyBackground;
    ArrayList<String> mKeyAlpha;
    ArrayList<String> mFonts;
    ArrayList<String> mSoundName;
    ArrayList<String> mThemes;

    UserCustomThemeAdapterArabic colorPaletteAdapter;
    PackageManager pm;
    private BottomSheetDialog dialog;

    SessionManagerArabic sessionManager;
    SharedPreferenceArabic sharedPreference;
    private RelativeLayout relativeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_custom_theme_arabic);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        sessionManager = new SessionManagerArabic(this);
        sharedPreference = new SharedPreferenceArabic();
        relativeLayout = findViewById(R.id.emptylayout);
        pm = getPackageManager();
        initializeArray();
    }

    private void initializeArray() {


        mBackgroundColor = new ArrayList<>();
        mSimpleKeyTextColor = new ArrayList<>();
        mKeyBackground = new ArrayList<>();
        mKeyAlpha = new ArrayList<>();
        mFonts = new ArrayList<>();
        mSoundName = new ArrayList<>();
        mThemes = new ArrayList<>();
        // Fourteen fixed display names, passed to the grid adapter alongside the saved themes.
        final String[] themeNames = new String[14];
        themeNames[0] = "White";
        themeNames[1] = "Black Acqua";
        themeNames[2] = "Black Shadow";
        themeNames[3] = "Green Spring";
        themeNames[4] = "White & Blue";
        themeNames[5] = "Rang Black";
        themeNames[6] = "Pure Black";
        themeNames[7] = "Red & Black";
        themeNames[8] = "Cool Black Orange";
        themeNames[9] = "Pure Brown";
        themeNames[10] = "Red & Black";
        themeNames[11] = "Marble Red";
        themeNames[12] = "white & Orange";
        themeNames[13] = "Baby Pink";

        List<String> list = SharedPreferenceArabic.getList(CustomThemeCollectionArabic.this);

        // A null or empty saved list leaves all seven lists empty, so no adapter is set below and
        // the empty-state layout stays as inflated.
        if (list != null && list.size() > 0) {

            // Reversing puts the last stored record first in the grid.
            Collections.reverse(list);
            // Each saved theme is a '|'-separated record of its settings
            for (int i = 0; i < list.size(); i++) {
                // split takes a regex, so the bar is escaped; unescaped, it would match the empty
                // string and split between every character. Each record needs at least seven
                // fields: a record such as a|b|c|d|e|f|g fills index 0 to 6, and any fields past
                // the seventh are ignored. split also drops trailing empty fields, so a record
                // ending in empty fields comes out shorter.
                String themValues[] = list.get(i).split("\\|");
                mBackgroundColor.add(themValues[0]);
                mSimpleKeyTextColor.add(themValues[1]);
                mKeyBackground.add(themValues[2]);
                mKeyAlpha.add(themValues[3]);
                mFonts.add(themValues[4]);
                mSoundName.add(themValues[5]);
                mThemes.add(themValues[6]);

            }


        }

        GridView colorPaletteGrid = findViewById(R.id.color_palette);
        // The empty-state layout is hidden only when at least one theme was read.
        if (mThemes.size() > 0) {
            relativeLayout.setVisibility(View.GONE);

            colorPaletteAdapter = new UserCustomThemeAdapterArabic(CustomThemeCollectionArabic.this,mBackgroundColor, mThemes, themeNames);
            colorPaletteGrid.setAdapter(colorPaletteAdapter);

            colorPaletteGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View v,
                                        final int position, long id) {
                    // The record holds a single text color, and it is written to all four of the
                    // color setters below.
                    sessionManager.setType("normal");
                    sessionManager.setBackgroundColor(mBackgroundColor.get(position));
                    sessionManager.setSimpleyKeyTextColor(mSimpleKeyTextColor.get(position));
                    sessionManager.setSimpleyKeyTextColorModifiers(mSimpleKeyTextColor.get(position));
                    sessionManager.setSimpleyKeyColor(mSimpleKeyTextColor.get(position));
                    sessionManager.setStickeyKeyTextColor(mSimpleKeyTextColor.get(position));
                    sessionManager.setKeyBackground(mKeyBackground.get(position));
                    // The alpha field must hold a decimal integer such as 255; any other text
                    // makes parseInt throw NumberFormatException.
                    sessionManager.setKeyAlpha(Integer.parseInt(mKeyAlpha.get(position)));
                    sessionManager.setFont(mFonts.get(position));
                    sessionManager.setSoundName(mSoundName.get(position));
                    colorPaletteAdapter.notifyDataSetChanged();
                    // The preview runs after every setting is stored, because it reads the
                    // background back from the session.
                    viewAppliedTheme();

                }
            });
        }
    }

    /**
     * Builds a fresh bottom sheet on each call, with a keyboard view loaded from R.xml.other; key
     * previews are off and the listener below does nothing, so the keys can be seen but typing has
     * no effect.
     */
    public void viewAppliedTheme() {

        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_list_arabic, null);
        dialog = new BottomSheetDialog(this);
        dialog.setContentView(view);
        LatinKeyboardViewArabic keyboardView = dialog.findViewById(R.id.keyboard);
        keyboardView.setPreviewEnabled(false);
        Keyboard keyboard = new LatinKeyboardArabic(this, R.xml.other, R.integer.keyboard_normal);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int i, int[] ints) {

            }

            @Override
            public void onPress(int i) {

            }

            @Override
            public void onRelease(int i) {

            }

            @Override
            public void onText(CharSequence charSequence) {

            }

            @Override
            public void swipeDown() {

            }

            @Override
            public void swipeLeft() {

            }

            @Override
            public void swipeRight() {

            }

            @Override
            public void swipeUp() {

            }
        });
        // The background string is tried three ways in turn, each failure falling through to the
        // next: a color string such as #FF000000, then a drawable name, then an image URL.
        try {
            // Background given as a color value.
            keyboardView.setBackgroundColor(Color.parseColor(sessionManager.getBackgroundColor()));

        } catch (Exception exception) {
            try {
                // Background given as a built-in drawable name.
                int id = this.getResources().getIdentifier(sessionManager.getBackgroundColor(), "drawable", this.getPackageName());
                Drawable background = this.getDrawable(id);
                keyboardView.setBackground(background);
            } catch (Exception ex) {
                // Background given as an image URL.
                final String url = sessionManager.getBackgroundColor();
                // The image is fetched off the main thread while the sheet shows. On IOException
                // the bitmap stays null and the keyboard gets a drawable with no image.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = null;
                        try (InputStream stream = new URL(url).openConnection().getInputStream()) {
                            bitmap = BitmapFactory.decodeStream(stream);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        final Bitmap image = bitmap;
                        // Views may only be changed on the UI thread, so the decoded bitmap is
                        // handed back there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                keyboardView.setBackgroundDrawable(new BitmapDrawable(getResources(), image));
                            }
                        });
                    }
                }).start();
            }
        }

        // The sheet is shown at once; a URL background appears later, when the download thread
        // finishes.
        dialog.show();
    }

    @Override
    public void onBackPressed() {

        // When HelperArabic.isFromKeyboardSetting is set, the flag is cleared and the whole
        // process ends here, so the themes screen below is never started.
        if (HelperArabic.isFromKeyboardSetting) {
            HelperArabic.isFromKeyboardSetting = false;
            moveTaskToBack(true);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }

        // Otherwise back always leads to the themes screen and finishes this one, instead of
        // popping the stack.
        Intent intent = new Intent(CustomThemeCollectionArabic.this, ThemesActivityArabic.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.custom_keyboard_menu_arabic, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back, but without the HelperArabic check.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(CustomThemeCollectionArabic.this, ThemesActivityArabic.class);
            startActivity(intent);
            finish();
        } else if (item.getItemId() == R.id.create_keyboard) {
            createTheme();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * This activity is not finished here, so it stays under the creation screen on the back stack.
     */
    public void createTheme() {

        startActivity(new Intent(this, MakeCustomeThemeStartArabic.class));

    }


}
