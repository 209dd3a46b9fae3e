/*
 * One photo-service replacement is started on first use and shared by every test in the run. Each
 * test instance points the app at it in its constructor. The helpers drive the UI by tapping views
 * and running the main looper until a condition holds. After each test, the static singletons are
 * reset by reflection so no state carries over.
 */
package de.minenor.picallycalendar;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import de.minenor.picallycalendar.adapter.TemplateAdapter;
import de.minenor.picallycalendar.events.SettingsUpdatedEvent;
import de.minenor.picallycalendar.manager.PhotoDownloadManager;
import de.minenor.picallycalendar.model.Template;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import photoservice.PhotoService;
import unnamed.ServiceFactory;

/**
 * Runs the app under Robolectric against the photo-service replacement, started once on loopback;
 * clears the static state (event bus, REST service, Picasso) that a test leaves behind.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static, so all test classes share one instance; nothing here stops it.
     */
    private static PhotoService photoService;

    protected static synchronized PhotoService photoService() throws IOException {
        if (photoService == null) {
            // Port 0 lets the system pick a free port; url() then gives the real address.
            photoService = PhotoService.start(0);
        }
        return photoService;
    }

    protected AppTestBase() {
        try {
            // JUnit makes a new instance for each test method, so every test begins aimed at the
            // shared service, even when an earlier test redirected the app.
            pointServiceAt(photoService().url());
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The app's next request goes to this URL.
     */
    protected static void pointServiceAt(String url) throws ReflectiveOperationException {
        System.setProperty("picallycalendar.service.url", url);
        setStatic(ServiceFactory.class, "service", null);
    }

    /**
     * Runs the main looper, its clock moving on, until the condition holds.
     */
    protected static void waitFor(BooleanSupplier condition) {
        // The 30-second limit is wall-clock time. Each round moves the looper's clock by 50 ms and
        // sleeps 10 ms, so background threads such as network calls can post their results. A
        // condition that turns true in the third round has moved the clock 150 ms.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            idle(50);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last run picks up tasks that were posted just as the condition became true.
        idle(0);
    }

    protected static void idle(long millis) {
        // Moves the main looper's clock forward by the given time and runs every task due by then;
        // 0 runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static MainActivity startMainWithTemplates() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page 0 is the template grid; its first child means the templates have loaded.
        RecyclerView recycler = view(activity, 0, R.id.recycler_view);
        waitFor(() -> recycler.getChildCount() > 0);
        return activity;
    }

    protected static Fragment page(MainActivity activity, int index) {
        return MainActivity.presenterOf(activity).fragmentList.get(index);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> T view(MainActivity activity, int page, int id) {
        // The page's fragment must already have a view; otherwise getView() is null and this
        // throws.
        return (T) page(activity, page).getView().findViewById(id);
    }

    /**
     * Taps the template's cell in the grid.
     */
    protected static void selectTemplate(MainActivity activity, long id) {
        RecyclerView recycler = view(activity, 0, R.id.recycler_view);
        TemplateAdapter adapter = (TemplateAdapter) recycler.getAdapter();
        Template template = null;
        // Searches the templates in the last sticky settings event. With duplicate ids, the last
        // match wins; with no match, template stays null.
        for (Template each : EventBus.getDefault().getStickyEvent(SettingsUpdatedEvent.class).getSettings().getTemplates()) {
            if (each.getId() == id) {
                template = each;
            }
        }
        int position = TemplateAdapter.getPosition(adapter, template);
        // RecyclerView keeps holders only for rows near the screen, so the grid scrolls before
        // looking one up.
        recycler.scrollToPosition(position);
        waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null);
        recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.clickable).performClick();
        // Selecting a template moves the pager to page 1, so the wait confirms that the tap was
        // handled.
        waitFor(() -> activity.viewPager.getCurrentItem() == 1);
    }

    /**
     * Waits for the fab to have shown, then taps it.
     */
    protected static void tapFab(View fab) {
        // A scale of exactly 1 means the show animation has finished; a click during the animation
        // could be missed.
        waitFor(() -> fab.getVisibility() == View.VISIBLE && fab.getScaleX() == 1f);
        fab.performClick();
    }

    /**
     * Answers the image picker with a new image file, then runs the crop screen it opens.
     */
    protected static void pickAndCropPhoto(MainActivity activity, int width, int height) throws IOException {
        // The picker is opened for a result, so the helper waits until that start is recorded.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // A blank RGB PNG of the requested size serves as the picked photo; it is returned as the
        // picker result's data URI.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle(0);
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // The crop activity is only created; whatever result code and intent it has set by then go
        // back to MainActivity as the crop result.
        CropImageActivity cropActivity = Robolectric.buildActivity(CropImageActivity.class, crop.intent).create().get();
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropActivity).getResultCode(),
                shadowOf(cropActivity).getResultIntent());
        idle(0);
    }

    protected static void grantStoragePermission() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void clearStaticState() throws ReflectiveOperationException {
        // These singletons survive between tests. Clearing the EventBus drops sticky events, and
        // the pending-image list is emptied as well.
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(ServiceFactory.class, "service", null);
        setStatic(Picasso.class, "singleton", null);
        PhotoDownloadManager.getPendingImages().clear();
    }

    /**
     * Writes a private static field by name; a renamed field fails with NoSuchFieldException.
     */
    private static void setStatic(Class<?> cls, String name, Object value) throws ReflectiveOperationException {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
