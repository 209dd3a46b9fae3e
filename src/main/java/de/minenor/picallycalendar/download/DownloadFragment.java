/*
 * Shows a PDF preview and the floating buttons that belong to it. The presenter drives them
 * through the PdfDownloadView methods, switching between three exclusive content states (PDF,
 * progress text, message) and three button modes. fabDownload plays two roles, download and share,
 * with a different icon for each. setDownloadFabVisible and setShareFabVisible both write that one
 * view, so the last call in a sequence decides what shows. The static accessors let the fab menu
 * and animation listener classes reach the presenter and the download button from outside this
 * class.
 */
package de.minenor.picallycalendar.download;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;

import de.minenor.picallycalendar.R;
import de.minenor.picallycalendar.anim.ShowHideAnimation;
import de.minenor.picallycalendar.base.BaseFragment;
import de.minenor.picallycalendar.events.DownloadStateUpdatedEvent;
import de.minenor.picallycalendar.factory.TypefaceFactory;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import unnamed.DownloadFabMenuListener;
import unnamed.DownloadHideAnimationListener;
import unnamed.FabOpenAnimationListener;
import unnamed.PdfDownloadPresenter;
import unnamed.PdfDownloadView;

public class DownloadFragment extends BaseFragment<PdfDownloadPresenter> implements PdfDownloadView {

    @BindView(R.id.pdf_view)
    PDFView pdfView;
    @BindView(R.id.progress_container)
    ViewGroup progressContainer;
    @BindView(R.id.progress_text)
    TextView progressTextView;
    @BindView(R.id.message_container)
    ViewGroup messageContainer;
    @BindView(R.id.message_image_view)
    ImageView messageImageView;
    @BindView(R.id.message_text_view)
    TextView messageTextView;
    @BindView(R.id.fab_speed_dial)
    public FabSpeedDial fabSpeedDial;
    @BindView(R.id.fab_download)
    FloatingActionButton fabDownload;
    @BindView(R.id.fab_downloading)
    com.github.clans.fab.FloatingActionButton fabDownloading;

    // Accessors used by the fab menu and animation listeners
    public static PdfDownloadPresenter presenterOf(DownloadFragment fragment) {
        return fragment.presenter;
    }

    public static void hideDownloadFab(DownloadFragment fragment) {
        // Sets the shared fab to GONE at once, without an animation.
        fragment.setDownloadFabVisible(false);
    }

    /**
     * Drops the failed preview's state, so the next updateState asks for a new preview.
     */
    public static void resetPreview(DownloadFragment fragment) {
        fragment.presenter.removeStickyEvent(DownloadStateUpdatedEvent.class);
    }

    @Override
    protected PdfDownloadPresenter getPresenter() {
        return new PdfDownloadPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_download;
    }

    @Override
    protected void onCreateView() {
        // Both texts get the typeface returned by TypefaceFactory for this context.
        applyTypeface(progressTextView);
        applyTypeface(messageTextView);
        // The speed-dial menu's events go to a listener that holds this fragment.
        fabSpeedDial.setMenuListener(new DownloadFabMenuListener(this));
        // The PDF stays hidden until showPdf is called.
        pdfView.setVisibility(View.GONE);
    }

    @OnClick(R.id.fab_download)
    public void onDownloadFabClick() {
        // A tap animates the download fab out of view (false means hide) and hands the fragment to
        // DownloadHideAnimationListener.
        new ShowHideAnimation().start(fabDownload, new DownloadHideAnimationListener(this), false);
    }

    @Override
    public PDFView getPdfView() {
        return pdfView;
    }

