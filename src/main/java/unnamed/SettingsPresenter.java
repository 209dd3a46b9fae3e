/*
 * Presents the settings screen: it fills the font, language, date and week-start preferences from
 * the default shared preferences and the current selected setting, and keeps the two in step.
 * Sticky EventBus events delivered on the main thread trigger refresh, which does its work only
 * when both settings and a selected setting exist, and which also reads the preference keys the
 * save methods depend on. Changes are written to shared preferences and then republished as a
 * sticky SelectedSettingUpdatedEvent tagged with this class, which the presenter's own handler
 * ignores. The listener classes call back into saveDate, saveSetting, setWeekStart, formatDate and
 * applySummaryFont.
 */
package unnamed;

import android.graphics.Typeface;
import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.Spanned;

import com.crashlytics.android.Crashlytics;

import de.minenor.picallycalendar.R;
import de.minenor.picallycalendar.base.BasePresenter;
import de.minenor.picallycalendar.base.BaseView;
import de.minenor.picallycalendar.events.SelectedSettingUpdatedEvent;
import de.minenor.picallycalendar.events.SettingsDoLoadEvent;
import de.minenor.picallycalendar.events.SettingsDoneEvent;
import de.minenor.picallycalendar.events.SettingsUpdatedEvent;
import de.minenor.picallycalendar.events.TabSelectedEvent;
import de.minenor.picallycalendar.events.TemplateUpdatedEvent;
import de.minenor.picallycalendar.factory.TypefaceFactory;
import de.minenor.picallycalendar.model.CalendarType;
import de.minenor.picallycalendar.model.SelectedSetting;
import de.minenor.picallycalendar.model.Settings;
import de.minenor.picallycalendar.model.WeekType;
import de.minenor.picallycalendar.view.CustomTypefaceSpan;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsPresenter extends BasePresenter
{
    /**
     * Preference keys read from string resources in refresh; they stay null until refresh has run
     * with data, so saveSetting, saveDate and setWeekStart need that first.
     */
    private String fontKey;
    private String languageKey;
    private String dateKey;
    private String weekStartKey;
    private String yearKey;
    private String monthKey;
    private String dayKey;

    @Override
    public void start(BaseView view)
    {
        super.start((SettingsView) view);

        // Asks for settings to be loaded, then refreshes at once so any data already present fills
        // the screen.
        post(SettingsDoLoadEvent.builder().build());
        refresh();
    }

    /**
     * Sticky subscription: the last posted event of this type is delivered on registration as well
     * as on later posts.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SettingsUpdatedEvent event)
    {
        refresh();

        if(event.getSettings() != null)
        {
            refresh();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SelectedSettingUpdatedEvent event)
    {
        // Events posted by this class are skipped; refresh itself posts one through saveDate, so
        // handling it here would refresh again without end.
        if(event.getSelectedSetting() != null
                && event.getClas() != getClass())
        {
            refresh();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(TemplateUpdatedEvent event)
    {
        refresh();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(TabSelectedEvent event)
    {
        refresh();

        // The fab shows only when the selected tab's fragment class is this view's class.
        if(event.getFragmentClass() == getView().getClass())
        {
            ((SettingsView) getView()).showFab();
        }
        else
        {
            ((SettingsView) getView()).hideFab();
        }
    }

    private void refresh()
    {
        final Settings settings = getSettings();
        final SelectedSetting selectedSetting = getSelectedSetting();

        // Without both objects nothing is set up and the keys keep their earlier values.
        if(settings != null && selectedSetting != null)
        {
            fontKey = getString(R.string.pref_key_font);
            languageKey = getString(R.string.pref_key_language);
            dateKey = getString(R.string.pref_key_date);
            weekStartKey = getString(R.string.pref_key_week_start);
            yearKey = getString(R.string.pref_key_year);
            monthKey = getString(R.string.pref_key_month);
            dayKey = getString(R.string.pref_key_day);

            ((SettingsView) getView()).showItems();

            // A stored font wins over the selected setting's font, which is only the default when
            // nothing is stored.
            String selectedFont = PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getString(fontKey, getSelectedSetting().getFont());

            // When they differ, the stored value is written back and pushed into the selected
            // setting so both agree.
            if(! selectedFont.equals(getSelectedSetting().getFont()))
            {
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString(fontKey, selectedFont)
                        .commit();
                saveSetting(fontKey, selectedFont);
            }

            setupListPreference
                    (
                            settings
                                    .getFonts(),
                            fontKey,
                            selectedFont
                    );


            // Same reconciliation as the font: stored language first, selected setting as
            // fallback.
            String selectedLanguage = PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getString(languageKey, getSelectedSetting().getLanguage());

            if(! selectedLanguage.equals(getSelectedSetting().getLanguage()))
            {
                PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putString(
                        languageKey, selectedLanguage).commit();
                saveSetting(languageKey, selectedLanguage);
            }

            setupListPreference
                    (
                            settings
                                    .getLanguages(),
                            languageKey,
                            selectedLanguage
                    );


            // Each date part falls back to the selected setting on its own, so a stored year can
            // combine with the setting's month.
            int year = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt(yearKey,
                    getSelectedSetting().getYear());
            int month = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt(
                    monthKey, getSelectedSetting().getMonth());
            int day = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt(dayKey,
                    getSelectedSetting().getDay());

            // Writes the date back to both stores, which also posts a selected-setting event this
            // presenter ignores.
            saveDate(day, month, year);

            Preference datePreference = ((SettingsView) getView()).findPreference(dateKey);
            applyTitleFont(datePreference);

            String monthName = getMonthName(month);
            datePreference.setDefaultValue(formatDate(year, monthName, day));
            datePreference.setSummary(formatDate(year, monthName, day));
            applySummaryFont(datePreference);
            // The click listener captures this date; a date picked later is only seen by a
            // listener built in a later refresh.
            datePreference.setOnPreferenceClickListener(new DatePreferenceClickListener(this, year,
                    month, day));

            // True means weeks start on Sunday; the default comes from the selected setting's week
            // type.
            boolean weekStart = PreferenceManager.getDefaultSharedPreferences(getContext())
                    .getBoolean(weekStartKey, getSelectedSetting().getWeekType() == WeekType
                            .START_SUNDAY);

            // Only a stored value that disagrees with the setting is pushed through setWeekStart.
            if(weekStart !=
                    (getSelectedSetting().getWeekType() == WeekType.START_SUNDAY))
            {
                setWeekStart(weekStart);
            }

            CheckBoxPreference weekStartPreference = (CheckBoxPreference) ((SettingsView) getView())
                    .findPreference(weekStartKey);
            weekStartPreference.setDefaultValue(weekStart);
            applyTitleFont(weekStartPreference);
            weekStartPreference.setOnPreferenceChangeListener(new WeekStartChangeListener(this));
        }
    }

    final void postDone()
    {
        post(SettingsDoneEvent.builder().build());
    }

    /**
     * Writes the flag, then sets the week type to Sunday or Monday start and republishes the
     * setting.
     */
    void setWeekStart(boolean isSunday)
    {
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putBoolean(weekStartKey,
                isSunday).commit();
        SelectedSetting selectedSetting = getSelectedSetting();
        selectedSetting.setWeekType(isSunday ? WeekType.START_SUNDAY : WeekType.START_MONDAY);
        postSelectedSetting(selectedSetting);
    }

    /**
     * Commits each key separately, then copies the same values into the selected setting and
     * republishes it. Months are zero-based here, as getMonthName expects.
     */
    void saveDate(int day, int month, int year)
    {
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putInt(yearKey, year)
                .commit();
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putInt(monthKey, month)
                .commit();
        PreferenceManager.getDefaultSharedPreferences(getContext()).edit().putInt(dayKey, day)
                .commit();
        SelectedSetting selectedSetting = getSelectedSetting();
        selectedSetting.setYear(year);
        selectedSetting.setMonth(month);
        selectedSetting.setDay(day);
        postSelectedSetting(selectedSetting);
    }

    /**
     * Builds the summary by calendar type: yearly shows only the year, monthly shows the month
     * name and year, other types put the day in front. The year is not appended when the month
     * name already contains its digits. For example, year 5, name "May" and day 3 give "5" yearly,
     * "May 5" monthly and "3 May 5" otherwise.
     */
    String formatDate(int year, String monthName, int day)
    {
        if(getCalendarType() == CalendarType.YEARLY)
        {
            monthName = String.valueOf(year);
        }
        else if(getCalendarType() == CalendarType.MONTHLY)
        {
            monthName = (monthName.contains(String.valueOf(year)) ? monthName : monthName + " " +
                    year);
        }
        else
        {
            monthName = monthName.contains(String.valueOf(year)) ? day + " " + monthName :  day +
                    " " + monthName + " " + year;
        }
        return monthName;
    }

    private void setupListPreference(Map<String, String> values, final String key, String selected)
    {
        final ListPreference listPreference = (ListPreference) ((SettingsView) getView()).findPreference(key);
        applyTitleFont(listPreference);

        if (listPreference != null)
        {
            // Entries hold display names and entry values the keys, filled in the map's iteration
            // order so both arrays line up by index.
            CharSequence[] entries = new String[values.size()];
            CharSequence[] entryValues = new String[values.size()];

            int i = 0;
            for(Map.Entry<String, String> entry : values.entrySet())
            {
                entries[i] = entry.getValue();
                entryValues[i] = entry.getKey();
                i++;
            }

            // The summary shows the display name for the selected key, or null when the map lacks
            // that key.
            listPreference.setValue(selected);
            listPreference.setDefaultValue(selected);
            listPreference.setSummary(values.get(selected));
            applySummaryFont(listPreference);
            listPreference.setEntries(entries);
            listPreference.setEntryValues(entryValues);
            listPreference.setOnPreferenceChangeListener
                    (
                            new ListPreferenceChangeListener(this, key, values)
                    );
        }
    }

    /**
     * Only the font and language keys change a field; any other key still republishes the setting
     * unchanged.
     */
    final void saveSetting(String key, String value)
    {
        SelectedSetting selectedSetting = getSelectedSetting();

        if(fontKey.equals(key))
        {
            selectedSetting.setFont(value);
        }
        else if(languageKey.equals(key))
        {
            selectedSetting.setLanguage(value);
        }

        postSelectedSetting(selectedSetting);
    }

    /**
     * Falls back to monthly when no template is selected.
     */
    final CalendarType getCalendarType()
    {
        CalendarType calendarType = CalendarType.MONTHLY;

        if(getSelectedTemplate() != null)
        {
            calendarType = getSelectedTemplate().getType();
        }

        return calendarType;
    }

    private void postSelectedSetting(SelectedSetting selectedSetting)
    {
        // Sticky, so subscribers registered later still get the newest setting; tagged with this
        // class so this presenter's own handler skips it.
        postSticky
                (
                        SelectedSettingUpdatedEvent.builder()
                                .clas(getClass())
                                .selectedSetting(selectedSetting)
                                .build()
                );
    }

    /**
     * Wraps the whole title in a span with the factory's typeface for 0; summaries use 1.
     */
    private void applyTitleFont(Preference preference)
    {
        Typeface typeface = new TypefaceFactory().getTypeface(getContext(), 0);
        SpannableString spannableTitle = new SpannableString(preference.getTitle());
        CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan("", typeface);
        spannableTitle.setSpan(typefaceSpan, 0, spannableTitle.length(), Spanned
                .SPAN_INCLUSIVE_INCLUSIVE);
        preference.setTitle(spannableTitle);
    }

    /**
     * Re-spans the current summary, so it has to run after each setSummary.
     */
    void applySummaryFont(Preference preference)
    {
        Typeface typeface = new TypefaceFactory().getTypeface(getContext(), 1);
        SpannableString spannableSummary = new SpannableString(preference.getSummary());
        CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan("", typeface);
        spannableSummary.setSpan(typefaceSpan, 0, spannableSummary.length(), Spanned
                .SPAN_INCLUSIVE_INCLUSIVE);
        preference.setSummary(spannableSummary);
    }

    /**
     * Month names come from the default locale. Valid months are 0 to Calendar.DECEMBER (11); for
     * 12, for example, an exception is logged to Crashlytics and the first month's name is
     * returned instead of throwing.
     */
    static String getMonthName(int month)
    {
        final DateFormatSymbols symbols = new DateFormatSymbols();
        final String[] monthNames = symbols.getMonths();

        if(month >= 0 && month <= Calendar.DECEMBER)
        {
            return monthNames[month];
        }

        Crashlytics.logException(new ArrayIndexOutOfBoundsException(SettingsPresenter.class + " " +
                month));
        return monthNames[0];
    }
}
