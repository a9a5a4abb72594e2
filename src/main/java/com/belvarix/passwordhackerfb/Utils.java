/*
 * Static helpers the screens call without an instance: the fixed password list and a connectivity
 * check.
 */
package com.belvarix.passwordhackerfb;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Utils {
    /**
     * Made-up passwords, one of which CongratulationsActivity shows.
     */
    public static String[] randomPassword = { "sunflower82", "iloveyou123",
            "qwerty!2015", "football7", "princess_99", "blue.sky44",
            "monkey1234", "shadow2000", "dragon@fly", "summer_2016" };

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null info means there is no active network, so this returns false instead of
        // dereferencing it. A network that exists but is not connected also counts as unavailable.
        return info != null && info.isConnected();
    }
}
