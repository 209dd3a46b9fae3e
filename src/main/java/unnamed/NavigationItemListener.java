/*
 * Turns bottom navigation selections into page changes on the activity's view pager.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

import de.minenor.picallycalendar.MainActivity;
import de.minenor.picallycalendar.R;

/**
 * MenuItem click handler for the Bottom Navigation View.
 */
public final class NavigationItemListener implements BottomNavigationView
        .OnNavigationItemSelectedListener
{
    final MainActivity activity;

    public NavigationItemListener(MainActivity mainActivity)
    {
        activity = mainActivity;
    }

    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item)
    {
        boolean result = true;
        // Each menu id maps to a fixed page: calendar 0, templates 1, events 2, settings 3. These
        // indexes must match the pager's page order and the menu order that the page listener
        // indexes by.
        switch (item.getItemId())
        {
            case R.id.navigation_calendar:
                activity.viewPager.setCurrentItem(0);
                break;
            case R.id.navigation_templates:
                activity.viewPager.setCurrentItem(1);
                break;
            case R.id.navigation_events:
                activity.viewPager.setCurrentItem(2);
                break;
            case R.id.navigation_settings:
                activity.viewPager.setCurrentItem(3);
                break;
            default:
                // Unknown ids return false so the navigation view does not mark the item selected.
                result = false;
        }
        return result;
    }
}
