/*
 * Screen actions MainPresenter calls: permission check, page change, crop screen and interstitial
 * ad.
 */
package unnamed;

import android.net.Uri;

import de.minenor.picallycalendar.base.BaseView;

public interface MainView extends BaseView {
    void checkPermissions();

    void moveToPage(int pPosition);

    void showCropActivity(Uri pUri, int pAspectRatioX, int pAspectRatioY);

    void showInterstitialAd();
}
