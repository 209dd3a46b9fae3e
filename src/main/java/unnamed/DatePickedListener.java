/*
 * Handles a day picked in the calendar date dialog: stores it through the presenter, then rewrites
 * the preference summary as formatted text in the summary font and clears the sticky
 * download-state event.
 */
package unnamed;

import android.support.v7.preference.Preference;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;

import de.minenor.picallycalendar.events.DownloadStateUpdatedEvent;

final class DatePickedListener implements CalendarDatePickerDialogFragment.OnDateSetListener
{
    final SettingsPresenter presenter;
    final Preference preference;

    DatePickedListener(SettingsPresenter settingsPresenter,
                       Preference pref)
    {
        presenter = settingsPresenter;
        preference = pref;
    }

    @Override
    public final void onDateSet(CalendarDatePickerDialogFragment dialog,
                                int year, int monthOfYear, int dayOfMonth)
    {
        // Arguments go in day, month, year order, the reverse of this callback's.
        presenter.saveDate(dayOfMonth, monthOfYear, year);

        String monthName = SettingsPresenter
                .getMonthName(monthOfYear);
        preference.setSummary(presenter.formatDate(year,
                monthName, dayOfMonth));
        presenter.applySummaryFont(preference);
        presenter.removeStickyEvent(DownloadStateUpdatedEvent.class);
    }
}
