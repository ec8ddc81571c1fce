// Stand-in for the ad SDK's AdRequest, which is not served: only what the app calls. It asks no ad
// service for anything.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
