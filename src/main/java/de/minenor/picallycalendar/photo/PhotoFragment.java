/*
 * Lets the user pick a photo and shows one of three states at a time: the select prompt, a message
 * with an icon, or the chosen bitmap in a zoomable PhotoView. The view interface methods
 * (showPhoto, hidePhoto, showMessage, openCropActivity and the fab methods) are this fragment's
 * side of the contract with its presenter. Each floating button click hides that button with an
 * animation and hands this fragment to a listener for the end of that animation. The view fields
 * are filled and cleared by PhotoFragment_ViewBinding, so they are only usable while the layout is
 * bound.
 */
package de.minenor.picallycalendar.photo;

import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.theartofdev.edmodo.cropper.CropImage;

import de.minenor.picallycalendar.R;
import de.minenor.picallycalendar.anim.ShowHideAnimation;
import de.minenor.picallycalendar.base.BaseFragment;
import de.minenor.picallycalendar.factory.TypefaceFactory;

import unnamed.PhotoFabAnimationListener;
import unnamed.PhotoFinishListener;
import unnamed.PhotoHideListener;
import unnamed.PhotoPresenter;

public class PhotoFragment extends BaseFragment<PhotoPresenter>
    implements unnamed.PhotoView {

  /**
   * Set by PhotoFragment_ViewBinding when the layout is bound and reset to null by its unbind, so
   * these are usable only between those two calls.
   */
  @BindView(R.id.selectPhoto_imageView) ImageView selectPhotoImageView;
  @BindView(R.id.photo_container_relativeLayout) ViewGroup selectPhotoContainer;
  @BindView(R.id.selectPhoto_textView) TextView selectPhotoTextView;
  @BindView(R.id.message_container_relativeLayout) ViewGroup messageContainer;
  @BindView(R.id.message_imageView) ImageView messageImageView;
  @BindView(R.id.message_textView) TextView messageTextView;
  @BindView(R.id.saved_photoView) PhotoView photoView;

  @BindView(R.id.photo_done_fab) FloatingActionButton fabDone;
  @BindView(R.id.photo_retake_fab) FloatingActionButton fabRetake;
  @BindView(R.id.selectPhoto_fab) FloatingActionButton fabSelect;

  // Accessors used by the fab animation listeners
  public static PhotoPresenter presenterOf(PhotoFragment fragment) {
    return fragment.presenter;
  }

  /**
   * Lets a fab animation listener report the end of its animation to this fragment's presenter,
   * which then asks for the storage permission that opens the image picker.
   */
  public static void notifyFabAnimationEnd(PhotoFragment fragment) {
    fragment.presenter.postCheckPermissions();
  }

  @Override
  protected PhotoPresenter getPresenter() {
    // Builds a new presenter on every call instead of returning a stored one.
    return new PhotoPresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_photo;
  }

  @Override
  protected void onCreateView() {
    // Both text views get the typeface at index 0 from TypefaceFactory.
    applyTypeface(selectPhotoTextView);
    applyTypeface(messageTextView);
    // The message icon stays hidden until showMessage gives it an image and makes it visible.
    messageImageView.setVisibility(View.GONE);
  }

  @OnClick(R.id.photo_done_fab) public void onFabCheckClick() {
    // The retake button is only animated if it is showing; the done button's animation carries
    // PhotoFabAnimationListener, which is given this fragment.
    if(fabRetake.getVisibility() == View.VISIBLE)
      new ShowHideAnimation().start(fabRetake,null,false);

    new ShowHideAnimation().start(fabDone,new PhotoFabAnimationListener(this),false);
  }

  @OnClick(R.id.photo_retake_fab) public void onFabRetakeClick() {
    // Both buttons are hidden, but only the retake animation has a listener, so its follow-up runs
    // once rather than twice.
    new ShowHideAnimation().start(fabDone,null,false);
    new ShowHideAnimation().start(fabRetake, new PhotoHideListener(this),false);
  }

  @OnClick(R.id.selectPhoto_fab) public void onSelectPhotoImageViewClick() {
    new ShowHideAnimation().start(fabSelect,new PhotoFinishListener(this),false);
  }

  @Override
  public void showPhoto(Bitmap bitmap) {
    messageContainer.setVisibility(View.GONE);
    // Hiding the other two containers keeps exactly one of the three states on screen; hidePhoto
    // and showMessage do the same for their own state.
    selectPhotoContainer.setVisibility(View.GONE);
    photoView.setImageBitmap(bitmap);
    photoView.setVisibility(View.VISIBLE);
  }

  @Override
  public void hidePhoto() {
    // Clearing the bitmap drops the view's reference to the previous photo.
    photoView.setImageBitmap(null);
    photoView.setVisibility(View.GONE);
    messageContainer.setVisibility(View.GONE);
    selectPhotoContainer.setVisibility(View.VISIBLE);
  }

  @Override
  public void showMessage(String message, @DrawableRes int src) {
    photoView.setImageBitmap(null);
    photoView.setVisibility(View.GONE);
    selectPhotoContainer.setVisibility(View.GONE);
    messageContainer.setVisibility(View.VISIBLE);
    messageTextView.setText(message);
    messageImageView.setImageResource(src);
    messageImageView.setVisibility(View.VISIBLE);
  }

  @Override
  public void showMessage(@StringRes int resId, @DrawableRes int src) {
    showMessage(getString(resId), src);
  }

  @Override public void openCropActivity() {
    // The picker is started from the hosting activity, so its result arrives in that activity
    // rather than in this fragment.
    CropImage.startPickImageActivity(getActivity());
  }

  @Override public void showSelectFab() {
    new ShowHideAnimation().start(fabSelect,null,true);
  }

  @Override public void showRetakeFab() {
    new ShowHideAnimation().start(fabRetake,null,true);
  }

  @Override public void showDoneFab() {
    new ShowHideAnimation().start(fabDone,null,true);
  }

  @Override public void hideFab() {
    // Unlike the show methods, this hides all three buttons at once with no animation.
    fabSelect.setVisibility(View.GONE);
    fabDone.setVisibility(View.GONE);
    fabRetake.setVisibility(View.GONE);
  }

  private void applyTypeface(TextView tv) {
    tv.setTypeface(new TypefaceFactory().getTypeface(getContext(), 0));
  }
}
