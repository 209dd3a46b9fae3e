/*
 * Carries a Fragment class token whose bounded wildcard rejects non-Fragment classes at compile
 * time; Lombok adds a builder, accessors and field-only equality.
 */
package de.minenor.picallycalendar.events;

import android.support.v4.app.Fragment;

import de.minenor.picallycalendar.base.BaseEvent;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@Builder
@EqualsAndHashCode(callSuper = false)
@ToString
public class TabSelectedEvent extends BaseEvent {
    private Class<? extends Fragment> fragmentClass;
}
