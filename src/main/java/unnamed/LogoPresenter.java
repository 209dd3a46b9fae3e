/*
 * Splash presenter that sizes the logo to three quarters of the screen width while keeping the
 * drawable's aspect ratio. It then starts a fade-out animation whose listener is handed the
 * fade-in animation to continue with.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import de.minenor.picallycalendar.R;
import de.minenor.picallycalendar.base.BasePresenter;

public final class LogoPresenter extends BasePresenter<SplashView> {

    private double logoWidthRatio = 0.75d;
    private int animationDuration = 2000;

    @Override
    public final void start(SplashView view){
        super.start(view);

        int width = (int) (getResources().getDisplayMetrics().widthPixels * logoWidthRatio);
        Drawable drawable = getResources().getDrawable(R.drawable.piccally_logo_png);
        final float ratio = (float)width / drawable.getIntrinsicWidth();
        // For example, a 1080 px wide screen gives a width of 810, and a 400×200 logo then scales
        // by 2.025 to a height of 405.
        final int height = Math.round(drawable.getIntrinsicHeight() * ratio);

        getView().showLogo(width, height);
        Animation animationFadeOut = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
        Animation animationFadeIn = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);

        // With 2000 ms in total, the fade-out lasts 1000 ms and the fade-in 666 ms, since integer
        // division drops the remainder.
        animationFadeOut.setDuration(animationDuration / 2);
        animationFadeIn.setDuration(animationDuration / 3);
        animationFadeOut.setAnimationListener(new LogoAnimationListener(this, animationFadeIn));
        if (getView() != null) {
            getView().startLogoAnimation(animationFadeOut);
        }
    }
}
