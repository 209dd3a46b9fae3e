/*
 * Event wrapping a single RequestType. Lombok generates accessors, equals, hashCode and toString,
 * and keeps the all-args constructor package-private, so other packages create it through
 * builder().
 */
package de.minenor.picallycalendar.events;

import de.minenor.picallycalendar.base.BaseEvent;
import de.minenor.picallycalendar.model.RequestType;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class RequestStateUpdatedEvent extends BaseEvent {

    private RequestType requestType;

    public static RequestStateUpdatedEvent$RequestStateUpdatedEventBuilder builder() {
        return new RequestStateUpdatedEvent$RequestStateUpdatedEventBuilder();
    }
}
