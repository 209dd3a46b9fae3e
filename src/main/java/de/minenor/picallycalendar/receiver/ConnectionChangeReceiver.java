/*
 * Reacts to a connectivity broadcast. When the active network reports CONNECTED, or failing that
 * the mobile network does, it asks the photo download manager to try loading again. It also posts
 * a settings-load event, which the REST layer turns into a settings request.
 */
package de.minenor.picallycalendar.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import de.minenor.picallycalendar.events.SettingsDoLoadEvent;
import de.minenor.picallycalendar.manager.PhotoDownloadManager;

import org.greenrobot.eventbus.EventBus;

public class ConnectionChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {

        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
        NetworkInfo mobileNetwork = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // Both branches do the same two things in a different order; if neither network is
        // connected, nothing happens.
        if (activeNetwork != null && activeNetwork.getState() == NetworkInfo.State.CONNECTED) {
            PhotoDownloadManager.getInstance().tryToLoad();
            EventBus.getDefault().post(SettingsDoLoadEvent.builder().build());
        } else if (mobileNetwork != null && mobileNetwork.getState() == NetworkInfo.State.CONNECTED) {
            EventBus.getDefault().post(SettingsDoLoadEvent.builder().build());
            PhotoDownloadManager.getInstance().tryToLoad();
        }
    }
}
