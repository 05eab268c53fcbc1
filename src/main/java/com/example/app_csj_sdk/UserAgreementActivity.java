/*
 * Gates the app behind a one-time agreement screen. On launch it checks the isRulesAgreed flag in
 * the "myGame" preferences. If the flag is set, it goes straight to the main activity. Otherwise
 * it shows a tips text in which two key phrases are turned into blue, 16 dip, underline-free links
 * to the terms and privacy screens. Agreeing stores the flag and opens the main activity.
 * Declining closes the whole task.
 */
package com.example.app_csj_sdk;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import csjsdk.CsjApplication;

public class UserAgreementActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate before any click listener can read it.
     */
    private SharedPreferences preferences ;

    /**
     * Starts the class held in ClassConfig.MainActivity and finishes this screen, so back does not
     * return to the agreement.
     */
    public void gotoMainActivity() {
        Intent intent = new Intent(CsjApplication.getAppContext(), ClassConfig.MainActivity);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getSharedPreferences("myGame", MODE_PRIVATE);
        boolean isAgreed = preferences.getBoolean("isRulesAgreed", false);
        if (isAgreed) {
            gotoMainActivity();
            // Returning here skips setContentView and the listeners, because this activity is
            // already finishing.
            return;
        }
        setContentView(R.layout.activity_user_agreement);
        setupHighlight();
        Button enterBtn = findViewById(R.id.btn_enter);
        Button exitBtn = findViewById(R.id.btn_exit);
        enterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("isRulesAgreed", true);
                // apply writes asynchronously, so the flag may not be on disk yet when the main
                // activity starts.
                editor.apply();
                gotoMainActivity();
            }
        });
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity also finishes the activities below this one in the task that
                // share its affinity.
                finishAffinity();
            }
        });
    }

    /**
     * Each key string must occur in tips, since indexOf returns -1 otherwise and every span would
     * start at a negative index.
     */
    private void setupHighlight() {
        TextView tvPrivacyTips = findViewById(R.id.tv_privacy_tips);
        String tips = getResources().getString(R.string.privacy_tips);
        String key1StrTips = getResources().getString(R.string.privacy_tips_key1);
        String key2StrTips = getResources().getString(R.string.privacy_tips_key2);
        int key1Index = tips.indexOf(key1StrTips); //高亮部分
        int key2Index = tips.indexOf(key2StrTips); //高亮部分
        SpannableString sp = new SpannableString(tips);
        // Example: for tips "Read Terms and Privacy" and key1 "Terms", key1Index is 5, so the span
        // covers characters 5 to 10.
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)), key1Index, key1Index + key1StrTips.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorBlue)), key2Index, key2Index + key2StrTips.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The true argument makes 16 a dip size rather than pixels.
        sp.setSpan(new AbsoluteSizeSpan(16, true), key1Index, key1Index + key1StrTips.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sp.setSpan(new AbsoluteSizeSpan(16, true), key2Index, key2Index + key2StrTips.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserAgreementActivity.this, ClassConfig.TermsActivity);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding updateDrawState keeps the link color from the ForegroundColorSpan and
                // removes only the default underline.
                ds.setUnderlineText(false);
            }
        }, key1Index, key1Index + key1StrTips.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserAgreementActivity.this, ClassConfig.PrivacyPolicyActivity);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, key2Index, key2Index + key2StrTips.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // A transparent highlight avoids a colored background flashing over a link when it is
        // pressed.
        tvPrivacyTips.setHighlightColor(Color.TRANSPARENT);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        tvPrivacyTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvPrivacyTips.setText(sp);
    }

}
