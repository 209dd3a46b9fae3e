/*
 * Handles a month or year chosen in the month picker: saves it with the day kept from the click
 * listener, then updates the date preference summary and clears the sticky download-state event.
 */
package unnamed;

import android.support.v7.preference.Preference;

import com.monthpicker.listener.DateMonthDialogListener;

import de.minenor.picallycalendar.events.DownloadStateUpdatedEvent;

final class MonthPickedListener implements DateMonthDialogListener
{
    final SettingsPresenter presenter;
    final int day;
    final Preference preference;

    MonthPickedListener(SettingsPresenter settingsPresenter,
                        int initDay,
                        Preference pref)
    {
        presenter = settingsPresenter;
        day = initDay;
        preference = pref;
    }

    @Override
    public final void onDateMonth(int month, int startDay, int endDay, int year, String label)
    {
        // The picker's startDay, endDay and label are unused; the day keeps its earlier value.
        presenter.saveDate(day, month, year);

        String monthName = SettingsPresenter
                .getMonthName(month);
        preference.setSummary(presenter.formatDate(year,
                monthName, day));
        presenter.applySummaryFont(preference);
        presenter.removeStickyEvent(DownloadStateUpdatedEvent.class);
    }
}
