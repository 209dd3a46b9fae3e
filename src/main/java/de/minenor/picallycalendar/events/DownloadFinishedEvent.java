/*
 * Event pairing a request type and file with a DownloadResponse. builder() is how other packages
 * create it, because the generated constructor is package-private. @Data gives it accessors and
 * field-based equals, hashCode and toString.
 */
package de.minenor.picallycalendar.events;

import de.minenor.picallycalendar.base.BaseEvent;
import de.minenor.picallycalendar.model.DownloadResponse;
import de.minenor.picallycalendar.model.RequestType;

import java.io.File;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class DownloadFinishedEvent extends BaseEvent {

    private RequestType requestType;
    private File file;
    private DownloadResponse downloadResponse;

    public static DownloadFinishedEvent$DownloadFinishedEventBuilder builder() {
        return new DownloadFinishedEvent$DownloadFinishedEventBuilder();
    }
}
