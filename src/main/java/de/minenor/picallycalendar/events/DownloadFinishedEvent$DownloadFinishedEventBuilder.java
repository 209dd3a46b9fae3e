/*
 * Gathers the request type, file and DownloadResponse for a DownloadFinishedEvent through setters
 * that return this, so calls chain in any order. A repeated call overwrites the earlier value, and
 * anything left unset is passed on as null.
 */
package de.minenor.picallycalendar.events;

import de.minenor.picallycalendar.model.DownloadResponse;
import de.minenor.picallycalendar.model.RequestType;

import java.io.File;

public class DownloadFinishedEvent$DownloadFinishedEventBuilder {
    private RequestType requestType;
    private File file;
    private DownloadResponse downloadResponse;

    DownloadFinishedEvent$DownloadFinishedEventBuilder() {
    }

    public DownloadFinishedEvent build() {
        // Values go in the order the event declares its fields, which is the parameter order of
        // its package-private all-args constructor. The builder keeps its state, so calling build
        // twice gives two distinct events that are equal under @Data's equals.
        return new DownloadFinishedEvent(this.requestType, this.file, this.downloadResponse);
    }

    public DownloadFinishedEvent$DownloadFinishedEventBuilder downloadResponse(DownloadResponse downloadResponse) {
        this.downloadResponse = downloadResponse;
        return this;
    }

    public DownloadFinishedEvent$DownloadFinishedEventBuilder file(File file) {
        this.file = file;
        return this;
    }

    public DownloadFinishedEvent$DownloadFinishedEventBuilder requestType(RequestType requestType) {
        this.requestType = requestType;
        return this;
    }

    public String toString() {
        return "DownloadFinishedEvent.DownloadFinishedEventBuilder(requestType=" + this.requestType + ", file=" + this.file + ", downloadResponse=" + this.downloadResponse + ")";
    }
}
