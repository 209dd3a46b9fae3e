/*
 * A lazily created singleton that hands out the target File for a generated PDF. Previews reuse
 * one fixed name in the app cache directory. A full download gets a timestamped name in the public
 * Downloads directory. Only the download branch sets currentFile, so getCurrentFile returns the
 * last download target, or null before any download.
 */
package de.minenor.picallycalendar.factory;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ResultFileFactory {

    private static ResultFileFactory instance;
    private File currentFile;

    public static ResultFileFactory getInstance() {
        if (instance == null) {
            instance = new ResultFileFactory();
        }
        return instance;
    }

    private ResultFileFactory(){

    }

    public File getCurrentFile() {
        return currentFile;
    }

    public File getFile(boolean isPreview, Context context) {
        File file;
        if (isPreview) {
            File dir = context.getCacheDir();
            // Every preview maps to this same file name, so each new preview replaces the previous
            // one.
            file = new File(dir, "PicallyCalendar.pdf");
        } else {
            // The timestamp has one-second resolution, so two downloads started within the same
            // second get the same name.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy_HH.mm.ss", Locale.getDefault());
            String currentTime = sdf.format(new Date(System.currentTimeMillis()));
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            currentFile = new File(dir, "PicallyCalendar_" + currentTime + ".pdf");
            file = currentFile;
        }
        return file;
    }
}
