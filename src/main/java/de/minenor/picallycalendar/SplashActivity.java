/*
 * The launcher screen, serving as SplashView for LogoPresenter. The presenter sizes the logo and
 * hands it the animation to run. LogoAnimationEndListener then opens MainActivity and finishes
 * this activity.
 */
package de.minenor.picallycalendar;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.Toast;

import de.minenor.picallycalendar.base.BaseActivity;

import unnamed.LogoPresenter;
import unnamed.SplashView;

/**
 * Launcher: shows the logo while LogoPresenter fades it, then LogoAnimationEndListener opens the
 * main screen.
 */
public class SplashActivity extends BaseActivity<LogoPresenter> implements SplashView {

	/**
	 * Bound in onAfterSetContentView; showLogo and startLogoAnimation need it set first.
	 */
	private ImageView logo;

	@Override
	public int getContentView() {
		return R.layout.activity_splash;
	}

	@Override
	public void onBeforeSetContentView() {
	}

	@Override
	public void onAfterSetContentView() {
		logo = (ImageView) findViewById(R.id.logo);
	}

	@Override
	public LogoPresenter getPresenter() {
		return new LogoPresenter();
	}

	@Override
	public void showLogo(int width, int height) {
		// Changes the params the layout already gave the logo, then sets them back, which makes
		// the view lay itself out again at the new size.
		ViewGroup.LayoutParams layoutParams = logo.getLayoutParams();
		layoutParams.width = width;
		layoutParams.height = height;
		logo.setLayoutParams(layoutParams);
	}

	@Override
	public void startLogoAnimation(Animation animation) {
		// The animation object comes from the presenter; this method only starts it on the logo.
		logo.startAnimation(animation);
	}

	@Override
	public void showMessage(String text, @DrawableRes int iconRes) {
		Toast.makeText(this, text, Toast.LENGTH_LONG).show();
	}

	@Override
	public void showMessage(@StringRes int textRes, @DrawableRes int iconRes) {
		showMessage(getString(textRes), iconRes);
	}
}
