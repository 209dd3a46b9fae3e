/*
 * When the show/hide animation finishes, hides the photo fragment's floating action button and
 * then tells that fragment's presenter that photo selection is done.
 */
package unnamed;

import de.minenor.picallycalendar.anim.ShowHideAnimation;
import de.minenor.picallycalendar.photo.PhotoFragment;

public final class PhotoFabAnimationListener implements ShowHideAnimation.Listener {

    final PhotoFragment fragment;

    public PhotoFabAnimationListener(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
        fragment.hideFab();
        PhotoFragment.presenterOf(fragment).postSelectPhotoDone();
    }
}
