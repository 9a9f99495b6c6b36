/*
 * Binds the full-screen viewer dialog, whose layout holds a header ConstraintLayout, close and
 * delete ImageViews, a file-name TextView, a LottieAnimationView, a PDFView and a
 * ZoomableImageView. The inflate overloads create the root and pass it to bind, which resolves all
 * seven children by id before constructing anything. Every child is required. A layout variant
 * that drops, say, the PDF view makes bind throw instead of returning a binding with a null field.
 * Which viewer is visible at a time is not decided here; the fields only expose the views.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.github.barteksc.pdfviewer.PDFView;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.ZoomableImageView;

public final class DialogShowInFullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id below the root; it is not the same object as rootView despite
   * sharing its type.
   */
  @NonNull
  public final ConstraintLayout fullScreenHeader;

  @NonNull
  public final ImageView imgCloseFullScreenPhotoView;

  @NonNull
  public final ImageView imgDeleteFullScreenPhotoView;

  @NonNull
  public final LottieAnimationView loginAnimationView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView txtFileNameFullScreenPhoto;

  @NonNull
  public final ZoomableImageView zoomableView;

  /**
   * Reached only from bind, after all seven lookups returned non-null views.
   */
  private DialogShowInFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fullScreenHeader, @NonNull ImageView imgCloseFullScreenPhotoView,
      @NonNull ImageView imgDeleteFullScreenPhotoView,
      @NonNull LottieAnimationView loginAnimationView, @NonNull PDFView pdfView,
      @NonNull TextView txtFileNameFullScreenPhoto, @NonNull ZoomableImageView zoomableView) {
    this.rootView = rootView;
    this.fullScreenHeader = fullScreenHeader;
    this.imgCloseFullScreenPhotoView = imgCloseFullScreenPhotoView;
    this.imgDeleteFullScreenPhotoView = imgDeleteFullScreenPhotoView;
    this.loginAnimationView = loginAnimationView;
    this.pdfView = pdfView;
    this.txtFileNameFullScreenPhoto = txtFileNameFullScreenPhoto;
    this.zoomableView = zoomableView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowInFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root keeps no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowInFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root;
    // attaching to parent is done separately below.
    View root = inflater.inflate(R.layout.dialog_show_in_full_screen, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowInFullScreenBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Lookup order follows the fields, so if the header and zoomable_view are both missing,
    // full_screen_header is the id reported.
    missingId: {
      id = R.id.full_screen_header;
      ConstraintLayout fullScreenHeader = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenHeader == null) {
        break missingId;
      }

      id = R.id.img_close_full_screen_photo_view;
      ImageView imgCloseFullScreenPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseFullScreenPhotoView == null) {
        break missingId;
      }

      id = R.id.img_delete_full_screen_photo_view;
      ImageView imgDeleteFullScreenPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteFullScreenPhotoView == null) {
        break missingId;
      }

      id = R.id.login_animation_view;
      LottieAnimationView loginAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loginAnimationView == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.txt_file_name_full_screen_photo;
      TextView txtFileNameFullScreenPhoto = ViewBindings.findChildViewById(rootView, id);
      if (txtFileNameFullScreenPhoto == null) {
        break missingId;
      }

      id = R.id.zoomable_view;
      ZoomableImageView zoomableView = ViewBindings.findChildViewById(rootView, id);
      if (zoomableView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown after all lookups pass.
      return new DialogShowInFullScreenBinding((ConstraintLayout) rootView, fullScreenHeader,
          imgCloseFullScreenPhotoView, imgDeleteFullScreenPhotoView, loginAnimationView, pdfView,
          txtFileNameFullScreenPhoto, zoomableView);
    }
    // Only the first missing id is named, e.g. "Missing required view with ID:
    // cyvizo.worker:id/zoomable_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
