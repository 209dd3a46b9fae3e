/*
 * Operations the photo presenter calls to show or hide the photo, open cropping, and switch which
 * floating button is visible.
 */
package unnamed;

import android.graphics.Bitmap;

import de.minenor.picallycalendar.base.BaseView;

public interface PhotoView extends BaseView {

    void hidePhoto();

    void showPhoto(final Bitmap bitmap);

    void openCropActivity();

    void showSelectFab();

    void showDoneFab();

    void showRetakeFab();

    void hideFab();
}
