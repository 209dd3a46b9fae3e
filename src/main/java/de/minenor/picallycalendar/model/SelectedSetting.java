/*
 * A Lombok data class for the chosen font, language, date and week type. Gson reads and writes
 * weekType under the JSON name "start_sunday".
 */
package de.minenor.picallycalendar.model;

import com.google.gson.annotations.SerializedName;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class SelectedSetting {

    private String font;
    private String language;
    private int year;
    /**
     * DefaultSettingsFactory fills this from Calendar.MONTH, so the value is zero-based.
     */
    private int month;
    private int day;

    @SerializedName("start_sunday")
    private WeekType weekType;

    public static SelectedSetting$SelectedSettingBuilder builder() {
        return new SelectedSetting$SelectedSettingBuilder();
    }
}
