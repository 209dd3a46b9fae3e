/*
 * Holds one RequestType and turns it into a RequestStateUpdatedEvent. The setter returns the
 * builder for chaining, and build() forwards the current value unchecked, so null results when the
 * setter was never called.
 */
package de.minenor.picallycalendar.events;

import de.minenor.picallycalendar.model.RequestType;

public class RequestStateUpdatedEvent$RequestStateUpdatedEventBuilder {
    private RequestType requestType;

    /**
     * Package-private; outside this package a builder comes only from
     * RequestStateUpdatedEvent.builder().
     */
    RequestStateUpdatedEvent$RequestStateUpdatedEventBuilder() {
    }

    public RequestStateUpdatedEvent build() {
        return new RequestStateUpdatedEvent(this.requestType);
    }

    public RequestStateUpdatedEvent$RequestStateUpdatedEventBuilder requestType(RequestType requestType) {
        this.requestType = requestType;
        return this;
    }

    public String toString() {
        return "RequestStateUpdatedEvent.RequestStateUpdatedEventBuilder(requestType=" + this.requestType + ")";
    }
}
