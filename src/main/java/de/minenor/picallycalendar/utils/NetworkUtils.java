/*
 * Checks whether the device currently has a connected network.
 */
package de.minenor.picallycalendar.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {

    private NetworkUtils() {}

    /**
     * True when the active network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo gives null, and the result is false.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
