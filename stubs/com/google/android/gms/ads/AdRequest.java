// Stand-in for Google Mobile Ads, which is not served here: no ad network, nothing is ever shown.
package com.google.android.gms.ads;

/** An ad request; the stand-in carries nothing in it. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
