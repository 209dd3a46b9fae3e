/*
 * Butter Knife binding for DownloadFragment. The constructor writes each required view from the
 * inflated source into the fragment's fields. It also attaches a click listener to the download
 * fab and keeps that view in its own field. unbind then clears the fields and detaches the
 * listener, even though the fragment's reference is already gone by that point.
 */
package de.minenor.picallycalendar.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

import de.minenor.picallycalendar.R;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import unnamed.DownloadFabClickListener;

public class DownloadFragment_ViewBinding implements Unbinder {
  private DownloadFragment target;

  /**
   * Kept separately from the target so unbind can still reach the view after clearing
   * target.fabDownload.
   */
  private View fabDownloadView;

  @UiThread
  public DownloadFragment_ViewBinding(final DownloadFragment target, View source) {
    this.target = target;

    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
    target.progressContainer = Utils.findRequiredViewAsType(source, R.id.progress_container, "field 'progressContainer'", ViewGroup.class);
    target.progressTextView = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'progressTextView'", TextView.class);
    target.messageContainer = Utils.findRequiredViewAsType(source, R.id.message_container, "field 'messageContainer'", ViewGroup.class);
    target.messageImageView = Utils.findRequiredViewAsType(source, R.id.message_image_view, "field 'messageImageView'", ImageView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message_text_view, "field 'messageTextView'", TextView.class);
    target.fabSpeedDial = Utils.findRequiredViewAsType(source, R.id.fab_speed_dial, "field 'fabSpeedDial'", FabSpeedDial.class);
    // The lookup and the cast are split because the raw view is needed both for the field and for
    // the click listener.
    View view = Utils.findRequiredView(source, R.id.fab_download, "field 'fabDownload' and method 'onDownloadFabClick'");
    target.fabDownload = Utils.castView(view, R.id.fab_download, "field 'fabDownload'", FloatingActionButton.class);
    fabDownloadView = view;
    // The listener gets both this binding and the fragment, and clicks on the download fab go
    // through it.
    view.setOnClickListener(new DownloadFabClickListener(this, target));
    target.fabDownloading = Utils.findRequiredViewAsType(source, R.id.fab_downloading, "field 'fabDownloading'", com.github.clans.fab.FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadFragment target = this.target;
    // target is nulled on the next line, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.progressContainer = null;
    target.progressTextView = null;
    target.messageContainer = null;
    target.messageImageView = null;
    target.messageTextView = null;
    target.fabSpeedDial = null;
    target.fabDownload = null;
    target.fabDownloading = null;

    // Removes the click listener so the view no longer holds a listener that references the
    // binding and the fragment.
    fabDownloadView.setOnClickListener(null);
    fabDownloadView = null;
  }
}
