package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import de.minenor.picallycalendar.MainActivity;

/**
 * Adview visibility listener, shows the ad view once an ad is loaded and hides it on failure.
 */
public final class AdVisibilityListener extends AdListener
{
    final MainActivity activity;

    public AdVisibilityListener(MainActivity mainActivity)
    {
        activity = mainActivity;
    }

    @Override
    public final void onAdFailedToLoad(int errorCode)
    {
        // Does nothing when the activity has no ad view.
        if(activity.adView != null)
        {
            // GONE rather than INVISIBLE, so a failed ad takes no layout space.
            activity.adView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAdLoaded()
    {
        if(activity.adView != null)
        {
            activity.adView.setVisibility(View.VISIBLE);
        }
    }
}
