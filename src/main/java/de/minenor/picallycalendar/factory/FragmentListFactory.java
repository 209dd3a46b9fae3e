/*
 * Creates a fresh FragmentList holding new calendar, settings, photo and download fragments. The
 * add order fixes each fragment's position, which FragmentList.indexOf looks up by class.
 */
package de.minenor.picallycalendar.factory;

import de.minenor.picallycalendar.calendar.CalendarFragment;
import de.minenor.picallycalendar.download.DownloadFragment;
import de.minenor.picallycalendar.model.FragmentList;
import de.minenor.picallycalendar.photo.PhotoFragment;
import de.minenor.picallycalendar.settings.SettingsFragment;

public class FragmentListFactory {

    public FragmentList getFragmentList() {
        FragmentList fragmentList = new FragmentList();
        // The calendar fragment takes index 0, and the next adds take indexes 1, 2 and 3.
        fragmentList.add(new CalendarFragment());
        fragmentList.add(new SettingsFragment());
        fragmentList.add(new PhotoFragment());
        fragmentList.add(new DownloadFragment());
        return fragmentList;
    }
}
