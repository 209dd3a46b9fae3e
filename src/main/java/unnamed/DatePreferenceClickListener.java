/*
 * Opens a date picker when the date preference is clicked, preselected with the year, month and
 * day captured when this listener was built. Weekly templates get a full day picker; other
 * calendar types get a month or year picker handled by the month listeners.
 */
package unnamed;

import android.support.v7.preference.Preference;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.monthpicker.MonthPicker;
import com.monthpicker.PickerType;

import de.minenor.picallycalendar.model.CalendarType;

final class DatePreferenceClickListener implements Preference.OnPreferenceClickListener
{
    final SettingsPresenter presenter;
    final int year;
    final int month;
    final int day;

    DatePreferenceClickListener(SettingsPresenter
                                        settingsPresenter,
                                int initYear, int initMonth, int initDay)
    {
        presenter = settingsPresenter;
        year = initYear;
        month = initMonth;
        day = initDay;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference)
    {
        // Needs a selected weekly template; with no template the month picker runs, matching
        // getCalendarType's monthly default.
        if(presenter.getSelectedTemplate() != null &&
                presenter.getSelectedTemplate().getType() ==
                        CalendarType.WEEKLY)
        {
            new CalendarDatePickerDialogFragment()
                    .setOnDateSetListener(new DatePickedListener
                            (presenter, preference))
                    .setPreselectedDate(year, month, day)
                    .show(((SettingsView) presenter.getView()).getFragmentManager(),
                            CalendarDatePickerDialogFragment.class.getName());
        }
        else
        {
            // Yearly calendars pick only a year; every other type picks a month.
            new MonthPicker(presenter.getContext(), presenter.getCalendarType() ==
                    CalendarType.YEARLY ? PickerType.YEAR :
                    PickerType.MONTH,
                    year, month)
                    .setPositiveButton(new MonthPickedListener(presenter, day,
                            preference))
                    .setNegativeButton(new MonthCancelListener(presenter))
                    .show();
        }

        // Returning false reports the click as unhandled to the preference framework; the dialog
        // is already showing.
        return false;
    }
}
