/*
 * Robolectric tests that drive the settings page, page 1 of the pager, through its preferences and
 * check the outcome in three places: the sticky SelectedSettingUpdatedEvent, the preference
 * summaries and the default shared preferences. The date preference opens a different picker for
 * each template type: month and year for template 1, a year wheel for template 4 and a day picker
 * for template 6. The helpers look up a preference by the string resource of its key, read the
 * latest selection, and reach the wheels of the picker dialog.
 */
package de.minenor.picallycalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;

import de.minenor.picallycalendar.events.SelectedSettingUpdatedEvent;
import de.minenor.picallycalendar.model.SelectedSetting;
import de.minenor.picallycalendar.model.WeekType;
import de.minenor.picallycalendar.settings.SettingsFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class SettingsPageTest extends AppTestBase {

    private static Preference preference(MainActivity activity, int key) {
        // The key argument is a string resource id, turned into the key text before the lookup.
        return ((SettingsFragment) page(activity, 1)).findPreference(activity.getString(key));
    }

    private static SelectedSetting selected() {
        // Only valid once a selection has been posted sticky; the tests call it after selecting a
        // template.
        return EventBus.getDefault().getStickyEvent(SelectedSettingUpdatedEvent.class).getSelectedSetting();
    }

    private static ViewGroup monthPickerWheels() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // appcompat places a dialog's custom view inside R.id.custom, and the wheel row is its
        // first child.
        return (ViewGroup) ((ViewGroup) dialog.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0);
    }

    @Test
    public void fontLanguageStartMonthAndWeekStartAreChosenKeptAndPosted() {
        MainActivity activity = startMainWithTemplates();
        selectTemplate(activity, 1);
        ListPreference font = (ListPreference) preference(activity, R.string.pref_key_font);
        assertEquals(3, font.getEntries().length);
        // callChangeListener simulates a choice without opening the list dialog, so only the
        // fragment's listener acts on it.
        font.callChangeListener("courier");
        preference(activity, R.string.pref_key_language).callChangeListener("de");

        preference(activity, R.string.pref_key_date).performClick();
        // With the month wheel first, the value 5 set next is 0-based, so it means June.
        ViewGroup wheels = monthPickerWheels();
        ((NumberPicker) wheels.getChildAt(0)).setValue(5);
        ((NumberPicker) wheels.getChildAt(1)).setValue(2027);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);

        CheckBoxPreference weekStart = (CheckBoxPreference) preference(activity, R.string.pref_key_week_start);
        // A click toggles the checkbox; checked is expected to mean START_SUNDAY.
        weekStart.performClick();

        SelectedSetting setting = selected();
        assertEquals("courier", setting.getFont());
        assertEquals("de", setting.getLanguage());
        // The month stays 0-based in the setting while the summary reads "June 2027".
        assertEquals(5, setting.getMonth());
        assertEquals(2027, setting.getYear());
        assertEquals(WeekType.START_SUNDAY, setting.getWeekType());
        assertEquals("Courier", font.getSummary().toString());
        assertEquals("June 2027", preference(activity, R.string.pref_key_date).getSummary().toString());
        // The font choice must also be stored under the font key in the default shared
        // preferences.
        assertEquals("courier", PreferenceManager.getDefaultSharedPreferences(activity).getString(activity.getString(R.string.pref_key_font), null));

        tapFab(activity.findViewById(R.id.fabSettingsLoad));
        // The load button moves the pager on to the photo page.
        waitFor(() -> activity.viewPager.getCurrentItem() == 2);
    }

    @Test
    public void weeklyTemplatesPickADay() {
        MainActivity activity = startMainWithTemplates();
        selectTemplate(activity, 6);
        preference(activity, R.string.pref_key_date).performClick();
        idle(0);
        // A weekly template gets the day picker, found by its class name as the fragment tag,
        // instead of the month wheels.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(CalendarDatePickerDialogFragment.class.getName()));
    }

    @Test
    public void yearlyTemplatesPickAYear() {
        MainActivity activity = startMainWithTemplates();
        selectTemplate(activity, 4);
        preference(activity, R.string.pref_key_date).performClick();
        ViewGroup wheels = monthPickerWheels();
        // A yearly template shows only the year wheel.
        assertEquals(1, wheels.getChildCount());
        ((NumberPicker) wheels.getChildAt(0)).setValue(2030);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals("2030", preference(activity, R.string.pref_key_date).getSummary().toString());
    }

    @Test
    public void storedChoicesWinOverTheDefaults() {
        // commit() writes synchronously, so the stored font and week start are in place before the
        // activity starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_font", "times").putBoolean("pref_week_start", true).commit();
        MainActivity activity = startMainWithTemplates();
        selectTemplate(activity, 1);
        assertEquals("times", selected().getFont());
        assertEquals(WeekType.START_SUNDAY, selected().getWeekType());
    }
}
