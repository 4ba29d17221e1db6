// Stand-in for the ad SDK's banner view: it reaches no ad service and shows nothing but its background.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the ad request; the stand-in keeps it and loads nothing. */
    public void loadAd(AdRequest adRequest) {
        request = adRequest;
    }
}
