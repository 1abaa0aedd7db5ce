// Stand-in for the Google Mobile Ads rewarded video (play-services-ads is not available here).
// No ad server is contacted: every load fails (reported to the listener on the main thread),
// isLoaded() stays false and show() does nothing.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    /** Error code reported for every load: no ad available. */
    private static final int ERROR_NO_FILL = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /** Never loads: tells the listener, asynchronously like a real request, that the load failed. */
    public void loadAd(String adUnitId, AdRequest request) {
        handler.post(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdFailedToLoad(ERROR_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    /** Does nothing: there is never an ad to show. */
    public void show() {
    }

    public void resume(Context context) {
    }

    public void pause(Context context) {
    }

    /** Drops the listener and any failure report still pending. */
    public void destroy(Context context) {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
