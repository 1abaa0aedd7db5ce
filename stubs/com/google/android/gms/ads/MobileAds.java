// Stand-in for the Google Mobile Ads entry point (play-services-ads is not available here).
// Initialising does nothing and no ad server is contacted.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {

    private MobileAds() {
    }

    /** Does nothing: there is no SDK to start. */
    public static void initialize(Context context, String applicationId) {
    }

    /** A rewarded video ad that never loads (see {@link RewardedVideoAd}). */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