    @Override
    public void showPdf() {
        setSpeedDialVisible(false);
        setLoadingFabVisible(false);
        // The share hide runs before the download show because both write fabDownload; reversed,
        // the fab would end up GONE.
        setShareFabVisible(false);

        setDownloadFabVisible(true);

        messageContainer.setVisibility(View.GONE);
        progressContainer.setVisibility(View.GONE);
        pdfView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message, @DrawableRes int drawableId) {
        // This runs in the opposite order to showPdf: download is hidden first, so the share call
        // can show fabDownload with the share icon.
        setDownloadFabVisible(false);
        setSpeedDialVisible(false);
        setLoadingFabVisible(false);
        setShareFabVisible(true);

        progressContainer.setVisibility(View.GONE);
        pdfView.setVisibility(View.GONE);
        messageTextView.setText(message);
        messageContainer.setVisibility(View.VISIBLE);
        messageImageView.setImageResource(drawableId);
    }

    @Override
    public void showMessage(@StringRes int textId, @DrawableRes int drawableId) {
        showMessage(getString(textId), drawableId);
        // This hides fabDownload again, so a message from a string resource shows no share button,
        // unlike the String overload.
        setShareFabVisible(false);
    }

    @Override
    public void showProgress(@StringRes int textId) {
        setDownloadFabVisible(false);
        setSpeedDialVisible(false);
        setLoadingFabVisible(false);
        setShareFabVisible(false);

        pdfView.setVisibility(View.GONE);
        messageContainer.setVisibility(View.GONE);
        progressTextView.setText(getString(textId));
        progressContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showShareMenu() {
        // All single fabs are hidden first, and then the speed dial animates in.
        setLoadingFabVisible(false);
        setShareFabVisible(false);
        setDownloadFabVisible(false);
        setSpeedDialVisible(true);
    }

    @Override
    public void showLoadingMenu() {
        setSpeedDialVisible(false);
        setDownloadFabVisible(false);
        setShareFabVisible(false);
        setLoadingFabVisible(true);
    }

    @Override
    public void hideLoadingMenu() {
        // Only the loading fab is touched; whatever else is visible stays as it is.
        setLoadingFabVisible(false);
    }

    @Override
    public void showDownload() {
        // Shows the download fab without hiding the speed dial or the loading fab.
        setDownloadFabVisible(true);
    }

    @Override
    public void openActivity(Intent intent) {
        // The intent is started from the fragment's context.
        getContext().startActivity(intent);
    }

    private void setDownloadFabVisible(boolean visible) {
        // Every hide path in this class sets GONE immediately, and only showing is animated.
        if (visible) {
            // The icon is set again on every show because share mode may have swapped it on this
            // shared view.
            fabDownload.setImageResource(R.drawable.ic_file_download);
            new ShowHideAnimation().start(fabDownload, null, visible);
        } else {
            fabDownload.setVisibility(View.GONE);
        }
    }

    private void setSpeedDialVisible(boolean visible) {
        if (visible) {
            // The listener receives this fragment for the speed dial's show animation.
            new ShowHideAnimation().start(fabSpeedDial, new FabOpenAnimationListener(this), visible);
        } else {
            fabSpeedDial.setVisibility(View.GONE);
        }
    }

    private void setLoadingFabVisible(boolean visible) {
        if (visible) {
            // An indeterminate progress ring with its background marks an ongoing load.
            fabDownloading.setShowProgressBackground(true);
            fabDownloading.setIndeterminate(true);
            new ShowHideAnimation().start(fabDownloading, null, visible);
        } else {
            fabDownloading.setVisibility(View.GONE);
            // Stops any show animation that is still running, so the fab cannot come back after
            // being hidden.
            fabDownloading.clearAnimation();
        }
    }

    private void setShareFabVisible(boolean visible) {
        if (visible) {
            // Same view as the download fab; only the icon marks it as share.
            fabDownload.setImageResource(R.drawable.ic_share_white);
            new ShowHideAnimation().start(fabDownload, null, visible);
        } else {
            fabDownload.setVisibility(View.GONE);
        }
    }

    private void applyTypeface(TextView textView) {
        Typeface light = new TypefaceFactory().getTypeface(getContext(), 0);
        textView.setTypeface(light);
    }
}
