package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play services' API client, which is not served here: it keeps whether it is
 * connected and the App Indexing actions open on it.
 */
public class GoogleApiClient {
    private boolean connected;
    private final List<Object> openActions = new ArrayList<>();

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public List<Object> getOpenActions() {
        return openActions;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder addApi(Object api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
