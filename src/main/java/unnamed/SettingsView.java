/*
 * Contract the settings presenter drives: preference lookup, a fragment manager for dialogs, and
 * showing items and the fab.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.support.v7.preference.Preference;

import de.minenor.picallycalendar.base.BaseView;

public interface SettingsView extends BaseView
{
    FragmentManager getFragmentManager();
    Preference findPreference(CharSequence key);
    void showItems();
    void showFab();
    void hideFab();
}
