package com.google.android.gms.ads;

/**
 * Stand-in for Google's ad SDK, which is not served here: a request for an ad. There is no ad
 * server, so every request is answered with ERROR_CODE_NO_FILL.
 */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
