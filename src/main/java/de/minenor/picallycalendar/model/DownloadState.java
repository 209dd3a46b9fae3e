/*
 * Progress states for preview and full downloads. Only the preview has a failed state.
 */
package de.minenor.picallycalendar.model;

public enum DownloadState {
    IDLE, DOWNLOADING_PREVIEW, DOWNLOAD_PREVIEW_DONE, DOWNLOADING, DOWNLOAD_DONE,
    DOWNLOAD_PREVIEW_FAILED
}
