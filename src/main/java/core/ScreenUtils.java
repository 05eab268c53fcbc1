/*
 * Window helper for activities: lets content draw under a display cutout on the short edges, and
 * does nothing below Android 9.
 */
package core;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

public class ScreenUtils {
    /**
     * Lets the window lay out into the display cutout on the short edges (API 28 and up).
     */
    public static void setDisplayInNotch(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // setAttributes is what applies the edited params to the window.
            activity.getWindow().setAttributes(lp);
        }
    }
}
