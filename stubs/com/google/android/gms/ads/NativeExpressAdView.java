// Stand-in for the ad SDK's NativeExpressAdView, which is not served: a view that layouts can
// inflate, and that shows a plain box with the word "Ad" once an ad is loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class NativeExpressAdView extends TextView {

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        setBackgroundColor(0xFFFFE082);
        setGravity(Gravity.CENTER);
        setText("Ad");
    }
}
