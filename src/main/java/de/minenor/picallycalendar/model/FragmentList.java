/*
 * An ArrayList of fragments with a lookup by exact class that returns NO_INDEX (-1) when no entry
 * matches.
 */
package de.minenor.picallycalendar.model;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class FragmentList extends ArrayList<Fragment> {

    public static final int NO_INDEX = -1;

    public int indexOf(Class<? extends Fragment> fragmentClass) {
        for (int i = 0; i < this.size(); i++) {
            Fragment fragment = this.get(i);
            // The class is compared exactly, so a subclass instance does not match its parent
            // class. The lowest matching position wins.
            if (fragment.getClass() == fragmentClass) {
                return i;
            }
        }
        return NO_INDEX;
    }
}
