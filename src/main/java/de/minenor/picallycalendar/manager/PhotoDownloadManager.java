/*
 * A lazily created singleton that loads images into ImageViews with Picasso. Each request gets an
 * ImageLoadCallback built from this manager, the view and the URL. A static map of pending views
 * to URLs is exposed, and tryToLoad issues loadImage again for each entry in it.
 */
package de.minenor.picallycalendar.manager;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import unnamed.ImageLoadCallback;

public final class PhotoDownloadManager {

    private static PhotoDownloadManager instance;
    /**
     * The map is keyed by ImageView, so each view holds at most one pending URL and a later put
     * replaces the earlier one.
     */
    private static Map<ImageView, String> pendingImages = new HashMap<>();

    public static Map<ImageView, String> getPendingImages() {
        return pendingImages;
    }

    private PhotoDownloadManager() {

    }

    public static PhotoDownloadManager getInstance() {
        if (instance == null) {
            instance = new PhotoDownloadManager();
        }
        return instance;
    }

    public final void loadImage(ImageView imageView, String url) {
        Context context = imageView.getContext();
        Picasso.with(context).load(url).into(imageView, new ImageLoadCallback(this, imageView, url));
    }

    public final synchronized void tryToLoad() {
        for (Map.Entry<ImageView, String> entry : pendingImages.entrySet()) {
            loadImage(entry.getKey(), entry.getValue());
        }
    }
}
