/*
 * Collects a Fragment subclass through a chained setter and hands it to PermissionDeniedEvent's
 * package-private constructor; build() forwards whatever was set, so an unset field becomes null
 * in the event.
 */
package de.minenor.picallycalendar.events;

import android.support.v4.app.Fragment;

public class PermissionDeniedEvent$PermissionDeniedEventBuilder {
    private Class<? extends Fragment> fragmentClass;

    /**
     * Package-private, so code outside this package gets a builder only through
     * PermissionDeniedEvent.builder().
     */
    PermissionDeniedEvent$PermissionDeniedEventBuilder() {
    }

    public PermissionDeniedEvent build() {
        return new PermissionDeniedEvent(this.fragmentClass);
    }

    public PermissionDeniedEvent$PermissionDeniedEventBuilder fragmentClass(Class<? extends Fragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
        return this;
    }

    public String toString() {
        return "PermissionDeniedEvent.PermissionDeniedEventBuilder(fragmentClass=" + this.fragmentClass + ")";
    }
}
