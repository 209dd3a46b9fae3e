/*
 * Builds the starting SelectedSetting from the options a Settings object offers: the first font
 * key, a language key that matches the device locale, today's date and Monday as the week start.
 * getLanguage falls back to getFirstKey, so both results depend on the key order of the maps
 * passed in.
 */
package de.minenor.picallycalendar.factory;

import de.minenor.picallycalendar.model.SelectedSetting;
import de.minenor.picallycalendar.model.Settings;
import de.minenor.picallycalendar.model.WeekType;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class DefaultSettingsFactory {

    public SelectedSetting getDefaultSettings(Settings settings) {
        SelectedSetting selectedSetting = SelectedSetting.builder().build();
        selectedSetting.setFont(getFirstKey(settings.getFonts()));
        selectedSetting.setLanguage(getLanguage(settings.getLanguages()));
        selectedSetting.setYear(Calendar.getInstance().get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so January is stored as 0. Each field reads its own fresh
        // Calendar instance.
        selectedSetting.setMonth(Calendar.getInstance().get(Calendar.MONTH));
        selectedSetting.setDay(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        selectedSetting.setWeekType(WeekType.START_MONDAY);
        return selectedSetting;
    }

    private String getLanguage(Map<String, String> languages) {
        for (String key : languages.keySet()) {
            // This is a prefix match. With device language "de", a key such as "de_DE" or "de"
            // matches, and the first match in key-set order wins.
            if (key.startsWith(Locale.getDefault().getLanguage())) {
                return key;
            }
        }
        return getFirstKey(languages);
    }

    private String getFirstKey(Map<String, String> map) {
        Iterator<String> iterator = map.keySet().iterator();
        // An empty map yields null rather than an exception.
        return iterator.hasNext() ? iterator.next() : null;
    }
}
