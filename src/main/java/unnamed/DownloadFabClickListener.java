/*
 * Forwards a tap on the download button to the fragment's onDownloadFabClick. It goes through
 * ButterKnife's debouncing base class, which calls doClick in place of onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import de.minenor.picallycalendar.download.DownloadFragment;
import de.minenor.picallycalendar.download.DownloadFragment_ViewBinding;

public final class DownloadFabClickListener extends DebouncingOnClickListener {
    final DownloadFragment_ViewBinding binding;
    final DownloadFragment fragment;

    public DownloadFabClickListener(final DownloadFragment_ViewBinding pBinding,
                                    final DownloadFragment pFragment) {
        this.binding = pBinding;
        this.fragment = pFragment;
    }

    /**
     * Called by the base class only for taps it lets through. The tapped view is not used.
     */
    @Override
    public final void doClick(final View pView) {
        fragment.onDownloadFabClick();
    }
}
