/*
 * Animation listener that, when the button animation finishes, hides the photo fragment's button
 * and then tells the fragment through its static accessor that the animation ended.
 */
package unnamed;

import de.minenor.picallycalendar.anim.ShowHideAnimation;
import de.minenor.picallycalendar.photo.PhotoFragment;

public final class PhotoFinishListener implements ShowHideAnimation.Listener {

    final PhotoFragment fragment;

    public PhotoFinishListener(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
        fragment.hideFab();
        PhotoFragment.notifyFabAnimationEnd(fragment);
    }
}
