/*
 * When the logo animation ends, attaches a new end listener to the stored animation and asks the
 * presenter's view, if present, to start it.
 */
package unnamed;

import android.view.animation.Animation;

final class LogoAnimationListener implements Animation.AnimationListener
{
    final LogoPresenter parent;
    final Animation animation;

    LogoAnimationListener(LogoPresenter parent,
                          Animation animation)
    {
        this.parent = parent;
        this.animation = animation;
    }

    @Override
    public final void onAnimationEnd(Animation endedAnimation)
    {
        // Swapped before restarting so the next end goes to the other listener rather than back
        // here.
        animation.setAnimationListener(new LogoAnimationEndListener(this));

        if(parent.getView() != null)
        {
            parent.getView().startLogoAnimation(animation);
        }
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
        //do nothing;
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
        //do nothing;
    }
}
