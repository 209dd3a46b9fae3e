/*
 * Connects the event bus to the HTTP service: a settings-load event leads to a GET of the
 * settings, and a download event leads to a multipart POST, both handled on a background thread.
 * Before each call is enqueued, a sticky request-state event names the request type in flight. The
 * callbacks later replace that event with a null type and report results or errors through the
 * bus. register must be called first, or no event reaches the two handlers.
 */
package de.minenor.picallycalendar.rest;

import android.content.Context;
import android.support.annotation.NonNull;

import de.minenor.picallycalendar.events.DoDownloadEvent;
import de.minenor.picallycalendar.events.RequestStateUpdatedEvent;
import de.minenor.picallycalendar.events.SettingsDoLoadEvent;
import de.minenor.picallycalendar.model.DownloadRequest;
import de.minenor.picallycalendar.model.DownloadResponse;
import de.minenor.picallycalendar.model.RequestType;
import de.minenor.picallycalendar.model.Settings;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.DownloadCallback;
import unnamed.ServiceFactory;
import unnamed.SettingsCallback;

public class RestManager {

    private Context context;

    public RestManager(Context context) {
        this.context = context;
    }

    public void register() {
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(SettingsDoLoadEvent event) {
        getSettings();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(DoDownloadEvent event) {
        download(event.getFile(), event.getDownloadRequest(), event.getRequestType());
    }

    /**
     * The event is sticky, so a subscriber that registers later still sees the last request type.
     * The callbacks pass null here once a response or failure arrives.
     */
    public final void postToUpdateRequestState(RequestType requestType) {
        EventBus.getDefault().postSticky(RequestStateUpdatedEvent.builder()
                .requestType(requestType).build());
    }

    private void getSettings() {
        Call<Settings> settingsCall = ServiceFactory.getService(context).getSettings();
        // Posting the state before enqueueing keeps it in place before the callback can post its
        // null.
        postToUpdateRequestState(RequestType.SETTINGS);
        settingsCall.enqueue(new SettingsCallback(this));
    }

    private void download(final File file, @NonNull final DownloadRequest downloadRequest, final RequestType requestType) {
        // create RequestBody instance from fields
        RequestBody templateId = RequestBody.create(
                MediaType.parse("multipart/form-data"), String.valueOf(downloadRequest.getTemplateId()));
        RequestBody font = RequestBody.create(
                MediaType.parse("multipart/form-data"), downloadRequest.getFont());
        RequestBody lang = RequestBody.create(
                MediaType.parse("multipart/form-data"), downloadRequest.getLanguage());
        RequestBody year = RequestBody.create(
                MediaType.parse("multipart/form-data"), String.valueOf(downloadRequest.getYear()));
        // The month is sent one higher than it is stored; for example, a stored 0 is sent as 1.
        RequestBody month = RequestBody.create(
                MediaType.parse("multipart/form-data"), String.valueOf(downloadRequest.getMonth() + 1));
        RequestBody day = RequestBody.create(
                MediaType.parse("multipart/form-data"), String.valueOf(downloadRequest.getDay()));
        // The week type is sent as its enum ordinal, so reordering that enum's constants changes
        // the value the server receives.
        RequestBody startSunday = RequestBody.create(
                MediaType.parse("multipart/form-data"), String.valueOf(downloadRequest.getWeekType().ordinal()));
        RequestBody imgBytes = RequestBody.create(
                MediaType.parse("multipart/form-data"), downloadRequest.getBas64ImageData());

        Call<DownloadResponse> downloadCall = ServiceFactory.getService(context).download(
                templateId, font, lang, year, month, day, startSunday, imgBytes);
        postToUpdateRequestState(requestType);
        downloadCall.enqueue(new DownloadCallback(this, file, requestType));
    }

    /**
     * Prefers the HTTP status message and falls back to the error body text when the message is
     * null or empty. Reading the body can throw IOException, which both callbacks catch and report
     * as a throwable.
     */
    public final String getErrorMessage(Response response) throws IOException {
        String message = response.message();
        if (message == null || message.isEmpty()) {
            message = response.errorBody().string();
        }
        return message;
    }
}
