/*
 * Maps items chosen in the download screen's speed-dial menu to the fragment presenter's print,
 * view and share actions.
 */
package unnamed;

import android.view.MenuItem;

import de.minenor.picallycalendar.R;
import de.minenor.picallycalendar.download.DownloadFragment;

import io.github.yavski.fabspeeddial.SimpleMenuListenerAdapter;

public final class DownloadFabMenuListener extends SimpleMenuListenerAdapter {
    final DownloadFragment fragment;

    public DownloadFabMenuListener(final DownloadFragment pFragment) {
        this.fragment = pFragment;
    }

    @Override
    public final boolean onMenuItemSelected(final MenuItem pItem) {
        // Each handled id gets the presenter through the static accessor and returns true to mark
        // the selection as consumed. Any other id falls back to the adapter's default result.
        switch (pItem.getItemId()) {
            case R.id.action_print:
                DownloadFragment.presenterOf(fragment).printFile();
                return true;
            case R.id.action_view:
                DownloadFragment.presenterOf(fragment).viewFile();
                return true;
            case R.id.action_share:
                DownloadFragment.presenterOf(fragment).shareFile();
                return true;
        }
        return super.onMenuItemSelected(pItem);
    }
}
