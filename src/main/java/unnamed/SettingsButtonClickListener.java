/*
 * Runs the show/hide animation on the clicked button; when it finishes, the animation listener
 * asks the settings presenter to post its done event.
 */
package unnamed;

import android.view.View;

import de.minenor.picallycalendar.anim.ShowHideAnimation;
import de.minenor.picallycalendar.settings.SettingsFragment;

public final class SettingsButtonClickListener implements View.OnClickListener
{
    final SettingsFragment settingsFragment;

    public SettingsButtonClickListener(SettingsFragment fragment)
    {
        settingsFragment = fragment;
    }

    @Override
    public final void onClick(View btn)
    {
        new ShowHideAnimation().start(btn,
                new AnimationFinishListener(this),
                false);
    }
}
