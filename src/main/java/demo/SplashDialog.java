/*
 * A fullscreen, title-less dialog built from the splash layout; showSplash just shows it.
 */
package demo;

import android.app.Activity;
import android.app.Dialog;

import com.example.gamecore.databinding.SplashDialogBinding;

/**
 * Full-screen loading dialog shown while the game starts; its tip stands in tipsView.
 */
public class SplashDialog extends Dialog {
    public SplashDialog(Activity activity) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setContentView(SplashDialogBinding.inflate(getLayoutInflater()).getRoot());
        // Back and outside touches cannot close it, so it stays until dismissed in code.
        setCancelable(false);
    }

    public void showSplash() {
        show();
    }
}
