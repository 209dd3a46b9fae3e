/*
 * Screen operations the download presenter calls: switching the download, loading and share menus,
 * showing progress text, displaying the PDF view it fills, and launching intents.
 */
package unnamed;

import android.content.Intent;
import android.support.annotation.StringRes;

import com.github.barteksc.pdfviewer.PDFView;

import de.minenor.picallycalendar.base.BaseView;

public interface PdfDownloadView extends BaseView {

    void showDownload();

    void showLoadingMenu();

    void hideLoadingMenu();

    void showProgress(@StringRes int res);

    void showShareMenu();

    void showPdf();

    PDFView getPdfView();

    void openActivity(Intent intent);
}
