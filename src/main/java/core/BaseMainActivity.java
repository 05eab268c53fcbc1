/*
 * Base activity that hosts the game. onCreate records itself in the static inst, adapts the window
 * to notched screens, and lets a GameLoader build the engine view. It then calls the overridable
 * adInit hook. Pause, resume, destroy and activity results are forwarded to the loader.
 * getMetaData reads manifest meta-data for the app.
 */
package core;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BaseMainActivity extends AppCompatActivity {
    GameLoader loader;
    public static BaseMainActivity inst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so other code reaching BaseMainActivity.inst during loader or ad setup already
        // sees this instance.
        inst = this;
        ScreenUtils.setDisplayInNotch(this);  //异形屏处理
        loader = new GameLoader();
        loader.init(this);

        // adInit runs after the loader, so subclasses can install an AdAdapter and then call
        // super.adInit to start it.
        adInit();
    }

    protected void adInit(){
        // With no adapter installed, ads are simply not started.
        if (AdAdapter.inst != null) {
            AdAdapter.inst.init();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No null check is needed here because onCreate assigns loader before any result can
        // arrive.
        loader.actOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(loader!=null){
            loader.actOnPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(loader!=null){
            loader.actOnResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(loader!=null){
            loader.actOnDestroy();
        }
    }

    /**
     * Returns the trimmed value as a string, or null if the key is absent or the package lookup
     * fails.
     */
    public String getMetaData(String key) {
        ApplicationInfo appInfo = null;
        String msg = null;
        try {
            appInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data entries, which yields null
            // rather than an exception.
            Object value = appInfo.metaData == null ? null : appInfo.metaData.get(key);
            msg = value == null ? null : value.toString().trim();
        } catch (PackageManager.NameNotFoundException e) {
        }
        return msg;
    }
}
