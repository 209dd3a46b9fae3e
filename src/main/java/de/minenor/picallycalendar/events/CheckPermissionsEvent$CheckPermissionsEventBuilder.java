/*
 * Collects a Fragment subclass through a chained setter and hands it to CheckPermissionsEvent's
 * package-private constructor; build() passes whatever was set, so an unset field reaches the
 * event as null.
 */
package de.minenor.picallycalendar.events;

import android.support.v4.app.Fragment;

public class CheckPermissionsEvent$CheckPermissionsEventBuilder {
    private Class<? extends Fragment> fragmentClass;

    /**
     * Package-private, so code outside this package gets a builder only through
     * CheckPermissionsEvent.builder().
     */
    CheckPermissionsEvent$CheckPermissionsEventBuilder() {
    }

    public CheckPermissionsEvent build() {
        return new CheckPermissionsEvent(this.fragmentClass);
    }

    public CheckPermissionsEvent$CheckPermissionsEventBuilder fragmentClass(Class<? extends Fragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
        return this;
    }

    public String toString() {
        return "CheckPermissionsEvent.CheckPermissionsEventBuilder(fragmentClass=" + this.fragmentClass + ")";
    }
}
