/*
 * BaseEvent carrying a SelectedSetting and a Class value; Lombok adds a builder, accessors, and
 * equality over these two fields only.
 */
package de.minenor.picallycalendar.events;

import de.minenor.picallycalendar.base.BaseEvent;
import de.minenor.picallycalendar.model.SelectedSetting;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@Builder
@EqualsAndHashCode(callSuper = false)
@ToString
public class SelectedSettingUpdatedEvent extends BaseEvent {
    private SelectedSetting selectedSetting;
    /**
     * Raw type, so any Class value is accepted without generic checks.
     */
    private Class clas;
}
