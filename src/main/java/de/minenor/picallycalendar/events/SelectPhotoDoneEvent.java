/*
 * Field-less BaseEvent subtype made through Lombok's builder; equality ignores superclass fields,
 * so all instances compare equal.
 */
package de.minenor.picallycalendar.events;

import de.minenor.picallycalendar.base.BaseEvent;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@Builder
@EqualsAndHashCode(callSuper = false)
@ToString
public class SelectPhotoDoneEvent extends BaseEvent {
}
