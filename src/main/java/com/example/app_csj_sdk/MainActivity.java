/*
 * Main game screen that installs the CSJ ad adapter into the shared base activity's ad startup.
 */
package com.example.app_csj_sdk;

import android.os.Bundle;

import core.AdAdapter;
import core.BaseMainActivity;

import csjsdk.CsjAdAdapter;
import csjsdk.CsjAdapter;

public class MainActivity extends BaseMainActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate has already called adInit, so the CsjAdAdapter's init
        // happens before CsjAdapter.init(this).
        CsjAdapter.init(this);

    }

    protected void adInit(){
        // The adapter must be assigned before super.adInit(), which calls init on whatever
        // AdAdapter.inst holds.
        AdAdapter.inst = new CsjAdAdapter();
        super.adInit();
    }
}
