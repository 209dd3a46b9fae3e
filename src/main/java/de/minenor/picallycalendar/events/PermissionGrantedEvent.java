/*
 * Event carrying a Fragment subclass. Lombok's @Data adds accessors, equals, hashCode and
 * toString, and the package-private all-args constructor means other packages create instances
 * through builder().
 */
package de.minenor.picallycalendar.events;

import android.support.v4.app.Fragment;

import de.minenor.picallycalendar.base.BaseEvent;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class PermissionGrantedEvent extends BaseEvent {

    private Class<? extends Fragment> fragmentClass;

    public static PermissionGrantedEvent$PermissionGrantedEventBuilder builder() {
        return new PermissionGrantedEvent$PermissionGrantedEventBuilder();
    }
}
