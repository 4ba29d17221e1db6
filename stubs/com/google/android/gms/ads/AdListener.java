// Stand-in for the ad SDK's ad listener: it reaches no ad service.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called when a shown interstitial closes. */
    public void onAdClosed() {
    }
}
