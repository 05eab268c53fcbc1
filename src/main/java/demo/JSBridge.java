/*
 * Runs one-line scripts through GameEngine.runJS that call the page's pause or resume handler; the
 * && guard skips the call when the page defines no such handler.
 */
package demo;

import layaair.game.Market.GameEngine;

/**
 * Tells the game's JS side about the app's lifecycle, through the engine's script entry.
 */
public class JSBridge {
    public static void jsNativeOnPause() {
        GameEngine.runJS("window.onNativePause && window.onNativePause();");
    }

    public static void jsNativeOnResume() {
        GameEngine.runJS("window.onNativeResume && window.onNativeResume();");
    }
}
