package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for Google's App Indexing API, which is not served here: start opens an action on the
 * client and end closes the equal one.
 */
public final class AppIndex {
    public static final Object API = new Object();

    public static final class AppIndexApi {
        public static void start(GoogleApiClient client, Action action) {
            client.getOpenActions().add(action);
        }

        public static void end(GoogleApiClient client, Action action) {
            client.getOpenActions().remove(action);
        }
    }
}
