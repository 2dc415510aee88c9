// Stand-in for the ads SDK's listener (stubs/, see README): the callbacks the app overrides.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
