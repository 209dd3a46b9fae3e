/*
 * Holds one DownloadState and turns it into a DownloadStateUpdatedEvent. The chained setter
 * returns the builder, and build() forwards the current value unchecked, so an event built before
 * the setter is called carries null.
 */
package de.minenor.picallycalendar.events;

import de.minenor.picallycalendar.model.DownloadState;

public class DownloadStateUpdatedEvent$DownloadStateUpdatedEventBuilder {
    private DownloadState downloadState;

    /**
     * Package-private; outside this package a builder comes only from
     * DownloadStateUpdatedEvent.builder().
     */
    DownloadStateUpdatedEvent$DownloadStateUpdatedEventBuilder() {
    }

    public DownloadStateUpdatedEvent build() {
        return new DownloadStateUpdatedEvent(this.downloadState);
    }

    public DownloadStateUpdatedEvent$DownloadStateUpdatedEventBuilder downloadState(DownloadState downloadState) {
        this.downloadState = downloadState;
        return this;
    }

    public String toString() {
        return "DownloadStateUpdatedEvent.DownloadStateUpdatedEventBuilder(downloadState=" + this.downloadState + ")";
    }
}
