/*
 * Applies a newly chosen list option: writes its key to the default shared preferences, shows the
 * option's display name as summary, mirrors the value into the selected setting and drops the
 * sticky download-state event.
 */
package unnamed;

import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceManager;

import de.minenor.picallycalendar.events.DownloadStateUpdatedEvent;

import java.util.Map;

final class ListPreferenceChangeListener implements Preference.OnPreferenceChangeListener
{
    final SettingsPresenter presenter;
    final String prefKey;
    final Map<String, String> options;

    ListPreferenceChangeListener(SettingsPresenter
                                         settingsPresenter,
                                 String key,
                                 Map<String, String> opts)
    {
        presenter = settingsPresenter;
        prefKey = key;
        options = opts;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue)
    {
        PreferenceManager.getDefaultSharedPreferences(presenter.getContext()).edit()
                .putString(prefKey, newValue.toString()).commit();
        // options maps stored keys to display names, so the summary shows the readable name.
        preference.setSummary(options.get(newValue.toString()));
        presenter.applySummaryFont(preference);
        presenter.saveSetting(prefKey, newValue.toString());
        presenter.removeStickyEvent(DownloadStateUpdatedEvent.class);
        // Returning true lets the list preference keep the new value.
        return true;
    }
}
