package de.minenor.picallycalendar.model;

/**
 * Distinguishes settings requests, preview downloads and full downloads.
 */
public enum RequestType {
    SETTINGS,
    DOWNLOAD_PREVIEW,
    DOWNLOAD,
}
