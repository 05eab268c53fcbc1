/*
 * Screen opened from the consent tips: onCreate loads the bundled terms HTML into its WebView, and
 * Enter finishes it without storing anything, so the user lands back on the screen that opened it.
 */
package com.example.app_csj_sdk;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The terms page: shows assets/terms.html; Enter closes it.
 */
public class TermsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        WebView contentView = findViewById(R.id.wv_content);
        contentView.loadUrl("file:///android_asset/terms.html");
        findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only finishes; opening or closing this page never records agreement.
                finish();
            }
        });
    }
}
