/*
 * Checks app rules one class at a time against the Robolectric application: how an error becomes a
 * message, the default font and language, how the template grid is laid out, that a reload keeps
 * the user's choice, how crop ratios are parsed, how images are sampled on decode, mime types by
 * extension, and how the print adapter copies a PDF. Most tests call the class under test
 * directly; the reload test goes through the EventBus instead.
 */
package de.minenor.picallycalendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;

import de.minenor.picallycalendar.adapter.CustomPrintDocumentAdapter;
import de.minenor.picallycalendar.adapter.TemplateAdapter;
import de.minenor.picallycalendar.events.SelectedSettingUpdatedEvent;
import de.minenor.picallycalendar.events.SettingsDoLoadEvent;
import de.minenor.picallycalendar.events.SettingsUpdatedEvent;
import de.minenor.picallycalendar.events.ShowErrorEvent;
import de.minenor.picallycalendar.factory.DefaultSettingsFactory;
import de.minenor.picallycalendar.factory.ErrorMessageFactory;
import de.minenor.picallycalendar.factory.MimeTypeFactory;
import de.minenor.picallycalendar.model.AspectRatio;
import de.minenor.picallycalendar.model.CalendarType;
import de.minenor.picallycalendar.model.SelectedSetting;
import de.minenor.picallycalendar.model.Settings;
import de.minenor.picallycalendar.model.Template;
import de.minenor.picallycalendar.utils.BitmapUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RulesTest extends AppTestBase {

    /**
     * Shared by the error-message helper and the file tests, which write into its cache directory.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private String errorMessage(ShowErrorEvent event) {
        return new ErrorMessageFactory().getErrorMessage(context, event);
    }

    @Test
    public void errorMessagesPutConnectivityFirstThenTheServersMessageThenTheThrowables() {
        // An explicit error message wins over the throwable's message "x".
        assertEquals("busy", errorMessage(ShowErrorEvent.builder().errorMessage("busy").throwable(new Exception("x")).build()));
        // With no error message, the throwable's own message is used.
        assertEquals("x", errorMessage(ShowErrorEvent.builder().throwable(new Exception("x")).build()));
        // A socket timeout that has a message gives the fixed socket_exception text, not
        // "timeout".
        assertEquals(context.getString(R.string.socket_exception),
                errorMessage(ShowErrorEvent.builder().throwable(new SocketTimeoutException("timeout")).build()));
        // The same exception without a message gives generic_error instead.
        assertEquals(context.getString(R.string.generic_error),
                errorMessage(ShowErrorEvent.builder().throwable(new SocketTimeoutException()).build()));

        // With no active network, the no_connectivity text is expected even though an error
        // message is set, so connectivity is checked before anything else.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(context.getString(R.string.no_connectivity), errorMessage(ShowErrorEvent.builder().errorMessage("busy").build()));
    }

    @Test
    public void defaultsTakeTheFirstFontTheDevicesLanguageTodayAndMonday() {
        Settings settings = new Settings();
        // LinkedHashMap keeps insertion order, which is what makes "times" the first font.
        Map<String, String> fonts = new LinkedHashMap<>();
        fonts.put("times", "Times");
        fonts.put("courier", "Courier");
        Map<String, String> languages = new LinkedHashMap<>();
        languages.put("en", "English");
        languages.put("de_AT", "Deutsch");
        settings.setFonts(fonts);
        settings.setLanguages(languages);
        // The language of Locale.GERMANY is "de", and the test expects it to match the key "de_AT"
        // even though that key carries a country.
        Locale.setDefault(Locale.GERMANY);
        SelectedSetting defaults = new DefaultSettingsFactory().getDefaultSettings(settings);
        assertEquals("times", defaults.getFont());
        assertEquals("de_AT", defaults.getLanguage());

        // Japanese matches no key, so the language falls back to "en", and with no fonts left the
        // font is null.
        Locale.setDefault(Locale.JAPAN);
        settings.setFonts(new LinkedHashMap<>());
        defaults = new DefaultSettingsFactory().getDefaultSettings(settings);
        assertNull(defaults.getFont());
        assertEquals("en", defaults.getLanguage());
        // Locale.setDefault is global to the JVM, so the locale is set back to US to keep later
        // tests, such as "June 2027" summaries, unaffected.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void theGridStartsEachCalendarTypeOnANewRow() {
        // Ids 0 to 6: index 0 is weekly, 1 to 4 are monthly, 5 and 6 are weekly, so the input is
        // not in section order.
        List<Template> templates = new ArrayList<>();
        for (CalendarType type : new CalendarType[]{CalendarType.WEEKLY, CalendarType.MONTHLY, CalendarType.MONTHLY,
                CalendarType.MONTHLY, CalendarType.MONTHLY, CalendarType.WEEKLY, CalendarType.WEEKLY}) {
            Template template = new Template();
            template.setId(templates.size());
            template.setType(type);
            templates.add(template);
        }
        TemplateAdapter adapter = new TemplateAdapter(context, 100, 3);
        adapter.setItems(templates);
        // monthly: title, 2 fillers, 4 templates, 2 fillers; yearly: title, 2 fillers; weekly: title, 2 fillers, 3 templates
        int[] layouts = new int[adapter.getItemCount()];
        for (int i = 0; i < layouts.length; i++) {
            // 1 marks a template cell; 0 marks a title or a filler.
            layouts[i] = adapter.getItemViewType(i) == R.layout.item_template ? 1 : 0;
        }
        // 18 cells in rows of three: indices 3 to 6 are the four monthly templates, 9 to 11 are
        // the yearly row, which appears with no yearly template, and 15 to 17 are the three weekly
        // templates. Sections come out monthly, yearly, weekly whatever the input order.
        assertArrayEquals(new int[]{0, 0, 0, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1}, layouts);
        // Template 0 is weekly, and 15 is the first weekly template cell.
        assertEquals(15, TemplateAdapter.getPosition(adapter, templates.get(0)));
        Template unknown = new Template();
        unknown.setId(99);
        // An id not in the grid gives 18, the item count, one past the last cell.
        assertEquals(18, TemplateAdapter.getPosition(adapter, unknown));
    }

    @Test
    public void aReloadKeepsTheUsersSelection() {
        SelectedSetting chosen = SelectedSetting.builder().font("courier").language("fr").build();
        // The user's selection is posted sticky before the load, as it would be after the user had
        // chosen.
        EventBus.getDefault().postSticky(SelectedSettingUpdatedEvent.builder().selectedSetting(chosen).build());
        EventBus.getDefault().post(SettingsDoLoadEvent.builder().build());
        waitFor(() -> EventBus.getDefault().getStickyEvent(SettingsUpdatedEvent.class) != null);
        // assertSame requires the very same object, so the load must not replace the selection
        // with new defaults.
        assertSame(chosen, EventBus.getDefault().getStickyEvent(SelectedSettingUpdatedEvent.class).getSelectedSetting());
    }

    @Test
    public void aspectRatiosAreHeightOverWidthAndOnlyWholeNumbersCount() {
        AspectRatio ratio = new AspectRatio("4:3");
        // "4:3" builds to 3/4 = 0.75, height over width, while the X part stays 4.
        assertEquals(0.75f, ratio.build(), 0);
        assertEquals(4f, ratio.getAspectRatioX(), 0);
        ratio = new AspectRatio("4.5:3");
        // "4.5:3" is not made of whole numbers, so both the ratio and X fall back to 1; a null
        // text also gives 1.
        assertEquals(1f, ratio.build(), 0);
        assertEquals(1f, ratio.getAspectRatioX(), 0);
        assertEquals(1f, new AspectRatio(null).build(), 0);
    }

    @Test
    public void photosAreDecodedAtThePowerOfTwoThatKeepsThemAboveTheAskedSize() throws Exception {
        File file = new File(context.getCacheDir(), "big.png");
        ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", file);
        // Asking for 200x150 from 800x600: a sample size of 4 gives 200x150, still at least the
        // asked size, so the width is 200.
        Bitmap quarter = BitmapUtils.decodeSampledBitmapFromFile(file.getPath(), 200, 150);
        assertEquals(200, quarter.getWidth());
        // At 201 wide, a sample size of 4 would give 200, below the ask, so it stops at 2 and
        // gives 400.
        Bitmap half = BitmapUtils.decodeSampledBitmapFromFile(file.getPath(), 201, 150);
        assertEquals(400, half.getWidth());
    }

    @Test
    public void mimeTypesFollowTheExtension() {
        assertEquals("application/pdf", new MimeTypeFactory().getFileType("a/PicallyCalendar_1.pdf"));
        // A name with no extension gives null, not a default type.
        assertNull(new MimeTypeFactory().getFileType("no-extension"));
    }

    @Test
    public void printingCopiesTheFileWholeOrFailsTheJob() throws Exception {
        byte[] bytes = new byte[5000];
        // A fixed seed gives the same 5000 bytes on every run.
        new Random(1).nextBytes(bytes);
        File source = new File(context.getCacheDir(), "calendar.pdf");
        Files.write(source.toPath(), bytes);
        File printed = new File(context.getCacheDir(), "printed.pdf");
        // One-element holders let the anonymous callbacks hand back a result, since locals they
        // capture must be effectively final.
        PageRange[][] written = new PageRange[1][];
        // try-with-resources closes the descriptor before the file is read back.
        try (ParcelFileDescriptor destination = ParcelFileDescriptor.open(printed,
                ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_WRITE_ONLY)) {
            new CustomPrintDocumentAdapter(source).onWrite(new PageRange[]{PageRange.ALL_PAGES}, destination,
                    new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                        @Override
                        public void onWriteFinished(PageRange[] pages) {
                            written[0] = pages;
                        }
                    });
        }
        // The copy must match byte for byte, and the callback must report all pages.
        assertArrayEquals(bytes, Files.readAllBytes(printed.toPath()));
        assertArrayEquals(new PageRange[]{PageRange.ALL_PAGES}, written[0]);

        // A file that is gone fails the print job.
        String[] failed = new String[1];
        // No MODE_CREATE here, since printed.pdf is left from the first half.
        try (ParcelFileDescriptor destination = ParcelFileDescriptor.open(printed, ParcelFileDescriptor.MODE_WRITE_ONLY)) {
            new CustomPrintDocumentAdapter(new File(context.getCacheDir(), "gone.pdf")).onWrite(new PageRange[]{PageRange.ALL_PAGES},
                    destination, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                        @Override
                        public void onWriteFailed(CharSequence error) {
                            failed[0] = error.toString();
                        }
                    });
        }
        // The failure text must name the missing file.
        assertTrue(failed[0].contains("gone.pdf"));
    }
}
