// Stand-in for the Google Mobile Ads reward description (play-services-ads is not available here).
// No ad server is contacted, so the stand-in never hands one out.
package com.google.android.gms.ads.reward;

public interface RewardItem {

    String getType();

    int getAmount();
}
