package de.minenor.picallycalendar;

import android.support.v4.content.FileProvider;

/**
 * Hands the saved calendar PDF to other apps; the paths are in res/xml/file_paths.xml.
 */
public class CustomFileProvider extends FileProvider {

    /**
     * The authority the manifest declares for this provider.
     */
    public static String getAuthority() {
        return "de.minenor.picallycalendar.fileprovider";
    }
}
