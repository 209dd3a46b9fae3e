/*
 * Tests the rules of the settings and download presenters, which live in this package, plus the
 * permission round trip in MainActivity. A template of a given type and ratio is made current by
 * posting it as a sticky TemplateUpdatedEvent; the presenters read the sticky events, so the tests
 * change them and call the presenters directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import de.minenor.picallycalendar.AppTestBase;
import de.minenor.picallycalendar.MainActivity;
import de.minenor.picallycalendar.R;
import de.minenor.picallycalendar.download.DownloadFragment;
import de.minenor.picallycalendar.events.CheckPermissionsEvent;
import de.minenor.picallycalendar.events.DownloadStateUpdatedEvent;
import de.minenor.picallycalendar.events.SelectedSettingUpdatedEvent;
import de.minenor.picallycalendar.events.SettingsUpdatedEvent;
import de.minenor.picallycalendar.events.TemplateUpdatedEvent;
import de.minenor.picallycalendar.model.CalendarType;
import de.minenor.picallycalendar.model.DownloadState;
import de.minenor.picallycalendar.model.Template;

import java.text.DateFormatSymbols;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class PresenterRulesTest extends AppTestBase {

    private static void selectTemplateOfType(CalendarType type, String cropAspectRatio) {
        Template template = new Template();
        template.setType(type);
        template.setCropAspectRatio(cropAspectRatio);
        // Posting sticky replaces any earlier TemplateUpdatedEvent, since EventBus keeps one
        // sticky event per class.
        EventBus.getDefault().postSticky(TemplateUpdatedEvent.builder().template(template).build());
    }

    @Test
    public void theStartDateReadsByCalendarType() {
        SettingsPresenter presenter = new SettingsPresenter();
        // Until a template is posted here, the expected form is month and year.
        assertEquals("June 2027", presenter.formatDate(2027, "June", 3));
        selectTemplateOfType(CalendarType.YEARLY, null);
        assertEquals("2027", presenter.formatDate(2027, "June", 3));
        selectTemplateOfType(CalendarType.WEEKLY, null);
        assertEquals("3 June 2027", presenter.formatDate(2027, "June", 3));
        // Even when the month text already holds "June 2027", the weekly form comes out as "3 June
        // 2027".
        assertEquals("3 June 2027", presenter.formatDate(2027, "June 2027", 3));
    }

    @Test
    public void anUnknownMonthIsNamedAsTheFirst() {
        String first = new DateFormatSymbols().getMonths()[0];
        // DateFormatSymbols.getMonths returns 13 entries, the last one empty; index 12 and -1 are
        // both expected to give the first month.
        assertEquals(first, SettingsPresenter.getMonthName(12));
        assertEquals(first, SettingsPresenter.getMonthName(-1));
        assertEquals(new DateFormatSymbols().getMonths()[11], SettingsPresenter.getMonthName(11));
    }

    @Test
    public void aDownloadCanStartOnlyWhileNoRequestRunsAndThePreviewHasNotFailed() {
        MainActivity activity = startMainWithTemplates();
        activity.viewPager.setCurrentItem(3);
        PdfDownloadPresenter presenter = DownloadFragment.presenterOf((DownloadFragment) page(activity, 3));
        for (DownloadState state : DownloadState.values()) {
            EventBus.getDefault().postSticky(DownloadStateUpdatedEvent.builder().downloadState(state).build());
            boolean idleOrDone = state == DownloadState.IDLE || state == DownloadState.DOWNLOAD_PREVIEW_DONE
                    || state == DownloadState.DOWNLOAD_DONE;
            // The state name is the assert message, so a failure names the state. A download may
            // start only in IDLE, DOWNLOAD_PREVIEW_DONE or DOWNLOAD_DONE.
            assertEquals(state.name(), idleOrDone, presenter.canDownload());
            assertEquals(state.name(), state == DownloadState.DOWNLOAD_PREVIEW_FAILED, presenter.isPreviewFailed());
        }
    }

    @Test
    public void thePreviewAsksForTheTemplateThenTheSettingsThenThePhoto() {
        MainActivity activity = startMainWithTemplates();
        activity.viewPager.setCurrentItem(3);
        TextView message = view(activity, 3, R.id.message_text_view);
        // No template has been selected yet after start-up, so the first prompt asks for one.
        assertEquals(activity.getString(R.string.download_select_template_first), message.getText().toString());

        PdfDownloadPresenter presenter = DownloadFragment.presenterOf((DownloadFragment) page(activity, 3));
        selectTemplateOfType(CalendarType.MONTHLY, "4:3");
        // The selection is kept so it can be posted again. Removing a sticky event notifies no
        // subscriber, hence the direct updateState call.
        SelectedSettingUpdatedEvent setting = EventBus.getDefault().removeStickyEvent(SelectedSettingUpdatedEvent.class);
        presenter.updateState();
        assertEquals(activity.getString(R.string.download_select_settings_first), message.getText().toString());

        EventBus.getDefault().postSticky(setting);
        presenter.updateState();
        // With a template and settings but no photo, the prompt moves on to the photo.
        assertEquals(activity.getString(R.string.download_select_photo_first), message.getText().toString());
    }

    @Test
    public void aRefusedPermissionGoesBackToThePageThatAsked() {
        MainActivity activity = startMainWithTemplates();
        activity.viewPager.setCurrentItem(3);
        EventBus.getDefault().post(CheckPermissionsEvent.builder().fragmentClass(DownloadFragment.class).build());
        idle(0);
        // A permission check for the download page requests write access to external storage.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // The result is delivered by hand as denied; the pager is then expected to stay on the
        // download page, whose button shows again.
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        View fab = view(activity, 3, R.id.fab_download);
        waitFor(() -> fab.getVisibility() == View.VISIBLE);
    }
}
