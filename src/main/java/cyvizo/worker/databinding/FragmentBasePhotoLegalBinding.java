/*
 * Gives typed access to the twelve views of layout fragment_base_photo_legal, among them a camera
 * PreviewView, a layout Guideline and two nested ConstraintLayouts. Callers get an instance from
 * inflate, which always hands its new tree to bind, or call bind directly on an existing tree.
 * bind checks every view in a fixed order and builds the object only when none is missing. A
 * missing view raises a NullPointerException naming that view.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;

public final class FragmentBasePhotoLegalBinding implements ViewBinding {
  /**
   * The root returned by getRoot; it is the view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnProceedPhoto;

  @NonNull
  public final AppCompatButton btnRetakePhoto;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ConstraintLayout clBottomContainer;

  @NonNull
  public final ConstraintLayout clTopContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgChangeCamera;

  @NonNull
  public final ImageView imgCloseFlow;

  @NonNull
  public final ImageView imgMask;

  @NonNull
  public final ImageView imgPreviewPicked;

  @NonNull
  public final ImageView takePhotoButton;

  @NonNull
  public final TextView txtCounter;

  /**
   * The constructor is reachable only through bind, so every field it receives has already passed
   * a null check.
   */
  private FragmentBasePhotoLegalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnProceedPhoto, @NonNull AppCompatButton btnRetakePhoto,
      @NonNull PreviewView cameraPreview, @NonNull ConstraintLayout clBottomContainer,
      @NonNull ConstraintLayout clTopContainer, @NonNull Guideline guideline,
      @NonNull ImageView imgChangeCamera, @NonNull ImageView imgCloseFlow,
      @NonNull ImageView imgMask, @NonNull ImageView imgPreviewPicked,
      @NonNull ImageView takePhotoButton, @NonNull TextView txtCounter) {
    this.rootView = rootView;
    this.btnProceedPhoto = btnProceedPhoto;
    this.btnRetakePhoto = btnRetakePhoto;
    this.cameraPreview = cameraPreview;
    this.clBottomContainer = clBottomContainer;
    this.clTopContainer = clTopContainer;
    this.guideline = guideline;
    this.imgChangeCamera = imgChangeCamera;
    this.imgCloseFlow = imgCloseFlow;
    this.imgMask = imgMask;
    this.imgPreviewPicked = imgPreviewPicked;
    this.takePhotoButton = takePhotoButton;
    this.txtCounter = txtCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasePhotoLegalBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and false, so the returned root has no layout parameters from
    // a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasePhotoLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false so that inflate returns the layout's own root instead
    // of the parent. Attaching, if asked for, happens just after.
    View root = inflater.inflate(R.layout.fragment_base_photo_legal, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasePhotoLegalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported. If btnRetakePhoto and imgMask were
      // both missing, the error would name btnRetakePhoto, since it is checked first.
      id = R.id.btnProceedPhoto;
      AppCompatButton btnProceedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnProceedPhoto == null) {
        break missingId;
      }

      id = R.id.btnRetakePhoto;
      AppCompatButton btnRetakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnRetakePhoto == null) {
        break missingId;
      }

      id = R.id.camera_preview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.clBottomContainer;
      ConstraintLayout clBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBottomContainer == null) {
        break missingId;
      }

      id = R.id.clTopContainer;
      ConstraintLayout clTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTopContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgChangeCamera;
      ImageView imgChangeCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgChangeCamera == null) {
        break missingId;
      }

      id = R.id.imgCloseFlow;
      ImageView imgCloseFlow = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseFlow == null) {
        break missingId;
      }

      id = R.id.imgMask;
      ImageView imgMask = ViewBindings.findChildViewById(rootView, id);
      if (imgMask == null) {
        break missingId;
      }

      id = R.id.img_preview_picked;
      ImageView imgPreviewPicked = ViewBindings.findChildViewById(rootView, id);
      if (imgPreviewPicked == null) {
        break missingId;
      }

      id = R.id.take_photo_button;
      ImageView takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = R.id.txtCounter;
      TextView txtCounter = ViewBindings.findChildViewById(rootView, id);
      if (txtCounter == null) {
        break missingId;
      }

      // This line runs only when all twelve views were found. The root must itself be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentBasePhotoLegalBinding((ConstraintLayout) rootView, btnProceedPhoto,
          btnRetakePhoto, cameraPreview, clBottomContainer, clTopContainer, guideline,
          imgChangeCamera, imgCloseFlow, imgMask, imgPreviewPicked, takePhotoButton, txtCounter);
    }
    // id still holds the lookup that broke out of the block. If take_photo_button were absent, the
    // message would be the prefix followed by a resource name ending in id/take_photo_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
