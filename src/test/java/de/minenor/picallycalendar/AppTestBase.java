package de.minenor.picallycalendar;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.squareup.picasso.Picasso;

import de.minenor.picallycalendar.manager.PhotoDownloadManager;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import photoservice.PhotoService;
import unnamed.ServiceFactory;

/**
 * Runs the app under Robolectric against the photo-service replacement, started once on loopback;
 * clears the static state (event bus, REST service, Picasso) that a test leaves behind.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private static PhotoService photoService;

    protected static synchronized PhotoService photoService() throws IOException {
        if (photoService == null) {
            photoService = PhotoService.start(0);
            System.setProperty("picallycalendar.service.url", photoService.url());
        }
        return photoService;
    }

    protected AppTestBase() {
        try {
            photoService();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper, its clock moving on, until the condition holds.
     */
    protected static void waitFor(BooleanSupplier condition) {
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
        idle(0);
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @After
    public void clearStaticState() throws ReflectiveOperationException {
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(ServiceFactory.class, "service", null);
        setStatic(Picasso.class, "singleton", null);
        PhotoDownloadManager.getPendingImages().clear();
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws ReflectiveOperationException {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
