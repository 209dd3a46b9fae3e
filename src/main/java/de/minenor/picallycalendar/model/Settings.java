/*
 * Gson-read settings: a template list plus font and language maps, the latter read from the
 * "langs" key.
 */
package de.minenor.picallycalendar.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class Settings {
    private List<Template> templates;
    private Map<String, String> fonts;
    @SerializedName("langs")
    private Map<String, String> languages;
}
