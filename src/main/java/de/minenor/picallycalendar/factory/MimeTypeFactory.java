/*
 * Maps the text after a URL's last dot to a MIME type through the platform MimeTypeMap.
 */
package de.minenor.picallycalendar.factory;

import android.webkit.MimeTypeMap;

public class MimeTypeFactory {

    public String getFileType(String url) {
        String extension = null;
        int i = url.lastIndexOf(".");
        if (i != -1) {
            // For example, "a/b.pdf" gives "pdf". With no dot in the URL, extension stays null.
            extension = url.substring(i + 1);
        }
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        return mime.getMimeTypeFromExtension(extension);
    }
}
