package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the Google Mobile Ads banner view: an empty layout that loads and shows no ad.
 */
public class AdView extends LinearLayout {

    /**
     * This extends LinearLayout here, whereas the library's AdView is a ViewGroup.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
