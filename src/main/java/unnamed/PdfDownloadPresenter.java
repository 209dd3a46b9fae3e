/*
 * Runs a PDF calendar download screen through a download state that is posted as a sticky event.
 * When this view's tab is selected, updateState checks the template, settings and photo, then
 * requests a preview PDF. A permission grant for DownloadFragment starts the full download.
 * Finished downloads are base64-decoded into their file, after which the state moves to done and
 * either the preview or the share menu is shown. Errors move the state to a value from which a
 * retry is possible. Share, view and print all act on the factory's current file.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.TextUtils;
import android.util.Base64;

import com.github.barteksc.pdfviewer.PDFView;

import de.minenor.picallycalendar.CustomFileProvider;
import de.minenor.picallycalendar.R;
import de.minenor.picallycalendar.adapter.CustomPrintDocumentAdapter;
import de.minenor.picallycalendar.base.BasePresenter;
import de.minenor.picallycalendar.download.DownloadFragment;
import de.minenor.picallycalendar.events.CheckPermissionsEvent;
import de.minenor.picallycalendar.events.DoDownloadEvent;
import de.minenor.picallycalendar.events.DownloadFinishedEvent;
import de.minenor.picallycalendar.events.DownloadStateUpdatedEvent;
import de.minenor.picallycalendar.events.PermissionDeniedEvent;
import de.minenor.picallycalendar.events.PermissionGrantedEvent;
import de.minenor.picallycalendar.events.PhotoUpdatedEvent;
import de.minenor.picallycalendar.events.RequestStateUpdatedEvent;
import de.minenor.picallycalendar.events.ShowErrorEvent;
import de.minenor.picallycalendar.events.ShowInterstitialAdEvent;
import de.minenor.picallycalendar.events.TabSelectedEvent;
import de.minenor.picallycalendar.factory.ErrorMessageFactory;
import de.minenor.picallycalendar.factory.MimeTypeFactory;
import de.minenor.picallycalendar.factory.ResultFileFactory;
import de.minenor.picallycalendar.model.DownloadRequest;
import de.minenor.picallycalendar.model.DownloadState;
import de.minenor.picallycalendar.model.RequestType;
import de.minenor.picallycalendar.utils.BitmapUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.output.ByteArrayOutputStream;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static de.minenor.picallycalendar.model.DownloadState.DOWNLOADING;
import static de.minenor.picallycalendar.model.DownloadState.DOWNLOADING_PREVIEW;
import static de.minenor.picallycalendar.model.DownloadState.DOWNLOAD_DONE;
import static de.minenor.picallycalendar.model.DownloadState.DOWNLOAD_PREVIEW_DONE;
import static de.minenor.picallycalendar.model.DownloadState.DOWNLOAD_PREVIEW_FAILED;
import static de.minenor.picallycalendar.model.DownloadState.IDLE;

public final class PdfDownloadPresenter extends BasePresenter<PdfDownloadView> {

    /**
     * Target size for scaling the photo in preview requests. The width is half the screen width
     * and the height follows from the selected aspect ratio number. Both are recomputed on start
     * and on every tab selection.
     */
    private int imageWidth;
    private int imageHeight;

    @Override
    public final void start(PdfDownloadView view) {
        super.start(view);
        // Sizes are set here so that a preview built before any tab event still has dimensions.
        updateImageSize();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(PermissionGrantedEvent event) {
        // Only grants asked for by requestDownloadPermission, which names DownloadFragment, start
        // a download. Setting DOWNLOADING first makes canDownload return false until the download
        // ends.
        if (event.getFragmentClass() == DownloadFragment.class) {
            postDownloadState(DOWNLOADING);
            getView().showLoadingMenu();
            postMessage(R.string.download_started);
            // The full download uses the non-preview file and the unscaled photo bytes.
            post(DoDownloadEvent.builder()
                    .requestType(RequestType.DOWNLOAD)
                    .file(ResultFileFactory.getInstance().getFile(false, getContext()))
                    .downloadRequest(buildDownloadRequest(false))
                    .build());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(PermissionDeniedEvent event) {
        if (event.getFragmentClass() == DownloadFragment.class) {
            getView().showDownload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(DownloadFinishedEvent event) {
        File file = event.getFile();
        // The response carries the PDF as base64 text, which is decoded in writePdfFile.
        byte[] encodedPdf = event.getDownloadResponse().getPdf().getBytes();
        RequestType requestType = event.getRequestType();

        // If writing fails, the state is not changed and only the error message appears.
        if (writePdfFile(file, encodedPdf)) {
            if (requestType == RequestType.DOWNLOAD) {
                postDownloadState(DOWNLOAD_DONE);
                postMessage(R.string.download_saved, file.getName());
                getView().showShareMenu();
                // The interstitial ad is posted only after a full download, never after a preview.
                post(ShowInterstitialAdEvent.builder().build());
            } else if (requestType == RequestType.DOWNLOAD_PREVIEW) {
                postDownloadState(DOWNLOAD_PREVIEW_DONE);
                showPdfPreview();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(ShowErrorEvent event) {
        if (event.getRequestType() == RequestType.DOWNLOAD_PREVIEW) {
            // FAILED lets updateState send the preview request again on the next tab selection.
            postDownloadState(DOWNLOAD_PREVIEW_FAILED);
            getView().hideLoadingMenu();
            getView().showMessage(new ErrorMessageFactory().getErrorMessage(getContext(), event), 0);
        } else if (event.getRequestType() == RequestType.DOWNLOAD) {
            // A failed full download returns to DOWNLOAD_PREVIEW_DONE, so canDownload is true
            // again and the download option is shown again. Other request types are ignored.
            postDownloadState(DOWNLOAD_PREVIEW_DONE);
            getView().hideLoadingMenu();
            getView().showDownload();
        }
    }

    /**
     * Because the subscription is sticky, the last tab selection is also delivered on
     * registration. The image size is refreshed for any tab, but the state only when this view's
     * tab was chosen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onEvent(TabSelectedEvent event) {
        updateImageSize();
        if (event.getFragmentClass() == getView().getClass()) {
            updateState();
        }
    }

    /**
     * Shares the current file through a content URI from the file provider with a read grant. If
     * no activity can take the intent, a "no app" error is posted instead of a chooser.
     */
    final void shareFile() {
        File file = ResultFileFactory.getInstance().getCurrentFile();
        String type = new MimeTypeFactory().getFileType(file.getName());

        String authority = CustomFileProvider.getAuthority();
        Uri fileUri = CustomFileProvider.getUriForFile(getContext(), authority, file);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setData(fileUri);
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        intent.setType(type);

        if (canResolveIntent(intent)) {
            Intent chooser = Intent.createChooser(intent, getResources().getString(R.string.download_share_with));
            getView().openActivity(chooser);
        } else {
            postDownloadError();
        }
    }

    /**
     * The print job is named after the current file, and null attributes leave the print options
     * to the framework's defaults.
     */
    final void printFile() {
        PrintManager printManager=(PrintManager) getContext().getSystemService(Context.PRINT_SERVICE);
        File file = ResultFileFactory.getInstance().getCurrentFile();
        PrintDocumentAdapter printAdapter =
                new CustomPrintDocumentAdapter(file);
        printManager.print(file.getName(), printAdapter, null);
    }

    final void viewFile() {
        File file = ResultFileFactory.getInstance().getCurrentFile();
        String type = new MimeTypeFactory().getFileType(file.getName());

        String authority = CustomFileProvider.getAuthority();
        Uri fileUri = CustomFileProvider.getUriForFile(getContext(), authority, file);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(fileUri, type);
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (canResolveIntent(intent)) {
            Intent chooser = Intent.createChooser(intent, getResources().getString(R.string.download_view_with));
            getView().openActivity(chooser);
        } else {
            postDownloadError();
        }
    }

    final void requestDownloadPermission() {
        post(CheckPermissionsEvent.builder().fragmentClass(DownloadFragment.class).build());
    }

    /**
     * True in IDLE, DOWNLOAD_PREVIEW_DONE and DOWNLOAD_DONE. False while either download runs and
     * after a failed preview.
     */
    final boolean canDownload() {
        return getDownloadState() == IDLE || getDownloadState() == DOWNLOAD_PREVIEW_DONE || getDownloadState() == DOWNLOAD_DONE;
    }

    final boolean isPreviewFailed() {
        return getDownloadState() == DOWNLOAD_PREVIEW_FAILED;
    }

    final void updateState() {
        DownloadState state = getDownloadState();
        // Both IDLE and FAILED need a preview request. The checks run in order template, settings,
        // photo, and the first missing one shows its message and stops.
        if (state == IDLE || state == DOWNLOAD_PREVIEW_FAILED) {
            boolean isTemplateSelected = getSelectedTemplate() != null;
            if (!isTemplateSelected) {
                getView().showMessage(R.string.download_select_template_first, 0);
                return;
            }
            boolean isSettingSelected = getSelectedSetting() != null;
            if (!isSettingSelected) {
                getView().showMessage(R.string.download_select_settings_first, 0);
                return;
            }
            // A photo is required only when the template has a crop aspect ratio.
            boolean isPhotoSelected = TextUtils.isEmpty(getSelectedTemplate().getCropAspectRatio()) || getPhotoPath() != null;
            if (!isPhotoSelected) {
                getView().showMessage(R.string.download_select_photo_first, 0);
                return;
            }
            getView().showProgress(R.string.download_preview_progress);
            RequestStateUpdatedEvent stickyEvent = getStickyEvent(RequestStateUpdatedEvent.class);
            // A sticky request-state event that has a request type counts as a request already
            // made. Only the progress is shown then, so a second preview request is not posted.
            boolean downloadAlreadyCalled = stickyEvent != null
                    && stickyEvent.getRequestType() != null;
            if (!downloadAlreadyCalled) {
                postDownloadState(DOWNLOADING_PREVIEW);
                post(DoDownloadEvent.builder()
                        .requestType(RequestType.DOWNLOAD_PREVIEW)
                        .file(ResultFileFactory.getInstance().getFile(true, getContext()))
                        .downloadRequest(buildDownloadRequest(true))
                        .build());
            }
        } else if (state == DOWNLOADING_PREVIEW) {
            getView().showProgress(R.string.download_preview_progress);
        } else if (state == DOWNLOAD_PREVIEW_DONE) {
            showPdfPreview();
        } else if (state == DOWNLOADING) {
            // While the full download runs, the loading menu is restored instead of a progress
            // view.
            getView().showLoadingMenu();
        } else if (state == DOWNLOAD_DONE) {
            showPdfPreview();
            getView().showShareMenu();
        }
    }

    private void postDownloadError() {
        post(ShowErrorEvent.builder()
                .errorMessage(getString(R.string.download_no_app))
                .build());
    }

    private void updateImageSize() {
        // For example, a width of 1080 px gives imageWidth 540, and a ratio of 1.5 gives
        // imageHeight 810. The int casts truncate any fraction.
        imageWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.5);
        imageHeight = (int) (imageWidth * getSelectedAspectRatioNum());
    }

    private void showPdfPreview() {
        // Loads the preview file in every state, including DOWNLOAD_DONE, and renders only the
        // first page (index 0).
        File file = ResultFileFactory.getInstance().getFile(true, getContext());
        PDFView pdfView = getView().getPdfView();
        pdfView.useBestQuality(true);
        pdfView.fromFile(file)
                .pages(0)
                .load();
        getView().showPdf();
    }

    private DownloadRequest buildDownloadRequest(boolean isPreview) {
        // Stays empty when the template has no crop aspect ratio, so no photo is sent.
        String base64 = "";
        if (!TextUtils.isEmpty(getSelectedTemplate().getCropAspectRatio())) {
            if (isPreview) {
                // The preview sends the photo decoded down to imageWidth by imageHeight and
                // recompressed as JPEG at quality 90. The full download sends the file's raw
                // bytes.
                Bitmap scaledBitmap = BitmapUtils.decodeSampledBitmapFromFile(getStickyPhotoPath(), imageWidth, imageHeight);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                byte[] byteArray = stream.toByteArray();
                base64 = Base64.encodeToString(byteArray, Base64.DEFAULT);
            } else {
                // This can be null when the photo file cannot be read.
                base64 = readPhotoBase64();
            }
        }

        return DownloadRequest.builder()
                .templateId(getSelectedTemplate().getId())
                .font(getSelectedSetting().getFont())
                .language(getSelectedSetting().getLanguage())
                .day(getSelectedSetting().getDay())
                .month(getSelectedSetting().getMonth())
                .year(getSelectedSetting().getYear())
                .weekType(getSelectedSetting().getWeekType())
                .bas64ImageData(base64)
                .build();
    }

    private String readPhotoBase64() {
        // Returns null, and shows the exception message, if the photo file cannot be read.
        String encodedImage = null;
        try {
            byte[] bytes = FileUtils.readFileToByteArray(new File(getStickyPhotoPath()));
            encodedImage = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (IOException e) {
            postMessage(e.getMessage());
        }
        return encodedImage;
    }

    private boolean writePdfFile(File file, byte[] encodedPdf) {
        boolean success = false;
        try {
            // Missing parent directories and the file are created first. Existing content is then
            // overwritten with the decoded bytes.
            if (!file.exists()) {
                new File(file.getParent()).mkdirs();
                file.createNewFile();
            }
            FileUtils.writeByteArrayToFile(file, Base64.decode(encodedPdf, Base64.DEFAULT));
            success = true;
        } catch (IOException e) {
            postMessage(e.getMessage());
        }
        return success;
    }

    private String getStickyPhotoPath() {
        PhotoUpdatedEvent photoUpdatedEvent = getStickyEvent(PhotoUpdatedEvent.class);
        // Null when no PhotoUpdatedEvent has been posted as sticky.
        return photoUpdatedEvent != null ? photoUpdatedEvent.getPhotoPath() : null;
    }

    private void postDownloadState(DownloadState state) {
        // Posting it as sticky keeps the latest state on the bus for subscribers that register
        // later.
        postSticky(DownloadStateUpdatedEvent.builder().downloadState(state).build());
    }

    private boolean canResolveIntent(Intent intent) {
        PackageManager packageManager = getContext().getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        // True when at least one activity matches the intent, queried with no flags.
        return list.size() > 0;
    }
}
