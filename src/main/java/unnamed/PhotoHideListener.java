/*
 * When a hide animation finishes, hides the fragment's button and then reports the end of the
 * animation to the fragment through its static accessor.
 */
package unnamed;

import de.minenor.picallycalendar.anim.ShowHideAnimation;
import de.minenor.picallycalendar.photo.PhotoFragment;

public final class PhotoHideListener implements ShowHideAnimation.Listener {

    final PhotoFragment fragment;

    public PhotoHideListener(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
        fragment.hideFab();
        PhotoFragment.notifyFabAnimationEnd(fragment);
    }
}
