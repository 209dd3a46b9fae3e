/*
 * Event wrapping a single DownloadState. Lombok generates its accessors, equals, hashCode and
 * toString, and keeps the all-args constructor package-private, so other packages create it
 * through builder().
 */
package de.minenor.picallycalendar.events;

import de.minenor.picallycalendar.base.BaseEvent;
import de.minenor.picallycalendar.model.DownloadState;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class DownloadStateUpdatedEvent extends BaseEvent {

    private DownloadState downloadState;

    public static DownloadStateUpdatedEvent$DownloadStateUpdatedEventBuilder builder() {
        return new DownloadStateUpdatedEvent$DownloadStateUpdatedEventBuilder();
    }
}
