/*
 * Event carrying a Fragment subclass. Lombok's @Data adds accessors, equals, hashCode and toString
 * over that one field, and the all-args constructor is package-private, so other packages create
 * instances through builder().
 */
package de.minenor.picallycalendar.events;

import android.support.v4.app.Fragment;

import de.minenor.picallycalendar.base.BaseEvent;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class CheckPermissionsEvent extends BaseEvent {

    private Class<? extends Fragment> fragmentClass;

    public static CheckPermissionsEvent$CheckPermissionsEventBuilder builder() {
        return new CheckPermissionsEvent$CheckPermissionsEventBuilder();
    }
}
