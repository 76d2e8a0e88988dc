/*
 * Lets the user build a custom keyboard theme on tabbed pages and then move on to a preview of it.
 * On start it makes sure a key background is stored, defaulting to customkey_1. It reads the
 * launching intent's extras into public static fields that other classes can read without a
 * reference to this activity. The save menu item opens the preview and closes this screen, while
 * the back key asks for confirmation before returning to the themes list.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App.activity_Arabic;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.activity.ui.main.SectionsPagerAdapter_U;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.SessionManagerArabic;
import com.google.android.material.tabs.TabLayout;

public class CustomKeyboardArabic extends AppCompatActivity {

    private Toolbar toolbar;
    private SessionManagerArabic sessionManager;
    private AlertDialog prefDialog;
    /**
     * Static flags saying which kind of source came with the intent; this class only ever sets
     * them to true, in onCreate.
     */
    public static boolean img,color;
    public static String dname,keyTextColor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2_arabic);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        sessionManager = new SessionManagerArabic(this);

        // A stored value of null or the literal text "null" counts as unset, so the key background
        // is reset to customkey_1 before any page reads it.
        if (sessionManager.getKeyBackground() == null || sessionManager.getKeyBackground().equals("null")){
            sessionManager.setKeyBackground("customkey_1");
        }

        // The img check comes first, so an intent carrying dname, img and color sets only img.
        // With no dname extra at all, the last branch stores null in dname.
        if (getIntent().hasExtra("dname") && getIntent().hasExtra("img")){
            img = true;
            dname = getIntent().getStringExtra("dname");
            Log.i("TAG", "onCreate: "+dname+" img:" + getIntent().getBooleanExtra("img",false));
        }
        else if (getIntent().hasExtra("dname") && getIntent().hasExtra("color")){
            color = true;
            dname = getIntent().getStringExtra("dname");

        }else{
            dname = getIntent().getStringExtra("dname");

        }

        // Once linked to the pager, the tab strip takes its titles and pages from this adapter.
        SectionsPagerAdapter_U sectionsPagerAdapter = new SectionsPagerAdapter_U(this, getSupportFragmentManager());
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.button_menu_arabic, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.save) {
            startPreviewActivity();
        } else if (itemId == R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Calling finish() after starting the preview drops this editor from the back stack, so
     * backing out of the preview does not return here.
     */
    private void startPreviewActivity() {

        startActivity(new Intent(this, PreviewCustomKeyboardArabic.class));
        finish();
    }

    /**
     * The default back behaviour is replaced: nothing closes until the user answers the exit
     * dialog.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }
    private void showExitDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View subView = LinearLayout.inflate(this, R.layout.dialog_exit_arabic, null);
        alertDialog.setView(subView);
        // Kept in a field so both button listeners can dismiss the same dialog.
        prefDialog = alertDialog.create();
        // A transparent window background lets the dialog layout's own background show without the
        // default window frame around it.
        prefDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        prefDialog.show();

        Button yesBtn = subView.findViewById(R.id.yes);
         Button noBtn = subView.findViewById(R.id.no);
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefDialog.dismiss();
            }
        });
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming opens the themes list and finishes this activity, so it is not left
                // on the back stack.
                prefDialog.dismiss();
                startActivity(new Intent(CustomKeyboardArabic.this, ThemesActivityArabic.class));
                finish();
            }
        });

    }

}
