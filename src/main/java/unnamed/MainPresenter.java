/*
 * Presenter for the main paged screen. It turns bus events into page moves, messages, ads and
 * permission checks on a MainView, and turns view callbacks back into bus events. Page positions
 * come from a FragmentList built once in the constructor. Each "done" event moves to the page
 * after the one it names. A permission check saves the requesting fragment class so that the later
 * grant or deny result can be posted back addressed to it. The handlers act on the view given to
 * start, cast to MainView.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.theartofdev.edmodo.cropper.CropImage;

import de.minenor.picallycalendar.base.BasePresenter;
import de.minenor.picallycalendar.base.BaseView;
import de.minenor.picallycalendar.calendar.CalendarFragment;
import de.minenor.picallycalendar.download.DownloadFragment;
import de.minenor.picallycalendar.events.CheckPermissionsEvent;
import de.minenor.picallycalendar.events.PermissionDeniedEvent;
import de.minenor.picallycalendar.events.PermissionGrantedEvent;
import de.minenor.picallycalendar.events.PhotoUpdatedEvent;
import de.minenor.picallycalendar.events.SelectPhotoCanceledEvent;
import de.minenor.picallycalendar.events.SelectPhotoDoneEvent;
import de.minenor.picallycalendar.events.SettingsDoLoadEvent;
import de.minenor.picallycalendar.events.SettingsDoneEvent;
import de.minenor.picallycalendar.events.ShowErrorEvent;
import de.minenor.picallycalendar.events.ShowInterstitialAdEvent;
import de.minenor.picallycalendar.events.TabSelectedEvent;
import de.minenor.picallycalendar.events.TemplateUpdatedEvent;
import de.minenor.picallycalendar.factory.ErrorMessageFactory;
import de.minenor.picallycalendar.factory.FragmentListFactory;
import de.minenor.picallycalendar.model.AspectRatio;
import de.minenor.picallycalendar.model.FragmentList;
import de.minenor.picallycalendar.photo.PhotoFragment;
import de.minenor.picallycalendar.settings.SettingsFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MainPresenter extends BasePresenter {
    /**
     * Fixed page order; indexOf maps a fragment class to its position.
     */
    public FragmentList fragmentList;
    /**
     * Set by each CheckPermissionsEvent and read when the result arrives. It is null before the
     * first check, and a second check before a result overwrites it.
     */
    private Class<? extends Fragment> pendingFragmentClass;

    public MainPresenter() {
        fragmentList = new FragmentListFactory().getFragmentList();
    }

    @Override
    public final void start(final BaseView pView) {
        // Any view that is not a MainView fails here with a ClassCastException. After attaching,
        // the presenter asks for settings to be loaded.
        super.start((MainView) pView);
        post(SettingsDoLoadEvent.builder().build());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(final CheckPermissionsEvent pEvent) {
        pendingFragmentClass = pEvent.getFragmentClass();
        ((MainView) getView()).checkPermissions();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(final TemplateUpdatedEvent pEvent) {
        ((MainView) getView()).moveToPage(indexOfFragment(CalendarFragment.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(final SettingsDoneEvent pEvent) {
        ((MainView) getView()).moveToPage(indexOfFragment(SettingsFragment.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(final SelectPhotoDoneEvent pEvent) {
        ((MainView) getView()).moveToPage(indexOfFragment(PhotoFragment.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(final ShowErrorEvent pEvent) {
        // The error text is built from the event. Every error is shown with 0 as the second
        // argument.
        final String message = new ErrorMessageFactory().getErrorMessage(
                getContext(), pEvent);
        getView().showMessage(message, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(final ShowInterstitialAdEvent pEvent) {
        ((MainView) getView()).showInterstitialAd();
    }

    /**
     * Posts a sticky TabSelectedEvent for the page at this position, so subscribers that register
     * later still get the current tab. A position that matches none of the four classes posts
     * nothing.
     */
    final void onTabSelected(final int position) {
        if (position == fragmentList.indexOf(CalendarFragment.class)) {
            postSticky(TabSelectedEvent.builder().fragmentClass(
                    CalendarFragment.class).build());
        } else if (position == fragmentList.indexOf(SettingsFragment.class)) {
            postSticky(TabSelectedEvent.builder().fragmentClass(
                    SettingsFragment.class).build());
        } else if (position == fragmentList.indexOf(PhotoFragment.class)) {
            postSticky(TabSelectedEvent.builder().fragmentClass(
                    PhotoFragment.class).build());
        } else if (position == fragmentList.indexOf(DownloadFragment.class)) {
            postSticky(TabSelectedEvent.builder().fragmentClass(
                    DownloadFragment.class).build());
        }
    }

    /**
     * Reads the picked image's URI from the result intent and builds the aspect ratio from the
     * selected setting. It then opens the crop screen with each ratio side cast to int, which
     * truncates (3.9 becomes 3). build runs before the getters are read.
     */
    public final void startCrop(final Intent pData) {
        final Uri imageUri = CropImage.getPickImageResultUri(getView().getContext(), pData);
        final AspectRatio aspectRatio = new AspectRatio(getSelectedAspectRatio());
        aspectRatio.build();
        ((MainView) getView()).showCropActivity(imageUri, (int) aspectRatio.getAspectRatioX(),
                (int) aspectRatio.getAspectRatioY());
    }

    public final void handleCropResult(final Intent pData) {
        final CropImage.ActivityResult result = CropImage.getActivityResult(pData);
        final Uri resultUri = result.getUri();
        // Sticky, so a photo subscriber that registers later still gets the latest cropped path.
        postSticky(PhotoUpdatedEvent.builder().photoPath(resultUri.getPath()).build());
    }

    public final void onSelectPhotoCanceled() {
        postSticky(SelectPhotoCanceledEvent.builder().build());
    }

    // Returns the page index of the fragment that follows the given one, or -1.
    private int indexOfFragment(final Class<? extends Fragment> pClass) {
        // Example: a SettingsDoneEvent passes SettingsFragment and gets the photo page index.
        // DownloadFragment or any other class gets NO_INDEX.
        if (pClass == CalendarFragment.class) {
            return fragmentList.indexOf(SettingsFragment.class);
        } else if (pClass == SettingsFragment.class) {
            return fragmentList.indexOf(PhotoFragment.class);
        } else if (pClass == PhotoFragment.class) {
            return fragmentList.indexOf(DownloadFragment.class);
        }
        return FragmentList.NO_INDEX;
    }

    public final void onPermissionGranted() {
        // Both result methods carry the class saved by the last CheckPermissionsEvent, which stays
        // set afterwards.
        post(PermissionGrantedEvent.builder().fragmentClass(pendingFragmentClass).build());
    }

    public final void onPermissionDenied() {
        post(PermissionDeniedEvent.builder().fragmentClass(pendingFragmentClass).build());
    }
}
