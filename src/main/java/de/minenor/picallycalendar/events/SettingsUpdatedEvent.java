/*
 * BaseEvent carrying a Settings object; Lombok generates a builder, accessors, and equals/hashCode
 * over settings alone, skipping BaseEvent state.
 */
package de.minenor.picallycalendar.events;

import de.minenor.picallycalendar.base.BaseEvent;
import de.minenor.picallycalendar.model.Settings;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@Builder
@EqualsAndHashCode(callSuper = false)
@ToString
public class SettingsUpdatedEvent extends BaseEvent {
    private Settings settings;
}
