/*
 * Opens the fragment's speed-dial menu once an animation ends. It skips the call when the menu
 * view is null or the menu is already open.
 */
package unnamed;

import de.minenor.picallycalendar.anim.ShowHideAnimation.Listener;
import de.minenor.picallycalendar.download.DownloadFragment;

public final class FabOpenAnimationListener implements Listener {
    final DownloadFragment fragment;

    public FabOpenAnimationListener(final DownloadFragment pFragment) {
        this.fragment = pFragment;
    }

    @Override
    public final void onFinish() {
        // The null check covers a fragment whose fabSpeedDial field is null at the moment the
        // animation ends.
        if (fragment.fabSpeedDial != null && !fragment.fabSpeedDial.isMenuOpen()) {
            fragment.fabSpeedDial.openMenu();
        }
    }
}
