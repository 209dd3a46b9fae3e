/*
 * Accumulates a request type, a file and a DownloadRequest through setters that each return the
 * builder, then passes them to DoDownloadEvent's package-private constructor. Setters may be
 * called in any order or repeatedly; the last value wins, and any field never set stays null.
 */
package de.minenor.picallycalendar.events;

import de.minenor.picallycalendar.model.DownloadRequest;
import de.minenor.picallycalendar.model.RequestType;

import java.io.File;

public class DoDownloadEvent$DoDownloadEventBuilder {
    private RequestType requestType;
    private File file;
    private DownloadRequest downloadRequest;

    DoDownloadEvent$DoDownloadEventBuilder() {
    }

    public DoDownloadEvent build() {
        // Arguments follow the event's field declaration order, which Lombok's all-args
        // constructor mirrors, so reordering fields there must be matched here; each call yields a
        // new event, so one builder can build several.
        return new DoDownloadEvent(this.requestType, this.file, this.downloadRequest);
    }

    public DoDownloadEvent$DoDownloadEventBuilder downloadRequest(DownloadRequest downloadRequest) {
        this.downloadRequest = downloadRequest;
        return this;
    }

    public DoDownloadEvent$DoDownloadEventBuilder file(File file) {
        this.file = file;
        return this;
    }

    public DoDownloadEvent$DoDownloadEventBuilder requestType(RequestType requestType) {
        this.requestType = requestType;
        return this;
    }

    public String toString() {
        return "DoDownloadEvent.DoDownloadEventBuilder(requestType=" + this.requestType + ", file=" + this.file + ", downloadRequest=" + this.downloadRequest + ")";
    }
}
