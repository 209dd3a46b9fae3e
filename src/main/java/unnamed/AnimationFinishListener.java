/*
 * When the settings button's show/hide animation finishes, asks the settings fragment's presenter
 * to post its done event, doing nothing if the fragment has no presenter.
 */
package unnamed;

import de.minenor.picallycalendar.anim.ShowHideAnimation;
import de.minenor.picallycalendar.settings.SettingsFragment;

final class AnimationFinishListener implements ShowHideAnimation.Listener
{
    final SettingsButtonClickListener clickListener;

    AnimationFinishListener(SettingsButtonClickListener listener)
    {
        clickListener = listener;
    }

    @Override
    public final void onFinish()
    {
        if(SettingsFragment.presenterOf(clickListener.settingsFragment) != null)
        {
            SettingsFragment.presenterOf(clickListener.settingsFragment)
                    .postDone();
        }
    }
}
