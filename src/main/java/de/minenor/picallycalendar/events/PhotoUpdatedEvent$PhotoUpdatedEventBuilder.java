/*
 * Stores a photo path string through a chained setter and wraps it in a PhotoUpdatedEvent. build()
 * does no checking, so a null or empty path passes through unchanged.
 */
package de.minenor.picallycalendar.events;

public class PhotoUpdatedEvent$PhotoUpdatedEventBuilder {
    private String photoPath;

    PhotoUpdatedEvent$PhotoUpdatedEventBuilder() {
    }

    public PhotoUpdatedEvent build() {
        return new PhotoUpdatedEvent(this.photoPath);
    }

    public PhotoUpdatedEvent$PhotoUpdatedEventBuilder photoPath(String photoPath) {
        this.photoPath = photoPath;
        return this;
    }

    public String toString() {
        return "PhotoUpdatedEvent.PhotoUpdatedEventBuilder(photoPath=" + this.photoPath + ")";
    }
}
