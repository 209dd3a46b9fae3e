/*
 * Covers the Download page, page 3. preview walks from the grid through the photo step until the
 * PDF preview shows, and download taps the download button until the saved file's menu appears.
 * The tests check the preview's content, where and under what name the file is saved, the ads
 * shown, and the share, view and print actions. A last test checks that a failed preview can be
 * retried.
 */
package de.minenor.picallycalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import de.minenor.picallycalendar.factory.ResultFileFactory;

import java.io.File;
import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

public class DownloadPageTest extends AppTestBase {

    /**
     * From the start to the Download page's preview: the template, its photo when it takes one,
     * the default settings.
     */
    private static MainActivity preview(long templateId) throws Exception {
        // Granting the permission up front lets checkPermissions go straight to the presenter,
        // with no dialog.
        grantStoragePermission();
        MainActivity activity = startMainWithTemplates();
        selectTemplate(activity, templateId);
        // Page 2 is the photo step.
        activity.viewPager.setCurrentItem(2);
        // Template 1 takes a photo here, so only it goes through the picker and crop; other ids go
        // straight to the done button.
        if (templateId == 1) {
            tapFab(view(activity, 2, R.id.selectPhoto_fab));
            pickAndCropPhoto(activity, 640, 480);
        }
        // The done button moves on to page 3, where the preview appears.
        tapFab(view(activity, 2, R.id.photo_done_fab));
        View pdf = view(activity, 3, R.id.pdf_view);
        waitFor(() -> pdf.getVisibility() == View.VISIBLE);
        return activity;
    }

    private static File download(MainActivity activity) {
        tapFab(view(activity, 3, R.id.fab_download));
        View speedDial = view(activity, 3, R.id.fab_speed_dial);
        waitFor(() -> speedDial.getVisibility() == View.VISIBLE);
        // The speed dial shows once saving is done, and the factory's current file is the file
        // just saved.
        return ResultFileFactory.getInstance().getCurrentFile();
    }

    @Test
    public void thePreviewShowsTheServicesCalendarForTheChoices() throws Exception {
        MainActivity activity = preview(1);
        Calendar now = Calendar.getInstance();
        try (PDDocument pdf = PDDocument.load(ResultFileFactory.getInstance().getFile(true, activity))) {
            // The calendar has twelve pages. The first holds an image object, and the first page's
            // text contains the current month's name followed by the year.
            assertEquals(12, pdf.getNumberOfPages());
            assertTrue(pdf.getPage(0).getResources().getXObjectNames().iterator().hasNext());
            PDFTextStripper text = new PDFTextStripper();
            // Only page 1's text is extracted.
            text.setEndPage(1);
            assertTrue(text.getText(pdf).contains(new DateFormatSymbols().getMonths()[now.get(Calendar.MONTH)] + " " + now.get(Calendar.YEAR)));
        }
    }

    @Test
    public void downloadSavesTheFullCalendarToDownloadsAndOffersToShareIt() throws Exception {
        MainActivity activity = preview(1);
        File saved = download(activity);
        // The file lands directly in the public Downloads folder, not in a subfolder.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), saved.getName()), saved);
        assertTrue(saved.getName().matches("PicallyCalendar_.*\\.pdf"));
        assertEquals("Saved to Downloads/" + saved.getName(), ShadowToast.getTextOfLatestToast());
        // The interstitial shows, and closing it asks for the next one.
        List<String> ads = ShadowLog.getLogsForTag("Ads").stream().map(log -> log.msg).collect(Collectors.toList());
        // The exact order: the request made at start, the ad shown after saving, and a new request
        // once it is closed.
        assertEquals(Arrays.asList("interstitial requested", "interstitial shown", "interstitial requested"), ads);
        try (PDDocument pdf = PDDocument.load(saved)) {
            assertEquals(12, pdf.getNumberOfPages());
            assertTrue(pdf.getPage(0).getResources().getXObjectNames().iterator().hasNext());
        }
    }

    @Test
    public void theSavedCalendarIsSharedViewedOrPrintedFromTheMenu() throws Exception {
        // As on a device, the public Downloads folder lies in the external storage.
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        MainActivity activity = preview(3);
        download(activity);
        // The share, view and print menu opens on its own after the download.
        waitFor(() -> ShadowPopupMenu.getLatestPopupMenu() != null);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        PopupMenu.OnMenuItemClickListener listener = shadowOf(menu).getOnMenuItemClickListener();

        listener.onMenuItemClick(menu.getMenu().findItem(R.id.action_share));
        idle(0);
        // No app can take the share intent here, so the app reports that with a toast.
        assertEquals(activity.getString(R.string.download_no_app), ShadowToast.getTextOfLatestToast());

        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "viewer";
        viewer.activityInfo.name = "Viewer";
        // The viewer is registered for the content URI under the FileProvider authority and its
        // "downloads" path, with the PDF type; only then does the view action start a chooser
        // wrapping ACTION_VIEW.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.parse("content://de.minenor.picallycalendar.fileprovider/downloads/"
                        + ResultFileFactory.getInstance().getCurrentFile().getName()), "application/pdf"), viewer);
        listener.onMenuItemClick(menu.getMenu().findItem(R.id.action_view));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_VIEW, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // Printing hands the file to the system's print manager, which this host leaves empty.
        assertTrue(listener.onMenuItemClick(menu.getMenu().findItem(R.id.action_print)));
    }

    @Test
    public void aFailedPreviewShowsTheErrorAndTheFabTriesAgain() throws Exception {
        grantStoragePermission();
        MainActivity activity = startMainWithTemplates();
        selectTemplate(activity, 3);
        // Nothing listens on port 1 on loopback, so loading the preview fails, and the error
        // message names the address.
        pointServiceAt("http://127.0.0.1:1/api/");
        activity.viewPager.setCurrentItem(3);
        TextView message = view(activity, 3, R.id.message_text_view);
        waitFor(() -> message.isShown() && message.getText().toString().contains("127.0.0.1"));

        // In the error state the download button builds the preview again, now from the working
        // service.
        pointServiceAt(photoService().url());
        tapFab(view(activity, 3, R.id.fab_download));
        View pdf = view(activity, 3, R.id.pdf_view);
        waitFor(() -> pdf.getVisibility() == View.VISIBLE);
    }
}
