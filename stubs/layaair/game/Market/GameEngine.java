// Stand-in for the LayaAir game engine (a host program, not rebuilt). It runs no game: it keeps
// the proxy and options it is given, shows a plain placeholder view, and records the lifecycle
// calls and the script lines it is handed.
package layaair.game.Market;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;

public class GameEngine implements IPlugin {
    private static final String TAG = "GameEngine";
    /** The engine most recently created; runJS hands scripts to it. */
    public static GameEngine inst;

    private final Context mContext;
    private View mView;
    public IPluginRuntimeProxy proxy;
    public final Map<String, String> options = new HashMap<>();
    /** Lifecycle calls and script lines, in order. */
    public final List<String> calls = new ArrayList<>();

    public GameEngine(Context context) {
        mContext = context;
        inst = this;
    }

    /** Runs a line of script in the game's JS context; here it is logged and recorded. */
    public static void runJS(String script) {
        Log.i(TAG, "runJS: " + script);
        if (inst != null) {
            inst.calls.add(script);
        }
    }

    @Override
    public void game_plugin_set_runtime_proxy(IPluginRuntimeProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void game_plugin_set_option(String key, String value) {
        options.put(key, value);
    }

    @Override
    public void game_plugin_init(int threadMode) {
        mView = new View(mContext);
        mView.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
    }

    @Override
    public View game_plugin_get_view() {
        return mView;
    }

    @Override
    public void game_plugin_onPause() {
        calls.add("onPause");
    }

    @Override
    public void game_plugin_onResume() {
        calls.add("onResume");
    }

    @Override
    public void game_plugin_onDestory() {
        calls.add("onDestroy");
    }
}
