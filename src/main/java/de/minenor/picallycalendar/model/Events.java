package de.minenor.picallycalendar.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson maps the JSON values "0" and "1" to these two constants.
 */
public enum Events {
    @SerializedName("0")
    DOES_NOT_HAVE_EVENTS,
    @SerializedName("1")
    HAS_EVENTS
}
