// Stand-in for the ads SDK's entry point (stubs/, see README): there is nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
