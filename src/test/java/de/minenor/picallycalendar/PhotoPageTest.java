/*
 * Robolectric tests for the photo page, which is page 2 of the main view pager, each starting the
 * main screen with test templates and choosing a template first. The first test runs the whole
 * photo path: it picks and crops an 800x400 image, reads the cropped file back from the path
 * carried by the sticky PhotoUpdatedEvent, then retakes with a cancelled picker and finishes with
 * the done button. The second checks that a template without a crop ratio offers the done button
 * straight away, with no photo needed.
 */
package de.minenor.picallycalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.minenor.picallycalendar.events.PhotoUpdatedEvent;
import de.minenor.picallycalendar.photo.PhotoFragment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class PhotoPageTest extends AppTestBase {

    @Test
    public void aPhotoIsPickedCroppedToTheTemplatesRatioRetakenOrKeptAndDone() throws Exception {
        grantStoragePermission();
        MainActivity activity = startMainWithTemplates();
        selectTemplate(activity, 1);
        activity.viewPager.setCurrentItem(2);
        assertTrue(view(activity, 2, R.id.selectPhoto_textView).isShown());
        assertFalse(view(activity, 2, R.id.message_textView).isShown());
        tapFab(view(activity, 2, R.id.selectPhoto_fab));
        pickAndCropPhoto(activity, 800, 400);

        // The sticky PhotoUpdatedEvent is where the page publishes the cropped file, so the test
        // reads the real output rather than what the view shows.
        BufferedImage cropped = ImageIO.read(new File(EventBus.getDefault().getStickyEvent(PhotoUpdatedEvent.class).getPhotoPath()));
        // Width to height must be 4:3, the ratio the test expects for template 1: a 400-wide crop
        // needs height 300, as 4*300 = 3*400 = 1200. The delta of 3 allows the width to be one
        // pixel off.
        assertEquals(4 * cropped.getHeight(), 3 * cropped.getWidth(), 3);
        ImageView photo = view(activity, 2, R.id.saved_photoView);
        assertEquals(View.VISIBLE, photo.getVisibility());
        assertNotNull(photo.getDrawable());

        // Retake opens the picker again; cancelling it keeps the photo and the fabs.
        tapFab(view(activity, 2, R.id.photo_retake_fab));
        // The picker starts after the tap, so the test polls until an activity for result has been
        // recorded before taking it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Cancelling sends no data back, with a null intent.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, photo.getVisibility());

        tapFab(view(activity, 2, R.id.photo_done_fab));
        // Done moves the pager on to page 3, the download page.
        waitFor(() -> activity.viewPager.getCurrentItem() == 3);
    }

    @Test
    public void aTemplateWithoutCropRatioNeedsNoPhoto() {
        MainActivity activity = startMainWithTemplates();
        selectTemplate(activity, 3);
        activity.viewPager.setCurrentItem(2);
        View done = view(activity, 2, R.id.photo_done_fab);
        // The done button only shows after the page has looked at the selected template, so the
        // test polls for it.
        waitFor(() -> done.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(activity, 2, R.id.selectPhoto_fab).getVisibility());
        assertEquals(activity.getString(R.string.photo_select_template_first),
                ((TextView) view(activity, 2, R.id.message_textView)).getText().toString());
        // A message that comes with an icon shows it.
        ((PhotoFragment) page(activity, 2)).showMessage(R.string.photo_select_template_first, R.drawable.ic_error);
        // The icon view is shown only when a drawable is passed with the message.
        assertTrue(view(activity, 2, R.id.message_imageView).isShown());
    }
}
