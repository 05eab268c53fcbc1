// Stand-in for the CSJ ad SDK module's set-up (an ad service, not rebuilt): reads the ad app id
// from the manifest and logs it; no ad SDK is started.
package csjsdk;

import android.app.Activity;
import android.util.Log;

import core.BaseMainActivity;

public class CsjAdapter {
    public static void init(Activity activity) {
        String appId = ((BaseMainActivity) activity).getMetaData("CSJ_APP_ID");
        Log.i("CsjAdapter", "ad app id: " + appId);
    }
}
