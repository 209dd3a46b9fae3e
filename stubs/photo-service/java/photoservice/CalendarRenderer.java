// Part of the photo service's replacement (stubs/photo-service): renders one download request
// into a calendar PDF with PDFBox.
package photoservice;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DateFormatSymbols;
import java.util.Base64;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

final class CalendarRenderer {

    private static final float MARGIN = 36;
    private static final Map<String, PDType1Font> FONTS = new HashMap<>();

    static {
        FONTS.put("helvetica", PDType1Font.HELVETICA);
        FONTS.put("times", PDType1Font.TIMES_ROMAN);
        FONTS.put("courier", PDType1Font.COURIER);
    }

    private final JsonObject template;
    private final PDType1Font font;
    private final DateFormatSymbols symbols;
    private final int year;
    private final int month;
    private final int day;
    private final int firstDayOfWeek;
    private final BufferedImage photo;
    private final float aspectRatio;
    private PDDocument document;
    private PDImageXObject photoImage;

    /**
     * Reads and checks the request's parts; a missing or wrong one is a BadRequest.
     */
    CalendarRenderer(JsonObject template, Map<String, String> parts) throws IOException {
        this.template = template;
        font = FONTS.get(require(parts, "font"));
        if (font == null) {
            throw new PhotoService.BadRequest("unknown font: " + parts.get("font"));
        }
        symbols = DateFormatSymbols.getInstance(Locale.forLanguageTag(require(parts, "lang")));
        year = number(parts, "year", 1, 9999);
        month = number(parts, "month", 1, 12) - 1;
        day = number(parts, "day", 1, new GregorianCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH));
        firstDayOfWeek = number(parts, "start_sunday", 0, 1) == 1 ? Calendar.SUNDAY : Calendar.MONDAY;
        String ratio = text(template, "crop_aspect_ratio");
        String imageData = require(parts, "img_b64");
        if (ratio.matches("\\d+:\\d+")) {
            String[] sides = ratio.split(":");
            aspectRatio = Float.parseFloat(sides[1]) / Float.parseFloat(sides[0]);
            // The app's Base64 breaks lines, which the MIME decoder skips.
            photo = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(imageData)));
            if (photo == null) {
                throw new PhotoService.BadRequest("the photo does not decode");
            }
        } else {
            aspectRatio = 0;
            photo = null;
        }
    }

    static String require(Map<String, String> parts, String name) {
        String value = parts.get(name);
        if (value == null) {
            throw new PhotoService.BadRequest("missing part: " + name);
        }
        return value.trim();
    }

    private static int number(Map<String, String> parts, String name, int min, int max) {
        try {
            int value = Integer.parseInt(require(parts, name));
            if (value >= min && value <= max) {
                return value;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new PhotoService.BadRequest("bad " + name + ": " + parts.get(name));
    }

    private static String text(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    byte[] render() throws IOException {
        try (PDDocument document = new PDDocument()) {
            this.document = document;
            if (photo != null) {
                photoImage = LosslessFactory.createFromImage(document, photo);
            }
            String type = text(template, "type");
            if (type.equals("YEARLY")) {
                yearPage();
            } else if (type.equals("WEEKLY")) {
                Calendar week = new GregorianCalendar(year, month, day);
                // Back to the week's first day.
                while (week.get(Calendar.DAY_OF_WEEK) != firstDayOfWeek) {
                    week.add(Calendar.DAY_OF_MONTH, -1);
                }
                for (int i = 0; i < 52; i++, week.add(Calendar.DAY_OF_MONTH, 7)) {
                    weekPage((Calendar) week.clone());
                }
            } else {
                Calendar first = new GregorianCalendar(year, month, 1);
                for (int i = 0; i < 12; i++, first.add(Calendar.MONTH, 1)) {
                    monthPage(first.get(Calendar.YEAR), first.get(Calendar.MONTH));
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document.save(out);
            return out.toByteArray();
        }
    }

    private void monthPage(int pageYear, int pageMonth) throws IOException {
        try (PDPageContentStream content = newPage()) {
            float top = photoTop(content);
            drawMonth(content, MARGIN, MARGIN, pageWidth() - 2 * MARGIN, top - MARGIN, pageYear, pageMonth, 14,
                    symbols.getMonths()[pageMonth] + " " + pageYear);
        }
    }

    private void yearPage() throws IOException {
        try (PDPageContentStream content = newPage()) {
            float top = photoTop(content);
            text(content, 24, MARGIN, top - 24, String.valueOf(year));
            top -= 36;
            int columns = landscape() ? 4 : 3;
            int rows = 12 / columns;
            float width = (pageWidth() - 2 * MARGIN) / columns;
            float height = (top - MARGIN) / rows;
            for (int i = 0; i < 12; i++) {
                drawMonth(content, MARGIN + (i % columns) * width, top - (i / columns + 1) * height,
                        width - 8, height - 4, year, i, 7, symbols.getMonths()[i]);
            }
        }
    }

    private void weekPage(Calendar date) throws IOException {
        try (PDPageContentStream content = newPage()) {
            float top = photoTop(content);
            float row = Math.min(48, (top - MARGIN - 30) / 7);
            text(content, 18, MARGIN, top - 18, date.get(Calendar.DAY_OF_MONTH) + " "
                    + symbols.getMonths()[date.get(Calendar.MONTH)] + " " + date.get(Calendar.YEAR));
            for (int i = 0; i < 7; i++, date.add(Calendar.DAY_OF_MONTH, 1)) {
                text(content, Math.min(14, row * 0.6f), MARGIN, top - 30 - (i + 1) * row,
                        symbols.getWeekdays()[date.get(Calendar.DAY_OF_WEEK)] + " " + date.get(Calendar.DAY_OF_MONTH)
                                + " " + symbols.getMonths()[date.get(Calendar.MONTH)]);
            }
        }
    }

    /**
     * A month grid in the box (x, y, width, height): the title, the weekday names from the week's
     * first day, then the days in their columns.
     */
    private void drawMonth(PDPageContentStream content, float x, float y, float width, float height,
                           int gridYear, int gridMonth, float size, String title) throws IOException {
        float column = width / 7;
        float row = Math.min(height / 8, size * 2.2f);
        float top = y + height;
        text(content, size * 1.4f, x, top - size * 1.4f, title);
        String[] weekdays = symbols.getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            text(content, size, x + i * column, top - 2 * row, weekdays[(firstDayOfWeek - 1 + i) % 7 + 1]);
        }
        Calendar date = new GregorianCalendar(gridYear, gridMonth, 1);
        int line = 3;
        while (date.get(Calendar.MONTH) == gridMonth) {
            int col = (date.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
            text(content, size, x + col * column, top - line * row, String.valueOf(date.get(Calendar.DAY_OF_MONTH)));
            if (col == 6) {
                line++;
            }
            date.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private PDPageContentStream newPage() throws IOException {
        PDRectangle a4 = PDRectangle.A4;
        PDPage page = new PDPage(landscape() ? new PDRectangle(a4.getHeight(), a4.getWidth()) : a4);
        document.addPage(page);
        return new PDPageContentStream(document, page);
    }

    /**
     * Draws the photo at the top of the page in the template's ratio, centred; returns where the
     * calendar below it starts.
     */
    private float photoTop(PDPageContentStream content) throws IOException {
        float top = pageHeight() - MARGIN;
        if (photoImage == null) {
            return top;
        }
        float width = pageWidth() - 2 * MARGIN;
        float height = width * aspectRatio;
        float maxHeight = (pageHeight() - 2 * MARGIN) * 0.55f;
        if (height > maxHeight) {
            height = maxHeight;
            width = height / aspectRatio;
        }
        content.drawImage(photoImage, (pageWidth() - width) / 2, top - height, width, height);
        return top - height - 12;
    }

    private void text(PDPageContentStream content, float size, float x, float y, String text) throws IOException {
        content.beginText();
        content.setFont(font, size);
        content.newLineAtOffset(x, y);
        content.showText(text);
        content.endText();
    }

    private boolean landscape() {
        return text(template, "orientation").equals("L");
    }

    private float pageWidth() {
        return document.getPage(document.getNumberOfPages() - 1).getMediaBox().getWidth();
    }

    private float pageHeight() {
        return document.getPage(document.getNumberOfPages() - 1).getMediaBox().getHeight();
    }
}
