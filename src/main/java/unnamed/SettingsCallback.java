/*
 * Handles the settings response. On success it sorts the templates and posts the settings as a
 * sticky event. It also posts a default selection built from them, but only when no selection
 * event has been posted before. On an HTTP error or a failure it posts a sticky settings event
 * with no settings, plus an error event. Every path also clears the request state that RestManager
 * set.
 */
package unnamed;

import de.minenor.picallycalendar.events.SelectedSettingUpdatedEvent;
import de.minenor.picallycalendar.events.SettingsUpdatedEvent;
import de.minenor.picallycalendar.events.ShowErrorEvent;
import de.minenor.picallycalendar.factory.DefaultSettingsFactory;
import de.minenor.picallycalendar.model.RequestType;
import de.minenor.picallycalendar.model.Settings;
import de.minenor.picallycalendar.model.Template;
import de.minenor.picallycalendar.rest.RestManager;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SettingsCallback implements Callback<Settings> {

    final RestManager restManager;

    public SettingsCallback(RestManager restManager) {
        this.restManager = restManager;
    }

    @Override
    public final void onResponse(Call<Settings> call, Response<Settings> response) {
        restManager.postToUpdateRequestState(null);
        if (response.isSuccessful()) {
            Settings settings = response.body();
            // The body and its template list must be non-null here, or the sort throws.
            // Collections.sort uses Template's natural ordering, so Template must be Comparable.
            List<Template> templates = settings.getTemplates();

            Collections.sort(templates);
            settings.setTemplates(templates);

            EventBus.getDefault().postSticky(SettingsUpdatedEvent.builder()
                    .settings(settings)
                    .build());

            // Any sticky selection already posted is kept, so only a load that finds none installs
            // the default.
            if (EventBus.getDefault().getStickyEvent(SelectedSettingUpdatedEvent.class) == null) {
                EventBus.getDefault().postSticky(SelectedSettingUpdatedEvent.builder().clas(getClass())
                        .selectedSetting(new DefaultSettingsFactory().getDefaultSettings(settings)).build());
            }
        } else {
            // An event built without settings replaces any earlier sticky settings, so later
            // subscribers get no settings rather than older ones.
            EventBus.getDefault().postSticky(SettingsUpdatedEvent.builder().build());
            try {
                EventBus.getDefault().post(ShowErrorEvent.builder().requestType(RequestType.SETTINGS)
                        .errorMessage(restManager.getErrorMessage(response)).build());
            } catch (IOException e) {
                EventBus.getDefault().post(ShowErrorEvent.builder().requestType(RequestType.SETTINGS)
                        .throwable(e).build());
            }
        }
    }

    @Override
    public final void onFailure(Call<Settings> call, Throwable throwable) {
        EventBus.getDefault().postSticky(SettingsUpdatedEvent.builder().build());
        // Here the empty settings event is posted before the request state is cleared, the reverse
        // of the order in onResponse.
        restManager.postToUpdateRequestState(null);
        EventBus.getDefault().post(ShowErrorEvent.builder().requestType(RequestType.SETTINGS)
                .throwable(throwable).build());
    }
}
