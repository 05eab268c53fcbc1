/*
 * Shows a privacy policy screen. It reads the bundled privacy.html asset into a string and fills
 * three placeholder tokens with the app's label, a fixed company name and a fixed contact address.
 * It then loads the result into the WebView. The enter button closes the screen.
 */
package com.example.app_csj_sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;

public class PrivacyPolicyActivity extends AppCompatActivity {
    /**
     * Reads in 4 KB chunks until read returns -1. On an IOException it returns "" and drops any
     * partly read text. It does not close the reader, so the caller must close the stream.
     */
    public String readerToString(final Reader reader) {
        try {
            final int BUFFER_SIZE = 1024 * 4;
            final StringWriter sw = new StringWriter();
            final char[] buffer = new char[BUFFER_SIZE];

            while (true) {
                int n = reader.read(buffer);
                if (-1 == n) {
                    break;
                }
                sw.write(buffer, 0, n);
            }
            return sw.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getApplicationName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        // A labelRes of 0 means the manifest label is literal text, so nonLocalizedLabel is used
        // instead of a string resource.
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        WebView contentView = findViewById(R.id.wv_content);
        try {
            Context ctx = getApplicationContext();
            InputStream dataIS = ctx.getAssets().open("privacy.html");
            // InputStreamReader without a charset decodes with the platform default charset.
            String gamePrivacyHtmlStr = readerToString(new InputStreamReader(dataIS));
            dataIS.close();
            // String.replace swaps every occurrence of the token, not just the first.
            gamePrivacyHtmlStr = gamePrivacyHtmlStr.replace("%游戏名称%", getApplicationName(ctx));
            gamePrivacyHtmlStr = gamePrivacyHtmlStr.replace("%公司%", "Example Studio");
            gamePrivacyHtmlStr = gamePrivacyHtmlStr.replace("%邮箱地址%", "contact@mail.example");
            contentView.loadDataWithBaseURL(null, gamePrivacyHtmlStr, "text/html", "utf-8", null);
        } catch (IOException e) {
            // If the asset cannot be read, the WebView stays blank but the close button below is
            // still wired.
            e.printStackTrace();
        }
        findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
