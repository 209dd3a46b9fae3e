/*
 * Applies a toggled week-start checkbox: the new value's text is parsed as a boolean, true meaning
 * weeks start on Sunday, saved through the presenter, and the sticky download-state event is
 * cleared.
 */
package unnamed;

import android.support.v7.preference.Preference;

import de.minenor.picallycalendar.events.DownloadStateUpdatedEvent;

final class WeekStartChangeListener implements Preference.OnPreferenceChangeListener
{
    final SettingsPresenter settingsPresenter;

    WeekStartChangeListener(SettingsPresenter presenter)
    {
        settingsPresenter = presenter;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue)
    {
        boolean isSunday = Boolean.parseBoolean(newValue.toString());
        settingsPresenter.setWeekStart(isSunday);
        settingsPresenter.removeStickyEvent(DownloadStateUpdatedEvent.class);
        return true;
    }
}
