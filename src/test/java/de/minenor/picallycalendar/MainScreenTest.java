/*
 * Checks the main screen: the grid highlights the chosen template, and the bottom navigation and
 * the pager stay in step. It also checks that the sticky TabSelectedEvent names the page's
 * fragment, that errors and the server's own reason show as toasts, and that the banner appears.
 * Each test starts from a main screen whose templates have loaded.
 */
package de.minenor.picallycalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import de.minenor.picallycalendar.download.DownloadFragment;
import de.minenor.picallycalendar.events.DoDownloadEvent;
import de.minenor.picallycalendar.events.ShowErrorEvent;
import de.minenor.picallycalendar.events.TabSelectedEvent;
import de.minenor.picallycalendar.model.DownloadRequest;
import de.minenor.picallycalendar.model.RequestType;
import de.minenor.picallycalendar.model.WeekType;
import de.minenor.picallycalendar.settings.SettingsFragment;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTestBase {

    @Test
    public void tappingATemplateHighlightsItAndMovesToSettings() {
        MainActivity activity = startMainWithTemplates();
        // Template 2 sits at adapter position 3 of the grid, with position 2 as an unselected
        // neighbour.
        selectTemplate(activity, 2);
        // The grid redraws its highlight when its page comes back.
        activity.viewPager.setCurrentItem(0);
        RecyclerView recycler = view(activity, 0, R.id.recycler_view);
        waitFor(() -> recycler.findViewHolderForAdapterPosition(3) != null);
        int selected = ((ColorDrawable) recycler.findViewHolderForAdapterPosition(3).itemView.getBackground()).getColor();
        int other = ((ColorDrawable) recycler.findViewHolderForAdapterPosition(2).itemView.getBackground()).getColor();
        // The selected cell's background is white; the others use white_light_three.
        assertEquals(activity.getResources().getColor(R.color.white), selected);
        assertEquals(activity.getResources().getColor(R.color.white_light_three), other);
    }

    @Test
    public void bottomNavigationAndSwipingMoveBetweenThePagesAndShowEachPagesFab() {
        MainActivity activity = startMainWithTemplates();
        selectTemplate(activity, 1);
        View settingsFab = view(activity, 1, R.id.fabSettingsLoad);
        waitFor(() -> settingsFab.getVisibility() == View.VISIBLE);

        // The navigation_settings item leads to pager index 3, whose fragment is DownloadFragment.
        activity.navigation.setSelectedItemId(R.id.navigation_settings);
        assertEquals(3, activity.viewPager.getCurrentItem());
        assertEquals(DownloadFragment.class, EventBus.getDefault().getStickyEvent(TabSelectedEvent.class).getFragmentClass());
        // Leaving page 1 hides the settings button at once, with no wait needed.
        assertEquals(View.GONE, settingsFab.getVisibility());

        activity.viewPager.setCurrentItem(1);
        // Swiping to page 1 checks the navigation_templates item; the tie between items and pages
        // is by position, not by name.
        assertTrue(activity.navigation.getMenu().findItem(R.id.navigation_templates).isChecked());
        assertEquals(SettingsFragment.class, EventBus.getDefault().getStickyEvent(TabSelectedEvent.class).getFragmentClass());
        waitFor(() -> settingsFab.getVisibility() == View.VISIBLE);
    }

    @Test
    public void errorsAreShownAsMessagesWithTheServersOwnReason() {
        MainActivity activity = startMainWithTemplates();
        // An error event's message is shown as a toast, word for word.
        EventBus.getDefault().post(ShowErrorEvent.builder().errorMessage("Try later").build());
        idle(0);
        assertEquals("Try later", ShadowToast.getTextOfLatestToast());

        // Template 99 is unknown to the service; the toast must carry the server's own reason
        // text.
        EventBus.getDefault().post(DoDownloadEvent.builder().requestType(RequestType.DOWNLOAD)
                .file(new File(activity.getCacheDir(), "x.pdf"))
                .downloadRequest(DownloadRequest.builder().templateId(99).font("times").language("en")
                        .weekType(WeekType.START_MONDAY).bas64ImageData("").build())
                .build());
        waitFor(() -> "unknown template: 99".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theBannerShowsWhenAnAdLoads() {
        MainActivity activity = startMainWithTemplates();
        // No wait is needed here: the banner is already visible once the template grid has loaded.
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
    }
}
