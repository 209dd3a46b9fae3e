/*
 * A fluent builder for SelectedSetting. Each setter stores one value and returns the builder, and
 * build passes the six fields to the package-private constructor. DefaultSettingsFactory calls
 * build with nothing set, so every field starts as zero or null until that factory's setters fill
 * it in.
 */
package de.minenor.picallycalendar.model;

public  class SelectedSetting$SelectedSettingBuilder {
    private String font;
    private String language;
    private int year;
    private int month;
    private int day;
    private WeekType weekType;

    SelectedSetting$SelectedSettingBuilder() {
    }

    public SelectedSetting$SelectedSettingBuilder font(String font) {
        this.font = font;
        return this;
    }

    public SelectedSetting$SelectedSettingBuilder language(String language) {
        this.language = language;
        return this;
    }

    public SelectedSetting$SelectedSettingBuilder year(int year) {
        this.year = year;
        return this;
    }

    public SelectedSetting$SelectedSettingBuilder month(int month) {
        this.month = month;
        return this;
    }

    public SelectedSetting$SelectedSettingBuilder day(int day) {
        this.day = day;
        return this;
    }

    public SelectedSetting$SelectedSettingBuilder weekType(WeekType weekType) {
        this.weekType = weekType;
        return this;
    }

    public SelectedSetting build() {
        // The arguments must follow SelectedSetting's field declaration order. The ints year,
        // month and day, or the strings font and language, could be swapped without a compile
        // error.
        return new SelectedSetting(font, language, year, month, day, weekType);
    }

    public String toString() {
        return "SelectedSetting.SelectedSettingBuilder(font=" + this.font + ", language=" + this.language + ", year=" + this.year + ", month=" + this.month + ", day=" + this.day + ", weekType=" + this.weekType + ")";
    }
}
