/*
 * Runs when the download view's hide animation finishes and picks the next step from the
 * presenter's state.
 */
package unnamed;

import de.minenor.picallycalendar.anim.ShowHideAnimation.Listener;
import de.minenor.picallycalendar.download.DownloadFragment;

public final class DownloadHideAnimationListener implements Listener {
    final DownloadFragment fragment;

    public DownloadHideAnimationListener(final DownloadFragment pFragment) {
        this.fragment = pFragment;
    }

    @Override
    public final void onFinish() {
        // If a download is possible, it requests permission first and then hides the button.
        // Otherwise it resets the preview and refreshes state only when the preview failed. In any
        // other case it does nothing.
        if (DownloadFragment.presenterOf(fragment).canDownload()) {
            DownloadFragment.presenterOf(fragment).requestDownloadPermission();
            DownloadFragment.hideDownloadFab(fragment);
        } else if (DownloadFragment.presenterOf(fragment).isPreviewFailed()) {
            DownloadFragment.resetPreview(fragment);
            DownloadFragment.presenterOf(fragment).updateState();
        }
    }
}
