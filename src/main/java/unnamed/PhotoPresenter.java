/*
 * Drives the photo screen from event-bus events. Most handlers first recompute the display width,
 * a height from the selected template's aspect ratio, and the current photo path, then update the
 * photo or the buttons. The screen shows a sampled preview of the photo, hides it, or shows a
 * prompt to pick a template when no template with a crop ratio is selected. Handlers marked sticky
 * also run on registration with the last posted event, and every handler calls getView without a
 * null check, so each one expects a started view.
 */
package unnamed;

import android.text.TextUtils;

import de.minenor.picallycalendar.R;
import de.minenor.picallycalendar.base.BasePresenter;
import de.minenor.picallycalendar.events.CheckPermissionsEvent;
import de.minenor.picallycalendar.events.DownloadStateUpdatedEvent;
import de.minenor.picallycalendar.events.PermissionGrantedEvent;
import de.minenor.picallycalendar.events.PhotoUpdatedEvent;
import de.minenor.picallycalendar.events.SelectPhotoCanceledEvent;
import de.minenor.picallycalendar.events.SelectPhotoDoneEvent;
import de.minenor.picallycalendar.events.TabSelectedEvent;
import de.minenor.picallycalendar.photo.PhotoFragment;
import de.minenor.picallycalendar.utils.BitmapUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class PhotoPresenter extends BasePresenter<PhotoView> {

    private int viewWidth;
    private int viewHeight;
    private String photoPath;

    @Override
    public final void start(PhotoView view) {
        super.start(view);
        updateDimensions();
        updatePhotoView();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onEvent(PhotoUpdatedEvent event) {
        removeStickyEvent(DownloadStateUpdatedEvent.class);
        updateDimensions();
        updatePhotoView();
        updateFabs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(PermissionGrantedEvent event) {
        // Comparing classes makes a permission granted for another fragment do nothing here.
        if (event.getFragmentClass() == getView().getClass()) {
            getView().openCropActivity();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onEvent(TabSelectedEvent event) {
        updateDimensions();
        if (event.getFragmentClass() != getView().getClass()) {
            getView().hideFab();
        } else {
            updateFabs();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onEvent(SelectPhotoCanceledEvent event) {
        updateDimensions();
        updateFabs();
    }

    final void postSelectPhotoDone() {
        post(SelectPhotoDoneEvent.builder().build());
    }

    public final void postCheckPermissions() {
        post(CheckPermissionsEvent.builder()
                .fragmentClass(PhotoFragment.class).build());
    }

    private void updateDimensions() {
        viewWidth = getResources().getDisplayMetrics().widthPixels;
        // For example, a width of 1080 and a ratio of 1.5 give a height of 1620; the int cast
        // truncates any fraction.
        viewHeight = (int) (viewWidth * getSelectedAspectRatioNum());
        photoPath = getPhotoPath();
    }

    private void updateFabs() {
        // The cases are checked in order. A template that needs a crop but has no photo yet shows
        // only the select button. Otherwise a submittable state shows the done button and an
        // existing photo shows the retake button, and both can show. With neither, hideFab is
        // called.
        if (hasCropAspect() && photoPath == null) {
            getView().showSelectFab();
        } else if (canSubmit() || hasPhoto()) {
            if (canSubmit()) {
                getView().showDoneFab();
            }
            if (hasPhoto()) {
                getView().showRetakeFab();
            }
        } else {
            getView().hideFab();
        }
    }

    private boolean hasPhoto() {
        return photoPath != null;
    }

    private boolean canSubmit() {
        // Submitting needs a template, and it needs a photo only when that template asks for a
        // crop.
        return getSelectedTemplate() != null && (!hasCropAspect() || photoPath != null);
    }

    private void updatePhotoView() {
        if (!hasCropAspect()) {
            getView().showMessage(getString(R.string.photo_select_template_first), 0);
        } else if (photoPath == null) {
            getView().hidePhoto();
        } else {
            getView().showPhoto(BitmapUtils.decodeSampledBitmapFromFile(photoPath, viewWidth, viewHeight));
        }
    }

    private boolean hasCropAspect() {
        return getSelectedTemplate() != null
                && !TextUtils.isEmpty(getSelectedTemplate().getCropAspectRatio());
    }
}
