/*
 * Preference screen that adds its preferences from XML only when the presenter calls showItems. It
 * overlays a floating action button inflated from a separate layout. The button's clicks go to a
 * listener that reaches the presenter through the static presenterOf accessor.
 */
package de.minenor.picallycalendar.settings;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.minenor.picallycalendar.R;
import de.minenor.picallycalendar.anim.ShowHideAnimation;
import de.minenor.picallycalendar.base.BasePreferenceFragment;

import unnamed.SettingsButtonClickListener;
import unnamed.SettingsPresenter;
import unnamed.SettingsView;

public class SettingsFragment extends BasePreferenceFragment<SettingsPresenter> implements SettingsView {

    private FloatingActionButton fab;

    /**
     * Guards against adding the preference resource a second time, which would duplicate every
     * preference on a repeated showItems call.
     */
    private boolean preferencesShown = false;

    // Give the listener classes access to the presenter
    public static SettingsPresenter presenterOf(SettingsFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    @Override
    protected SettingsPresenter getPresenter() {
        return new SettingsPresenter();
    }

    @Override
    protected void onCreateView(View view) {
        ViewGroup rootView = (ViewGroup) view;
        // The layout is inflated with a null parent and added to the root by hand below; the root
        // view must be a ViewGroup or the cast fails.
        View fabLayout = LayoutInflater.from(getContext()).inflate(R.layout.fragment_settings, null);
        fab = (FloatingActionButton) fabLayout.findViewById(R.id.fabSettingsLoad);
        rootView.addView(fabLayout);

        // The click listener reaches the presenter through the static accessor above.
        fab.setOnClickListener(new SettingsButtonClickListener(this));
    }

    @Override
    public void showItems() {
        if (!preferencesShown) {
            preferencesShown = true;
            addPreferencesFromResource(R.xml.preferences);
        }
    }

    @Override
    public void showMessage(String message, @DrawableRes int icon) {
    }

    /**
     * Resolves the string resource and delegates to the text overload.
     */
    @Override
    public void showMessage(@StringRes int message, @DrawableRes int icon) {
        showMessage(getString(message), icon);
    }

    @Override
    public void showFab() {
        // Showing animates the button in, while hideFab removes it at once without animation.
        new ShowHideAnimation().start(fab, null, true);
    }

    @Override
    public void hideFab() {
        fab.setVisibility(View.GONE);
    }
}
