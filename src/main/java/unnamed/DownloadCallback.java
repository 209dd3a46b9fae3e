/*
 * Retrofit callback for the download call. It first clears the request state through RestManager.
 * On success it posts a sticky finished event carrying the target file, the request type and the
 * parsed body; on an HTTP error or a transport failure it posts a non-sticky error event.
 */
package unnamed;

import de.minenor.picallycalendar.events.DownloadFinishedEvent;
import de.minenor.picallycalendar.events.ShowErrorEvent;
import de.minenor.picallycalendar.model.DownloadResponse;
import de.minenor.picallycalendar.model.RequestType;
import de.minenor.picallycalendar.rest.RestManager;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DownloadCallback implements Callback<DownloadResponse> {

    final RestManager restManager;
    final File file;
    final RequestType requestType;

    public DownloadCallback(RestManager restManager, File file, RequestType requestType) {
        this.restManager = restManager;
        this.file = file;
        this.requestType = requestType;
    }

    @Override
    public final void onResponse(Call<DownloadResponse> call, Response<DownloadResponse> response) {
        // The state is cleared before any result is posted, so subscribers to the finished or
        // error event already find the null state.
        restManager.postToUpdateRequestState(null);
        if (response.isSuccessful()) {
            // The event is sticky, so a screen that registers after the response arrives still
            // receives the result.
            EventBus.getDefault().postSticky(DownloadFinishedEvent.builder()
                    .file(file).requestType(requestType)
                    .downloadResponse(response.body()).build());
        } else {
            try {
                EventBus.getDefault().post(ShowErrorEvent.builder().requestType(requestType)
                        .errorMessage(restManager.getErrorMessage(response)).build());
            } catch (IOException e) {
                // Reached when the error body cannot be read; the exception itself is reported in
                // place of a message.
                EventBus.getDefault().post(ShowErrorEvent.builder().requestType(requestType)
                        .throwable(e).build());
            }
        }
    }

    @Override
    public final void onFailure(Call<DownloadResponse> call, Throwable throwable) {
        restManager.postToUpdateRequestState(null);
        EventBus.getDefault().post(ShowErrorEvent.builder().requestType(requestType)
                .throwable(throwable).build());
    }
}
