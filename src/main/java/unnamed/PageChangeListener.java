/*
 * Keeps the bottom navigation in step with the view pager: on each page selection it unchecks the
 * previously stored menu item, checks the item at the same index, stores it on the activity and
 * tells the activity's presenter which tab is selected.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import de.minenor.picallycalendar.MainActivity;
import de.minenor.picallycalendar.R;

/**
 * Tab change listener for the Bottom Navigation View.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener
{
    final MainActivity activity;

    public PageChangeListener(MainActivity mainActivity)
    {
        activity = mainActivity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        //do nothing
    }

    @Override
    public final void onPageSelected(int position)
    {
        MenuItem menuItem = MainActivity.getMenuItem(activity);

        if(menuItem != null)
        {
            menuItem.setChecked(false);
        }
        else
        {
            // Before any item has been stored, the calendar item is taken as the checked one.
            menuItem = activity.navigation.getMenu().findItem(R.id.navigation_calendar);
            menuItem.setChecked(false);
        }

        activity.navigation.getMenu().getItem(position).setChecked(true);
        MainActivity.setMenuItem(activity, activity.navigation.getMenu().getItem(position));
        MainActivity.presenterOf(activity).onTabSelected(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state)
    {
        //do nothing
    }
}
