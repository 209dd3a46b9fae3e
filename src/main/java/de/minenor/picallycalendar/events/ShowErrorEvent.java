/*
 * Error event bundling a RequestType, a Throwable and a message string; builder fields left unset
 * stay null, and equality compares all three.
 */
package de.minenor.picallycalendar.events;

import de.minenor.picallycalendar.base.BaseEvent;
import de.minenor.picallycalendar.model.RequestType;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@Builder
@EqualsAndHashCode(callSuper = false)
@ToString
public class ShowErrorEvent extends BaseEvent {
    private RequestType requestType;
    private Throwable throwable;
    private String errorMessage;
}
