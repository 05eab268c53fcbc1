// Stand-in for the CSJ ad SDK module's ad adapter (an ad service, not rebuilt): shows no ads.
package csjsdk;

import android.util.Log;

import core.AdAdapter;

public class CsjAdAdapter extends AdAdapter {
    @Override
    public void init() {
        Log.i("CsjAdAdapter", "ad SDK stand-in: no ads are shown");
    }
}
