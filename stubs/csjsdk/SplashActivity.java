// Stand-in for the CSJ ad SDK module's splash-ad screen (an ad service, not rebuilt): it shows no
// ad and goes straight on to the consent screen.
package csjsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.app_csj_sdk.ClassConfig;

public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, ClassConfig.UserAgreementActivity));
        finish();
    }
}
