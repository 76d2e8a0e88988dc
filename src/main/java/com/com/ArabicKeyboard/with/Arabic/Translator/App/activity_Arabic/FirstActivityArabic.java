/*
 * First setup screen: it walks the user through enabling this app's keyboard and making it the
 * default input method, and it lets them switch the interface between English and Arabic. onResume
 * checks whether the keyboard is in the enabled list and restyles the buttons. The two setup
 * buttons then open either the system input method settings or, once the keyboard is enabled, the
 * input method picker. Each window focus change schedules a check of the default input method; as
 * soon as this app's keyboard is the default, the screen hands over to ThirdActivityArabic and
 * finishes.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App.activity_Arabic;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.activity.ThirdActivityArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.SessionManagerArabic;

import java.util.List;
import java.util.Locale;

public class FirstActivityArabic extends AppCompatActivity implements View.OnClickListener {

    private Button enableChooseBtn;
    private Button mainEnableChoose;
    private TextView privacyPolicy;
    private ImageView iv_header;
    /**
     * Set to true in onResume when the keyboard appears in the enabled list; the setup buttons
     * read it to choose between settings and picker. Nothing in this class sets it back to false.
     */
    private boolean isEnabled;
    private ImageView tick;
    Button changeLanguageBtn;
    SessionManagerArabic sessionManager;
    Boolean isChoosed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_arabic);
        sessionManager = new SessionManagerArabic(this);
        iv_header = findViewById(R.id.iv_header);
        enableChooseBtn = findViewById(R.id.rl_enable_choose);
        mainEnableChoose = findViewById(R.id.main_enable_choose);
        privacyPolicy = findViewById(R.id.privacy);
        enableChooseBtn.setOnClickListener(this);
        mainEnableChoose.setOnClickListener(this);
        privacyPolicy.setOnClickListener(this);

        changeLanguageBtn = findViewById(R.id.chnagelanguage);

        changeLanguageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Index 0 is English and index 1 is Arabic. The dialog preselects 0 only when the
                // stored language is exactly "en", so any other value shows Arabic as checked.
                final String[] listItems = new String[]{"English", "عربي"};
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(FirstActivityArabic.this);
                mBuilder.setTitle("Choose Language...");
                mBuilder.setSingleChoiceItems(listItems, sessionManager.getLanguage().equals("en") ? 0 : 1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (i == 1) {
                            sessionManager.setLanguage("ar");
                            setLocale("ar");
                            // recreate rebuilds the activity so its views are inflated again under
                            // the locale just set.
                            recreate();
                        } else if (i == 0) {
                            sessionManager.setLanguage("en");
                            setLocale("en");
                            recreate();
                        }
                    }
                });
                AlertDialog mDialog = mBuilder.create();
                mDialog.show();

            }
        });


    }


    /**
     * No result for this request is handled in this class; the state is checked again in onResume
     * when the user comes back from settings.
     */
    private void enableInputMethod() {
        Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
        startActivityForResult(intent, 0);
    }


    @Override
    protected void onResume() {
        super.onResume();
        InputMethodManager inputMM = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        List<InputMethodInfo> mInputMethodPropertyList = inputMM.getEnabledInputMethodList();
        // The check is a substring match on the text of the whole list, so it succeeds when any
        // entry's description contains this package name.
        String inputs = mInputMethodPropertyList.toString();
        if (inputs.contains(getPackageName())) {
            isEnabled = true;

            // main_enable_choose gets the normal rounded background and rl_enable_choose the
            // disabled one.
            mainEnableChoose.setBackgroundResource(R.drawable.btn_bg_rounded_arabic);
            enableChooseBtn.setBackgroundResource(R.drawable.btn_bg_rounded_disabled_arabic);

        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {


            // Both setup buttons run the same logic; an exception from starting the picker or the
            // settings is printed, and the tap is otherwise ignored.
            case R.id.main_enable_choose:
                if (isEnabled) {
                    try {
                        showInputMethodPicker();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        enableInputMethod();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;

            case R.id.rl_enable_choose:
                if (isEnabled) {
                    try {
                        showInputMethodPicker();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        enableInputMethod();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            // ActivityNotFoundException is caught, so a failed start only prints a stack trace.
            case R.id.privacy:
                try {
                    startActivity(new Intent(FirstActivityArabic.this, PrivacyPolicyActivityArabic.class));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

                break;

        }
    }

    private void showInputMethodPicker() {

        InputMethodManager imeManager = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
        // The service can be null, in which case the tap does nothing.
        if (imeManager != null) {
            imeManager.showInputMethodPicker();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Runs 100 ms after every focus change, gained or lost, e.g. when the system picker
        // closes. Once this keyboard is the default, it moves on to the next screen and finishes;
        // a check that comes after that does nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }

                if (isInputMethodEnabled()) {
                    Log.d("bbbbbbbbbb", "True");
                    isChoosed = true;
                    startActivity(new Intent(FirstActivityArabic.this, ThirdActivityArabic.class));
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                    finish();
                } else {
                    Log.d("bbbbbbbbbb", "False");
                    isChoosed = false;
                }

            }
        }, 100);

    }

    /**
     * Unlike the enabled-list check in onResume, this reads the current default input method, an
     * id made of a package and service name, so it is true only while this app's keyboard is the
     * selected one.
     */
    public boolean isInputMethodEnabled() {

        final String inputId = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        if (inputId.contains(this.getPackageName())) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Sets the JVM default locale and updates the base context's resources so that strings resolve
     * in the new language after recreate; the code is also stored in the session.
     */
    private void setLocale(String langCode) {
        Locale locale = new Locale(langCode);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        this.getBaseContext().getResources().updateConfiguration(config, this.getBaseContext().getResources().getDisplayMetrics());
        sessionManager.setLanguage(langCode);
    }


}
