// Small replacement for the fab speed dial's listener (not served here): hears a chosen menu item.
package io.github.yavski.fabspeeddial;

import android.view.MenuItem;

public class SimpleMenuListenerAdapter {

    /**
     * True when the item was handled.
     */
    public boolean onMenuItemSelected(MenuItem menuItem) {
        return false;
    }
}
