// Stand-in for Google Mobile Ads, which is not served here: no ad network, nothing is ever shown.
package com.google.android.gms.ads.rewarded;

/**
 * Unlike the SDK's RewardItem, this stub has no getAmount or getType.
 */
public interface RewardItem {
}
