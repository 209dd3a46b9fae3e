/*
 * Holds two distinct integer codes; the private constructor prevents instances.
 */
package de.minenor.picallycalendar.utils;

public final class Constants {
    public static final int REQUEST_TAKE_PHOTO = 1;
    public static final int PICK_PHOTO = 2;

    private Constants() {}
}
