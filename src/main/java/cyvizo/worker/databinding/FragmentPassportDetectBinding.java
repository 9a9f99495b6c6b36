/*
 * Binds the views of the passport-detection layout to typed final fields, so callers can reach
 * them without repeated lookups. Each inflate overload inflates R.layout.fragment_passport_detect
 * and hands the result to bind. bind finds eleven child views by id under that root, stops at the
 * first one that is absent, and otherwise builds the binding through the private constructor.
 * getRoot returns the ConstraintLayout root that bind received, so each instance holds the views
 * of one inflated hierarchy.
 */
package cyvizo.worker.databinding;

import agency.galt.ml_passport_detector.FrameView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;

public final class FragmentPassportDetectBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts its argument to ConstraintLayout, so this is the same object
   * that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView frameText;

  @NonNull
  public final FrameView frameView;

  /**
   * Typed as plain View, so whatever view carries the imageView2 id is accepted without a cast to
   * a narrower class.
   */
  @NonNull
  public final View imageView2;

  @NonNull
  public final TextView labelsText;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final ImageView spinnerBackground;

  @NonNull
  public final ImageView spinnerFrame;

  /**
   * A ConstraintLayout found by id under the root, like the other fields; it is distinct from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout spinnerLayout;

  @NonNull
  public final TextView timesText;

  /**
   * Private, so instances come only from bind, after every field has been checked as non-null.
   */
  private FragmentPassportDetectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull TextView frameText, @NonNull FrameView frameView,
      @NonNull View imageView2, @NonNull TextView labelsText, @NonNull PreviewView previewView,
      @NonNull ProgressBar spinner, @NonNull ImageView spinnerBackground,
      @NonNull ImageView spinnerFrame, @NonNull ConstraintLayout spinnerLayout,
      @NonNull TextView timesText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.frameText = frameText;
    this.frameView = frameView;
    this.imageView2 = imageView2;
    this.labelsText = labelsText;
    this.previewView = previewView;
    this.spinner = spinner;
    this.spinnerBackground = spinnerBackground;
    this.spinnerFrame = spinnerFrame;
    this.spinnerLayout = spinnerLayout;
    this.timesText = timesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPassportDetectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached anywhere and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPassportDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root itself;
    // passing parent still lets the inflater build layout params that fit that parent.
    View root = inflater.inflate(R.layout.fragment_passport_detect, parent, false);
    // The attach happens here by hand, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPassportDetectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, and each one writes id before searching, so the lookup
      // order decides which name is reported when several views are absent.
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.frame_text;
      TextView frameText = ViewBindings.findChildViewById(rootView, id);
      if (frameText == null) {
        break missingId;
      }

      // Example: if close_button and frame_text are found but frame_view is not, id holds
      // R.id.frame_view when the break exits, and the error names that resource.
      id = R.id.frame_view;
      FrameView frameView = ViewBindings.findChildViewById(rootView, id);
      if (frameView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      View imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.labels_text;
      TextView labelsText = ViewBindings.findChildViewById(rootView, id);
      if (labelsText == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.spinner;
      ProgressBar spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner_background;
      ImageView spinnerBackground = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBackground == null) {
        break missingId;
      }

      id = R.id.spinner_frame;
      ImageView spinnerFrame = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFrame == null) {
        break missingId;
      }

      id = R.id.spinner_layout;
      ConstraintLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.times_text;
      TextView timesText = ViewBindings.findChildViewById(rootView, id);
      if (timesText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentPassportDetectBinding((ConstraintLayout) rootView, closeButton, frameText,
          frameView, imageView2, labelsText, previewView, spinner, spinnerBackground, spinnerFrame,
          spinnerLayout, timesText);
    }
    // getResourceName turns the numeric id left by the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time rather than leaving a null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
