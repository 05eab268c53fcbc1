/*
 * Implements the engine's proxy interface with no methods of its own and only keeps the activity
 * passed in.
 */
package demo;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * The runtime proxy that GameLoader hands to the engine, tied to the hosting activity.
 */
public class RuntimeProxy implements IPluginRuntimeProxy {
    final Activity mActivity;

    public RuntimeProxy(Activity activity) {
        mActivity = activity;
    }
}
