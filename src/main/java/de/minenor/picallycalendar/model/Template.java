/*
 * Describes one calendar template as read through Gson, with several JSON keys mapped to
 * differently named fields, and orders templates by calendar type alone.
 */
package de.minenor.picallycalendar.model;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class Template implements Comparable<Template>{

    private long id;
    private String name;
    private String title;
    private CalendarType type;
    private Orientation orientation;
    private Headline headline;
    private Events events;
    @SerializedName("seo_desc")
    private String description;
    @SerializedName("crop_aspect_ratio")
    private String cropAspectRatio;
    private String created_at;
    private String updated_at;
    @SerializedName("img_url")
    private String imageUrl;

    @Override
    public int compareTo(@NonNull Template o) {
        // Compares only the enum ordinals of type, so two templates of the same type compare as
        // equal whatever their other fields hold; a null type on either side throws
        // NullPointerException.
        if( type.ordinal() < o.getType().ordinal()) {
            return -1;
        }else if(type.ordinal() > o.getType().ordinal()){
            return 1;
        }else
            return 0;
    }
}
