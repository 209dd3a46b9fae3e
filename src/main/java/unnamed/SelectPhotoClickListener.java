/*
 * Debounced click listener that forwards clicks on the select-photo image view to the fragment's
 * handler, so a quick burst of taps is not all passed on.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import de.minenor.picallycalendar.photo.PhotoFragment;
import de.minenor.picallycalendar.photo.PhotoFragment_ViewBinding;

public final class SelectPhotoClickListener extends DebouncingOnClickListener {

    final PhotoFragment_ViewBinding binding;
    final PhotoFragment fragment;

    public SelectPhotoClickListener(PhotoFragment_ViewBinding binding, PhotoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        fragment.onSelectPhotoImageViewClick();
    }
}
