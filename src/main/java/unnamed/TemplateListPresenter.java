/*
 * Loads templates for a TemplateListView by showing progress and posting a settings load request.
 * It then displays the templates from the sticky settings-updated event. It also turns error
 * events into messages, adding an error icon only for the no-internet message.
 */
package unnamed;

import de.minenor.picallycalendar.R;
import de.minenor.picallycalendar.base.BasePresenter;
import de.minenor.picallycalendar.base.BaseView;
import de.minenor.picallycalendar.events.SettingsDoLoadEvent;
import de.minenor.picallycalendar.events.SettingsUpdatedEvent;
import de.minenor.picallycalendar.events.ShowErrorEvent;
import de.minenor.picallycalendar.factory.ErrorMessageFactory;
import de.minenor.picallycalendar.model.Template;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class TemplateListPresenter extends BasePresenter {
    private List<Template> templates;

    @Override
    public final void start(final BaseView pView) {
        super.start((TemplateListView) pView);
        // Order: progress is shown and the load request is posted first. Then any list returned by
        // getTemplateList is shown, and the sticky SettingsUpdatedEvent handler replaces it once
        // settings arrive.
        loadTemplates();
        templates = getTemplateList();
        showTemplates();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(final ShowErrorEvent pEvent) {
        final String noInternetError = getView().getContext().getString(
                R.string.error_no_internet_connection);
        final String message = new ErrorMessageFactory().getErrorMessage(
                getContext(), pEvent);
        // Compared as text, so only an exact match with the localized no-internet string gets the
        // error icon.
        if (noInternetError.equals(message)) {
            getView().showMessage(message, R.drawable.ic_error);
        } else {
            getView().showMessage(message, 0);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onEvent(final SettingsUpdatedEvent pEvent) {
        // Events without settings are ignored, leaving the current list in place.
        if (pEvent.getSettings() != null) {
            templates = pEvent.getSettings().getTemplates();
            showTemplates();
        }
    }

    public final void loadTemplates() {
        ((TemplateListView) getView()).showProgress();
        post(SettingsDoLoadEvent.builder().build());
    }

    private void showTemplates() {
        // For a null or empty list showItems is not called, so the view keeps whatever it showed
        // before, such as the progress from loadTemplates.
        if (templates == null || templates.isEmpty()) {
            return;
        }
        ((TemplateListView) getView()).showItems(templates);
    }
}
