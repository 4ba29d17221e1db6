// Stand-in for the ad SDK's ad request: it reaches no ad service.
package com.google.android.gms.ads;

public class AdRequest {

    /** Builder of an ad request. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
