package de.minenor.picallycalendar.model;

import com.google.gson.annotations.SerializedName;

/**
 * Page orientation read by Gson from "P" or "L". getValue returns the same letter as the
 * serialized name.
 */
public enum Orientation {

    @SerializedName("P")
    PORTRAIT("P"),
    @SerializedName("L")
    LANDSCAPE("L");

    private String value;

    Orientation(String i) {
        this.value = i;
    }

    public final String getValue() {
        return value;
    }
}
