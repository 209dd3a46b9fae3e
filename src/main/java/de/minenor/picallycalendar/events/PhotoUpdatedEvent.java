/*
 * Event holding one photo path string. @Data generates its accessors, equals, hashCode and
 * toString, and other packages create it through builder().
 */
package de.minenor.picallycalendar.events;

import de.minenor.picallycalendar.base.BaseEvent;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class PhotoUpdatedEvent extends BaseEvent {

    private String photoPath;

    public static PhotoUpdatedEvent$PhotoUpdatedEventBuilder builder() {
        return new PhotoUpdatedEvent$PhotoUpdatedEventBuilder();
    }
}
