/*
 * Drives the game engine on the main activity. init makes the window full-screen without a title,
 * shows a splash dialog, and calls initEngine. initEngine wires a runtime proxy into a GameEngine
 * plugin, takes its view as the content view and sets isLoad. The lifecycle methods forward pause,
 * resume and destroy to the plugin only once isLoad is set. A separate path checks the network and
 * an optional APK update; when the network is off, it opens system settings, and the settings
 * result returns through actOnActivityResult to rerun the check. The activity, splash dialog and
 * game view are held in public static fields.
 */
package core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;

import demo.JSBridge;
import demo.RuntimeProxy;
import demo.SplashDialog;

import java.io.InputStream;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.config.config;

public class GameLoader {
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    /**
     * Set only after initEngine attaches the view, so lifecycle calls that arrive earlier are
     * ignored.
     */
    boolean isLoad = false;

    boolean isExit = false;
    /**
     * Request code passed by checkApkUpdate to settingNetwork and matched in actOnActivityResult.
     */
    public static final int AR_CHECK_UPDATE = 1;
    public static Activity mainAct;
    public static SplashDialog mSplashDialog;
    public static View gameView;

    public void init(Activity _mainAct) {
        mainAct = _mainAct;
        // requestFeature must come before any content view is set, so it has to run before
        // initEngine calls setContentView.
        mainAct.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mainAct.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mSplashDialog = new SplashDialog(mainAct);
        mSplashDialog.showSplash();

        initEngine();
    }

    public void initEngine() {
        mProxy = new RuntimeProxy(mainAct);
        mPlugin = new GameEngine(mainAct);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize", "true");
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");

        mPlugin.game_plugin_init(3);
        // The plugin's view replaces the whole content view; the splash is a separate dialog shown
        // earlier.
        gameView = mPlugin.game_plugin_get_view();
        mainAct.setContentView(gameView);
        isLoad = true;
    }

    public boolean isOpenNetwork(Context context) {
        // When the config disables network checking, the network is reported open without asking
        // the system.
        boolean bCheckNetwork = config.GetInstance().m_bCheckNetwork;
        if (!bCheckNetwork) {
            return true;
        }

        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null or unavailable active network returns false. Otherwise the result is whether that
        // network is connected.
        if (connManager.getActiveNetworkInfo() != null && connManager.getActiveNetworkInfo().isAvailable()) {
            return connManager.getActiveNetworkInfo().isConnected();
        }
        return false;
    }

    public void settingNetwork(final Context context, final int type) { //type==1 时设置界面返回由 actOnActivityResult 处理
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");
        // Yes opens wireless settings for a result, using type as the request code so
        // actOnActivityResult can react.
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent;
                    // Build.VERSION.SDK is the API level as a string. Above GINGERBREAD_MR1 the
                    // generic wireless-settings action is used; otherwise an explicit settings
                    // component is used.
                    if (Integer.valueOf(Build.VERSION.SDK) > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        intent = new Intent();
                        ComponentName comp = new ComponentName("com.android.settings",
                                "com.android.settings.WirelessSettings");
                        intent.setComponent(comp);
                        intent.setAction("android.intent.action.VIEW");
                    }
                    ((Activity) context).startActivityForResult(intent, type);
                } catch (Exception e) {
                    // A failed start is only logged. No result arrives, so the update check is not
                    // rerun.
                    e.printStackTrace();
                }
            }
        });
        // No finishes the calling activity, which ends the game.
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ((Activity) context).finish();
            }
        });
        AlertDialog networkDialog = builder.create();
        networkDialog.setCanceledOnTouchOutside(false);
        networkDialog.show();
    }

    //0表示逻辑不进行自动化Update
    public void checkApkUpdate(final Context context, final ValueCallback<Integer> callback) {
        if (isOpenNetwork(context)) {
            // Example: with IsHandleUpdateAPK absent, the default "0" sends 1 straight to the
            // callback. With "1", AutoUpdateAPK runs and its value is forwarded.
            if (!"0".equals(config.GetInstance().getProperty("IsHandleUpdateAPK", "0"))) {
                Log.e("0", "==============Java流程 checkApkUpdate");
                new AutoUpdateAPK(context, new ValueCallback<Integer>() {
                    @Override
                    public void onReceiveValue(Integer i) {
                        Log.e("", ">>>>>>>>>>>>>>>>>>");
                        callback.onReceiveValue(i);
                    }
                });
            } else {
                Log.e("0", "==============Java流程 checkApkUpdate 不许要自己管理update");
                callback.onReceiveValue(1);
            }
        } else {
            // The callback is not invoked on this branch; the flow resumes only when the settings
            // screen returns through actOnActivityResult.
            settingNetwork(context, AR_CHECK_UPDATE);
        }
    }

    public void checkApkUpdate(Context context) {
        InputStream config_is = getClass().getResourceAsStream("/assets/config.ini");
        // config must be initialized from config.ini before the check reads its properties.
        config.GetInstance().init(config_is);

        checkApkUpdate(context, new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(Integer i) {
                // A value of 1 runs initEngine again, which builds a new plugin and replaces the
                // content view. Any other value finishes the main activity.
                if (i == 1) {
                    initEngine();
                } else {
                    mainAct.finish();
                }
            }
        });
    }

    public void actOnActivityResult(int requestCode, int resultCode, Intent data) {
        // Only AR_CHECK_UPDATE is handled. The check reruns whatever the resultCode, so the user
        // loops through settings until the network is up or they decline.
        switch (requestCode) {
            case AR_CHECK_UPDATE:
                checkApkUpdate(mainAct);
                break;
        }
    }

    public void actOnPause() {
        if (isLoad) {
            mPlugin.game_plugin_onPause();
            JSBridge.jsNativeOnPause();
        }
    }

    public void actOnResume() {
        if (isLoad) {
            mPlugin.game_plugin_onResume();
            JSBridge.jsNativeOnResume();
        }
    }

    public void actOnDestroy() {
        if (isLoad) {
            mPlugin.game_plugin_onDestory();
        }
    }
}
