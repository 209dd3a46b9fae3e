/*
 * Collects a Fragment subclass through a chained setter and hands it to PermissionGrantedEvent's
 * package-private constructor; build() forwards whatever was set, so an unset field becomes null
 * in the event.
 */
package de.minenor.picallycalendar.events;

import android.support.v4.app.Fragment;

public class PermissionGrantedEvent$PermissionGrantedEventBuilder {
    private Class<? extends Fragment> fragmentClass;

    /**
     * Package-private, so code outside this package gets a builder only through
     * PermissionGrantedEvent.builder().
     */
    PermissionGrantedEvent$PermissionGrantedEventBuilder() {
    }

    public PermissionGrantedEvent build() {
        return new PermissionGrantedEvent(this.fragmentClass);
    }

    public PermissionGrantedEvent$PermissionGrantedEventBuilder fragmentClass(Class<? extends Fragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
        return this;
    }

    public String toString() {
        return "PermissionGrantedEvent.PermissionGrantedEventBuilder(fragmentClass=" + this.fragmentClass + ")";
    }
}
