/*
 * Shows the last setup screen, with a done button and a privacy-policy link. The policy link opens
 * the policy screen and leaves this one on the back stack. Done sets the session's first-run flag
 * to true, opens the main screen with a slide animation and finishes this activity, so pressing
 * back does not return here.
 */
package com.com.ArabicKeyboard.with.Arabic.Translator.App.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ArabicKeyboard.with.Arabic.Translator.App.R;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.activity_Arabic.MainActivityArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.activity_Arabic.PrivacyPolicyActivityArabic;
import com.com.ArabicKeyboard.with.Arabic.Translator.App.utils_Arabic.SessionManagerArabic;

public class ThirdActivityArabic extends AppCompatActivity implements View.OnClickListener {

    SessionManagerArabic sessionManager;
    Button doneBtn;
    TextView policyTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_arabic);
        // The session manager must exist before the done button can be tapped, because onClick
        // uses it.
        sessionManager = new SessionManagerArabic(this);


        doneBtn = findViewById(R.id.rl_done);
        policyTxt = findViewById(R.id.policy);
        doneBtn.setOnClickListener(this);
        policyTxt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.policy:
                startActivity(new Intent(this, PrivacyPolicyActivityArabic.class));
                break;
            case R.id.rl_done:
                sessionManager.setFirstRun(true);
                startActivity(new Intent(this, MainActivityArabic.class));
                // This has to run right after startActivity so the slide animation applies to that
                // transition.
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                finish();
                break;
        }
    }
}
