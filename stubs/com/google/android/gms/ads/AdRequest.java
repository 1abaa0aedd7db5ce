// Stand-in for the Google Mobile Ads request (play-services-ads is not available here).
// It carries nothing, since no ad server is contacted.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder() {
        }

        /** Accepted and ignored: there are no real ads to keep test devices away from. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
