// Stand-in for Google Mobile Ads, which is not served here: no ad network, nothing is ever shown.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** A rewarded ad. With no ad network none is ever loaded, so no instance exists. */
public abstract class RewardedAd {

    /** Always reports that no ad could be loaded for the unit. */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        // Fails at once inside load, where the SDK reports the result later.
        callback.onAdFailedToLoad(new LoadAdError("No ad network: no ad for " + adUnitId));
    }

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
