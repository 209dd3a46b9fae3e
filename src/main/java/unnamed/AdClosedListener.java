package unnamed;

import com.google.android.gms.ads.AdListener;

import de.minenor.picallycalendar.MainActivity;

/**
 * Ad listener that notifies the activity when an ad is closed.
 */
public final class AdClosedListener extends AdListener
{
    final MainActivity activity;

    public AdClosedListener(MainActivity mainActivity)
    {
        activity = mainActivity;
    }

    @Override
    public final void onAdClosed()
    {
        // Asks the activity for a new interstitial each time one is closed.
        MainActivity.requestInterstitialAd(activity);
    }
}
