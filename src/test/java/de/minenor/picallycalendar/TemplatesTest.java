/*
 * Robolectric tests for the template list on page 0: one checks the sectioned two-column grid and
 * that a template image loads; the other points the service at an address where no server answers,
 * checks the error view and the refresh menu item, then points it back and refreshes until the
 * list shows.
 */
package de.minenor.picallycalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TemplatesTest extends AppTestBase {

    @Test
    public void mainScreenShowsTheTemplatesBySectionWithTheirImages() {
        MainActivity activity = startMainWithTemplates();
        RecyclerView recycler = view(activity, 0, R.id.recycler_view);
        // 2 columns: monthly title + filler, 3 templates + filler; yearly 2 + 2; weekly 2 + 1 + filler
        assertEquals(14, recycler.getAdapter().getItemCount());
        assertEquals("Monthly calendars", ((TextView) recycler.getChildAt(0)).getText().toString());
        assertEquals(R.layout.item_template, recycler.getAdapter().getItemViewType(2));
        ImageView image = recycler.getChildAt(2).findViewById(R.id.photo);
        // Images load asynchronously, so the test waits for a drawable.
        waitFor(() -> image.getDrawable() != null);
    }

    @Test
    public void aFailedLoadShowsTheErrorAndRefreshLoadsAgain() throws Exception {
        // Port 1 on the local host is expected to refuse the connection, so the error text should
        // name that host.
        pointServiceAt("http://127.0.0.1:1/api/");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View message = view(activity, 0, R.id.message_container);
        waitFor(() -> message.getVisibility() == View.VISIBLE);
        TextView text = view(activity, 0, R.id.message_text_view);
        assertTrue(text.getText().toString().contains("127.0.0.1"));
        MenuItem refresh = shadowOf(activity).getOptionsMenu().findItem(R.id.action_refresh);
        // The refresh item is shown only while the error is on screen.
        assertTrue(refresh.isVisible());

        // The service must point at the working server again before the refresh, or the retry
        // would fail the same way.
        pointServiceAt(photoService().url());
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        // Refreshing hides the menu item and shows the progress view at once, before the load
        // finishes.
        assertFalse(refresh.isVisible());
        assertEquals(View.VISIBLE, view(activity, 0, R.id.progress_container).getVisibility());
        RecyclerView recycler = view(activity, 0, R.id.recycler_view);
        waitFor(() -> recycler.getVisibility() == View.VISIBLE && recycler.getChildCount() > 0);
        assertEquals(View.GONE, message.getVisibility());
    }
}
