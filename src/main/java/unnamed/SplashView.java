/*
 * View contract for showing the logo at a given size, animating it and finishing.
 */
package unnamed;

import android.view.animation.Animation;

import de.minenor.picallycalendar.base.BaseView;

public interface SplashView extends BaseView
{
    void showLogo(int width, int height);
    void startLogoAnimation(Animation animation);
    void finish();
}
