/*
 * Event bundling a request type, a file and a DownloadRequest. Because the Lombok constructor is
 * package-private, other packages create it through builder(). @Data supplies getters, setters,
 * equals, hashCode and toString over these three fields, so instances stay mutable.
 */
package de.minenor.picallycalendar.events;

import de.minenor.picallycalendar.base.BaseEvent;
import de.minenor.picallycalendar.model.DownloadRequest;
import de.minenor.picallycalendar.model.RequestType;

import java.io.File;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class DoDownloadEvent extends BaseEvent {

    private RequestType requestType;
    private File file;
    private DownloadRequest downloadRequest;

    public static DoDownloadEvent$DoDownloadEventBuilder builder() {
        return new DoDownloadEvent$DoDownloadEventBuilder();
    }
}
