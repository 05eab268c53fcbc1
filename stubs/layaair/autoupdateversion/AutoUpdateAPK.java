// Stand-in for the LayaAir engine's APK updater (a host program, not rebuilt). There is no update
// server here, so it always answers 1: no newer APK, go on.
package layaair.autoupdateversion;

import android.content.Context;
import android.util.Log;
import android.webkit.ValueCallback;

public class AutoUpdateAPK {
    public AutoUpdateAPK(Context context, ValueCallback<Integer> callback) {
        Log.i("AutoUpdateAPK", "no update server here: no newer APK");
        callback.onReceiveValue(1);
    }
}
