/*
 * Launch activity that inherits all behavior from SplashActivity unchanged.
 */
package com.example.app_taptap;

import csjsdk.SplashActivity;

public class EntryActivity extends SplashActivity {
}
