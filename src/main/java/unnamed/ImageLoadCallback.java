/*
 * Keeps the shared pending-images map of PhotoDownloadManager in step with Picasso load results
 * for one ImageView. A successful load removes that view's entry, and a failed load records this
 * key for the view.
 */
package unnamed;

import android.widget.ImageView;

import com.squareup.picasso.Callback;

import de.minenor.picallycalendar.manager.PhotoDownloadManager;

public final class ImageLoadCallback implements Callback {

    final PhotoDownloadManager manager;
    final ImageView imageView;
    final String key;

    public ImageLoadCallback(PhotoDownloadManager manager, ImageView imageView, String key) {
        this.manager = manager;
        this.imageView = imageView;
        this.key = key;
    }

    @Override
    public final void onSuccess() {
        if (PhotoDownloadManager.getPendingImages().containsKey(imageView)) {
            PhotoDownloadManager.getPendingImages().remove(imageView);
        }
    }

    @Override
    public final void onError() {
        // An existing entry is left alone, so the key from the first failure stays until a success
        // clears it.
        if (!PhotoDownloadManager.getPendingImages().containsKey(imageView)) {
            PhotoDownloadManager.getPendingImages().put(imageView, key);
        }
    }
}
