/*
 * BaseEvent carrying a Template; Lombok builds it and bases equals/hashCode only on the template
 * field, ignoring any BaseEvent state.
 */
package de.minenor.picallycalendar.events;

import de.minenor.picallycalendar.base.BaseEvent;
import de.minenor.picallycalendar.model.Template;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@Builder
@EqualsAndHashCode(callSuper = false)
@ToString
public class TemplateUpdatedEvent extends BaseEvent {
    private Template template;
}
