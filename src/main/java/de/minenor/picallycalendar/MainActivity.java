/*
 * Hosts the app's pages in a ViewPager paired with a bottom navigation bar and serves as the view
 * for MainPresenter. The presenter asks it to check the storage permission, change page, open the
 * crop screen, show messages and show interstitials. The activity sends the system's permission
 * and activity results back to the presenter. BaseActivity supplies the content-view hooks and the
 * presenter. onCreate relies on the views bound in onAfterSetContentView and on the presenter's
 * fragment list both existing once super.onCreate returns. The listener classes reach private
 * state only through the static accessors.
 */
package de.minenor.picallycalendar;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.theartofdev.edmodo.cropper.CropImage;

import de.minenor.picallycalendar.adapter.ViewPagerAdapter;
import de.minenor.picallycalendar.base.BaseActivity;

import unnamed.AdClosedListener;
import unnamed.AdVisibilityListener;
import unnamed.MainPresenter;
import unnamed.MainView;
import unnamed.NavigationItemListener;
import unnamed.PageChangeListener;

/**
 * The four pages in a ViewPager with a bottom navigation; answers the presenter's permission,
 * picker, crop and ad requests.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainView {

	/**
	 * Public so that the tests can read them; they stay null until onAfterSetContentView binds
	 * them.
	 */
	public AdView adView;
	public ViewPager viewPager;
	public BottomNavigationView navigation;

	/**
	 * Created in onCreate, so requestInterstitialAd and showInterstitialAd must not run before
	 * that.
	 */
	private InterstitialAd interstitialAd;
	/**
	 * Read and written only through the static getMenuItem and setMenuItem accessors, which the
	 * navigation listeners use.
	 */
	private MenuItem menuItem;

	// Accessors used by the navigation and ad listeners
	public static void requestInterstitialAd(MainActivity activity) {
		// Each call starts a fresh load; showInterstitialAd shows an ad only once such a load has
		// finished.
		activity.interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	public static MenuItem getMenuItem(MainActivity activity) {
		return activity.menuItem;
	}

	public static void setMenuItem(MainActivity activity, MenuItem menuItem) {
		activity.menuItem = menuItem;
	}

	/**
	 * Gives listeners and tests the presenter, for example its fragment list, which
	 * AppTestBase.page indexes by page number.
	 */
	public static MainPresenter presenterOf(MainActivity activity) {
		return activity.presenter;
	}

	@Override
	public int getContentView() {
		return R.layout.activity_main;
	}

	@Override
	public void onBeforeSetContentView() {
	}

	@Override
	public void onAfterSetContentView() {
		adView = (AdView) findViewById(R.id.ad_view);
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		navigation = (BottomNavigationView) findViewById(R.id.navigation);
	}

	@Override
	public MainPresenter getPresenter() {
		return new MainPresenter();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The pager needs the presenter's fragment list, which exists only after super.onCreate.
		viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), presenter.fragmentList));
		// Swipes and taps are kept in step by these two listeners; MainScreenTest checks both
		// directions.
		viewPager.addOnPageChangeListener(new PageChangeListener(this));
		navigation.setOnNavigationItemSelectedListener(new NavigationItemListener(this));

		// The banner's visibility follows its load result through this listener; MainScreenTest
		// expects it visible after start.
		adView.setAdListener(new AdVisibilityListener(this));
		adView.loadAd(new AdRequest.Builder().build());
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdListener(new AdClosedListener(this));
		// The first interstitial is requested at start, so one can be ready the first time the
		// presenter asks to show it.
		requestInterstitialAd(this);
	}

	@Override
	public void checkPermissions() {
		// When the permission is already granted, the presenter continues at once with no dialog.
		// Otherwise the request uses code 0 and its answer arrives in onRequestPermissionsResult.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
			presenter.onPermissionGranted();
		} else {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only one permission is requested, so only the first result matters; an empty array, as
		// from an interrupted request, counts as denied. The request code is not checked.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			presenter.onPermissionGranted();
		} else {
			presenter.onPermissionDenied();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker or crop screen leaves the photo as it was.
		if (resultCode != RESULT_OK) {
			presenter.onSelectPhotoCanceled();
		} else if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {
			presenter.startCrop(data);
		} else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
			presenter.handleCropResult(data);
		}
	}

	@Override
	public void moveToPage(int position) {
		// Negative positions are ignored, so -1 leaves the current page in place.
		if (position >= 0) {
			viewPager.setCurrentItem(position);
		}
	}

	@Override
	public void showCropActivity(Uri uri, int aspectRatioX, int aspectRatioY) {
		// The ratio is passed as two ints, e.g. 4 and 3 for a 4:3 crop; the cropped image returns
		// through onActivityResult.
		CropImage.activity(uri).setAspectRatio(aspectRatioX, aspectRatioY).start(this);
	}

	@Override
	public void showInterstitialAd() {
		// An ad that has not finished loading is simply not shown, and no new load is started
		// here.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	@Override
	public void showMessage(String text, @DrawableRes int iconRes) {
		Toast.makeText(this, text, Toast.LENGTH_LONG).show();
	}

	@Override
	public void showMessage(@StringRes int textRes, @DrawableRes int iconRes) {
		// Resolves the string resource and uses the text overload, so both overloads show the same
		// long toast.
		showMessage(getString(textRes), iconRes);
	}
}
