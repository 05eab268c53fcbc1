/*
 * Robolectric tests of MainActivity as host of the game screen: window setup, splash dialog,
 * engine view and options, ad set-up, lifecycle forwarding to the engine and JS side, the offline
 * prompt after returning from network settings, the APK update check, manifest metadata lookup and
 * the generated view bindings. The engine, ad SDK and updater are the stub classes, whose recorded
 * calls, options and logs the assertions read. The GameEngine constructor stores itself in
 * GameEngine.inst, so each test reads inst after building its activity to get the latest engine.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.app_csj_sdk.MainActivity;
import com.example.gamecore.R;
import com.example.gamecore.databinding.ActivityMainBinding;
import com.example.gamecore.databinding.SplashDialogBinding;

import csjsdk.CsjAdAdapter;
import demo.SplashDialog;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import layaair.game.Market.GameEngine;
import layaair.game.config.config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the shadow so a test can set or clear the active network.
     */
    private static ShadowConnectivityManager network(Activity activity) {
        return shadowOf(connectivity(activity));
    }

    private static ConnectivityManager connectivity(Activity activity) {
        return (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Returns from the settings screen while offline and answers the prompt that follows. */
    private static void returnOfflineAndAnswer(MainActivity activity, int button) {
        // Clearing the active network makes the result handler see no connection and show its
        // prompt.
        network(activity).setActiveNetworkInfo(null);
        // Calls onActivityResult directly with the update-check request code, as if the settings
        // screen had returned cancelled.
        activity.onActivityResult(GameLoader.AR_CHECK_UPDATE, Activity.RESULT_CANCELED, null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(button).performClick();
        // Idling the main looper runs whatever the button's handler posted before the caller
        // asserts on finishing or started activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mainActivityHostsEngineSplashAndAds() {
        MainActivity activity = start();
        Window window = activity.getWindow();
        // Cutout mode, no title and the fullscreen flag are the window settings MainActivity must
        // have applied by the end of setup.
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                window.getAttributes().layoutInDisplayCutoutMode);
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
        assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // getLatestDialog is the last dialog shown, so the splash must be the newest dialog after
        // start.
        SplashDialog splash = (SplashDialog) ShadowDialog.getLatestDialog();
        assertTrue(splash.isShowing());
        assertEquals(activity.getString(R.string.splash_tips),
                ((TextView) splash.findViewById(R.id.tipsView)).getText().toString());

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The engine's view must be the content frame's first child, not merely somewhere in the
        // tree.
        assertSame(GameEngine.inst.game_plugin_get_view(), content.getChildAt(0));
        assertEquals("true", GameEngine.inst.options.get("localize"));
        // Options are stored as strings, so the localize flag is compared with "true".
        assertEquals("http://stand.alone.version/index.js", GameEngine.inst.options.get("gameUrl"));

        assertTrue(AdAdapter.inst instanceof CsjAdAdapter);
        // One CsjAdAdapter log line means init ran exactly once; the CsjAdapter line shows the app
        // id read from manifest metadata.
        assertEquals(1, ShadowLog.getLogsForTag("CsjAdAdapter").size());
        assertEquals("ad app id: 5000000-demo", ShadowLog.getLogsForTag("CsjAdapter").get(0).msg);
    }

    @Test
    public void lifecycleReachesEngineAndJsSide() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        GameEngine engine = GameEngine.inst;
        // Clearing drops the calls recorded during setup, so only the transitions below are
        // compared.
        engine.calls.clear();
        controller.pause().resume().pause().stop().destroy();
        String pause = "window.onNativePause && window.onNativePause();";
        String resume = "window.onNativeResume && window.onNativeResume();";
        // Each pause reaches the engine before the JS hook, and each resume likewise; stop adds
        // nothing, and destroy reaches only the engine.
        assertEquals(Arrays.asList("onPause", pause, "onResume", resume, "onPause", pause, "onDestroy"),
                engine.calls);
    }

    @Test
    public void returnFromSettingsPromptsOfflineAndRebuildsEngineOnline() {
        MainActivity activity = start();
        // The default network info is kept so it can be restored as the online state later.
        NetworkInfo online = connectivity(activity).getActiveNetworkInfo();
        returnOfflineAndAnswer(activity, DialogInterface.BUTTON_POSITIVE);
        // Answering yes opens wireless settings for a result with the same request code, so the
        // return lands back in onActivityResult.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());
        assertEquals(GameLoader.AR_CHECK_UPDATE, settings.requestCode);

        network(activity).setActiveNetworkInfo(online);
        GameEngine before = GameEngine.inst;
        // receiveResult goes through onActivityResult; now online, the activity builds a new
        // engine and puts its view in place instead of prompting.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        // A different inst proves a fresh GameEngine was constructed, since each constructor
        // replaces GameEngine.inst.
        assertNotSame(before, GameEngine.inst);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(GameEngine.inst.game_plugin_get_view(), content.getChildAt(0));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void offlinePromptNoClosesTheGame() {
        MainActivity activity = start();
        returnOfflineAndAnswer(activity, DialogInterface.BUTTON_NEGATIVE);
        // The negative answer ends the game rather than retrying.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateCheckSkipsNetworkWhenConfigSaysSoAndRelaysUpdater() {
        MainActivity activity = start();
        network(activity).setActiveNetworkInfo(null);
        // The config singleton is reloaded from inline ini text; CheckNetwork=0 turns the network
        // check off, so the offline state set above must not block the check.
        config.GetInstance().init(new ByteArrayInputStream("IsHandleUpdateAPK=1\nCheckNetwork=0\n".getBytes()));
        List<Integer> answers = new ArrayList<>();
        ((BaseMainActivity) activity).loader.checkApkUpdate(activity, answers::add);
        assertEquals(Arrays.asList(1), answers);
        // One AutoUpdateAPK log line shows the updater was created once.
        assertEquals(1, ShadowLog.getLogsForTag("AutoUpdateAPK").size());
    }

    @Test
    public void getMetaDataReturnsTrimmedManifestValueOrNullForAnAbsentKey() {
        MainActivity activity = start();
        // The manifest value comes back trimmed.
        assertEquals("5000000-demo", activity.getMetaData("CSJ_APP_ID"));
        // An absent key gives null, not an exception or an empty string.
        assertNull(activity.getMetaData("ABSENT_KEY"));
    }

    @Test
    public void bindingsBindTheirViewsAndNameAMissingId() {
        LayoutInflater inflater = start().getLayoutInflater();
        ActivityMainBinding main = ActivityMainBinding.inflate(inflater);
        assertEquals(R.id.fab, main.fab.getId());
        assertEquals(R.id.toolbar, main.toolbar.getId());
        SplashDialogBinding splash = SplashDialogBinding.inflate(inflater);
        assertEquals(R.id.tipsView, splash.tipsView.getId());

        // The splash root lacks the main layout's views, so binding fails, and the message must
        // end with the resource name of the missing id.
        NullPointerException noFab = assertThrows(NullPointerException.class,
                () -> ActivityMainBinding.bind(splash.getRoot()));
        assertTrue(noFab.getMessage().endsWith("id/fab"));
        NullPointerException noTips = assertThrows(NullPointerException.class,
                () -> SplashDialogBinding.bind(new RelativeLayout(inflater.getContext())));
        assertTrue(noTips.getMessage().endsWith("id/tipsView"));
    }
}
