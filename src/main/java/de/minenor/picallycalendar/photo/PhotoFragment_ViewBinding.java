/*
 * Connects a PhotoFragment to its inflated layout: the constructor finds each required view by ID,
 * casts it to the field's type and stores it in the fragment, then wires the three floating
 * buttons to click listeners. The button views are also kept here so that unbind, allowed once,
 * can detach those listeners and null every fragment field.
 */
package de.minenor.picallycalendar.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;

import de.minenor.picallycalendar.R;

import unnamed.FabCheckClickListener;
import unnamed.FabRetakeClickListener;
import unnamed.SelectPhotoClickListener;

public class PhotoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; a null value marks the bindings as already cleared.
   */
  private PhotoFragment target;

  /**
   * The three button views are held here so unbind can remove their click listeners even after the
   * fragment fields are nulled.
   */
  private View fabDoneView;

  private View fabRetakeView;

  private View fabSelectView;

  @UiThread
  public PhotoFragment_ViewBinding(final PhotoFragment target, View source) {
    this.target = target;

    View view;
    // Butterknife throws an IllegalStateException naming the quoted field if the ID is absent from
    // the layout or the view has another type.
    target.photoView = Utils.findRequiredViewAsType(source, R.id.saved_photoView, "field 'photoView'", PhotoView.class);
    target.selectPhotoContainer = Utils.findRequiredViewAsType(source, R.id.photo_container_relativeLayout, "field 'selectPhotoContainer'", ViewGroup.class);
    target.selectPhotoImageView = Utils.findRequiredViewAsType(source, R.id.selectPhoto_imageView, "field 'selectPhotoImageView'", ImageView.class);
    target.selectPhotoTextView = Utils.findRequiredViewAsType(source, R.id.selectPhoto_textView, "field 'selectPhotoTextView'", TextView.class);
    target.messageContainer = Utils.findRequiredViewAsType(source, R.id.message_container_relativeLayout, "field 'messageContainer'", ViewGroup.class);
    target.messageImageView = Utils.findRequiredViewAsType(source, R.id.message_imageView, "field 'messageImageView'", ImageView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message_textView, "field 'messageTextView'", TextView.class);
    // Each button is looked up once as a plain View, then cast for the field; that same View
    // receives the listener, which is given both this binding and the fragment.
    view = Utils.findRequiredView(source, R.id.photo_done_fab, "field 'fabDone' and method 'onFabCheckClick'");
    target.fabDone = Utils.castView(view, R.id.photo_done_fab, "field 'fabDone'", FloatingActionButton.class);
    fabDoneView = view;
    view.setOnClickListener(new FabCheckClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.photo_retake_fab, "field 'fabRetake' and method 'onFabRetakeClick'");
    target.fabRetake = Utils.castView(view, R.id.photo_retake_fab, "field 'fabRetake'", FloatingActionButton.class);
    fabRetakeView = view;
    view.setOnClickListener(new FabRetakeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.selectPhoto_fab, "field 'fabSelect' and method 'onSelectPhotoImageViewClick'");
    target.fabSelect = Utils.castView(view, R.id.selectPhoto_fab, "field 'fabSelect'", FloatingActionButton.class);
    fabSelectView = view;
    view.setOnClickListener(new SelectPhotoClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoFragment target = this.target;
    // A second unbind fails here instead of touching the already cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.selectPhotoContainer = null;
    target.selectPhotoImageView = null;
    target.selectPhotoTextView = null;
    target.messageContainer = null;
    target.messageImageView = null;
    target.messageTextView = null;
    target.fabDone = null;
    target.fabRetake = null;
    target.fabSelect = null;

    // Detaching the listeners stops the buttons from keeping references to this binding and the
    // fragment after unbinding.
    fabDoneView.setOnClickListener(null);
    fabDoneView = null;
    fabRetakeView.setOnClickListener(null);
    fabRetakeView = null;
    fabSelectView.setOnClickListener(null);
    fabSelectView = null;
  }
}
