package unnamed;

import android.content.Intent;
import android.view.animation.Animation;

import de.minenor.picallycalendar.MainActivity;

/**
 * Ends the splash: once the logo's second animation ends, the main screen opens and the splash
 * finishes.
 */
final class LogoAnimationEndListener implements Animation.AnimationListener
{
    final LogoAnimationListener logoAnimationListener;

    LogoAnimationEndListener(LogoAnimationListener listener)
    {
        logoAnimationListener = listener;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        SplashView view = logoAnimationListener.parent.getView();
        // Skipped when the splash is already gone.
        if(view != null)
        {
            view.getContext().startActivity(new Intent(view.getContext(), MainActivity.class));
            view.finish();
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
