/*
 * Covers behaviour when the network or the service goes away. In the first test, settings loaded
 * once are reloaded after the service stops and still arrive, from the cache. In the second, image
 * downloads that failed are queued, and a connectivity broadcast retries them and reloads the
 * settings. Each test runs its own servers, so stopping them leaves the shared service untouched.
 */
package de.minenor.picallycalendar;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.ConnectivityManager;

import de.minenor.picallycalendar.events.SettingsDoLoadEvent;
import de.minenor.picallycalendar.events.SettingsUpdatedEvent;
import de.minenor.picallycalendar.manager.PhotoDownloadManager;

import com.google.gson.Gson;

import de.minenor.picallycalendar.model.Settings;
import de.minenor.picallycalendar.model.Template;

import java.io.FileReader;
import java.net.ServerSocket;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import photoservice.PhotoService;

public class ConnectivityTest extends AppTestBase {

    /**
     * The last posted settings event, or null before the first load.
     */
    private static SettingsUpdatedEvent settings() {
        return EventBus.getDefault().getStickyEvent(SettingsUpdatedEvent.class);
    }

    @Test
    public void settingsComeFromTheCacheWhenTheServiceIsGone() throws Exception {
        // A private instance, so stopping it does not affect the shared service other tests use.
        PhotoService service = PhotoService.start(0);
        pointServiceAt(service.url());
        EventBus.getDefault().post(SettingsDoLoadEvent.builder().build());
        // The first load comes from the network and fills the cache that the second load needs.
        waitFor(() -> settings() != null && settings().getSettings() != null);
        service.stop();

        SettingsUpdatedEvent first = settings();
        EventBus.getDefault().post(SettingsDoLoadEvent.builder().build());
        // The wait compares by identity, so it ends only once a new event object has been posted.
        waitFor(() -> settings() != first);
        // The reload still yields six templates after the service is gone.
        assertEquals(6, settings().getSettings().getTemplates().size());
    }

    @Test
    public void aConnectivityChangeRetriesFailedImagesAndReloadsTheSettings() throws Exception {
        // The templates' images are on a port where no service runs yet.
        int port;
        // The socket only finds a port that is free right now; it is closed again so a service can
        // start there later.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Settings offline = new Gson().fromJson(new FileReader("stubs/photo-service/settings.json"), Settings.class);
        for (Template template : offline.getTemplates()) {
            template.setImageUrl("http://127.0.0.1:" + port + "/api/" + template.getImageUrl());
        }
        String json = new Gson().toJson(offline);
        MockWebServer settingsServer = new MockWebServer();
        settingsServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every request, whatever its path, gets the same rewritten settings.
                return new MockResponse().setBody(json);
            }
        });
        pointServiceAt(settingsServer.url("/api/").toString());
        startMainWithTemplates();
        // Images whose downloads failed are held in the static pending list.
        waitFor(() -> !PhotoDownloadManager.getPendingImages().isEmpty());

        PhotoService service = PhotoService.start(port);
        try {
            SettingsUpdatedEvent before = settings();
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // Both must happen: the queued images are fetched from the service now running on that
            // port, and a new settings event is posted.
            waitFor(() -> PhotoDownloadManager.getPendingImages().isEmpty() && settings() != before);
        } finally {
            service.stop();
            settingsServer.shutdown();
        }
    }
}
