/*
 * Adapts an Android Animator end callback to the app's show/hide Listener. On end it clears the
 * view's animation, sets the view to GONE unless told to keep it visible, and then notifies the
 * listener.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import de.minenor.picallycalendar.anim.ShowHideAnimation.Listener;

public final class HideAnimatorListener implements Animator.AnimatorListener {
    private View view;
    private Listener listener;
    // When false, the view is hidden once the animation ends.
    private boolean keepVisible;

    public HideAnimatorListener(final View pView, final Listener pListener,
                                final boolean pKeepVisible) {
        this.view = pView;
        this.listener = pListener;
        this.keepVisible = pKeepVisible;
    }

    @Override
    public final void onAnimationStart(final Animator pAnimator) {
    }

    @Override
    public final void onAnimationEnd(final Animator pAnimator) {
        // The view and the listener may each be null; each step is skipped on its own.
        if (view != null) {
            view.clearAnimation();
        }
        if (!keepVisible && view != null) {
            view.setVisibility(View.GONE);
        }
        // The listener runs last, so it already sees the view set to GONE.
        if (listener != null) {
            listener.onFinish();
        }
    }

    /**
     * Nothing happens here. Animator calls onAnimationEnd after onAnimationCancel, so the cleanup
     * above still runs on cancel.
     */
    @Override
    public final void onAnimationCancel(final Animator pAnimator) {
    }

    @Override
    public final void onAnimationRepeat(final Animator pAnimator) {
    }
}
