// Stand-in for the CSJ ad SDK module's Application (an ad service, not rebuilt): keeps the
// application context for the app's screens.
package csjsdk;

import android.app.Application;
import android.content.Context;

public class CsjApplication extends Application {
    private static Context sAppContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sAppContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return sAppContext;
    }
}
