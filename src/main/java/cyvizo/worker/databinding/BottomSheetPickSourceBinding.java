/*
 * Binds the ten views of the bottom_sheet_pick_source layout, which has a FrameLayout root, to
 * public fields. There are three CardViews for camera, file and gallery, each with a matching
 * ImageView and TextView, plus a label. Both inflate overloads hand the inflated root to bind.
 * bind checks each required id in declaration order and throws on the first that is absent, so a
 * returned binding always holds all ten views.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;

public final class BottomSheetPickSourceBinding implements ViewBinding {
  /**
   * Not public, so callers reach the root only through getRoot. The field type matches the
   * layout's top-level tag.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgPickCamera;

  @NonNull
  public final ImageView imgPickFile;

  @NonNull
  public final ImageView imgPickGallery;

  @NonNull
  public final CardView llPickCamera;

  @NonNull
  public final CardView llPickFile;

  @NonNull
  public final CardView llPickGallery;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtPickCamera;

  @NonNull
  public final TextView txtPickFile;

  @NonNull
  public final TextView txtPickGallery;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the arguments can be null.
   */
  private BottomSheetPickSourceBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgPickCamera, @NonNull ImageView imgPickFile,
      @NonNull ImageView imgPickGallery, @NonNull CardView llPickCamera,
      @NonNull CardView llPickFile, @NonNull CardView llPickGallery, @NonNull TextView txtLabel,
      @NonNull TextView txtPickCamera, @NonNull TextView txtPickFile,
      @NonNull TextView txtPickGallery) {
    this.rootView = rootView;
    this.imgPickCamera = imgPickCamera;
    this.imgPickFile = imgPickFile;
    this.imgPickGallery = imgPickGallery;
    this.llPickCamera = llPickCamera;
    this.llPickFile = llPickFile;
    this.llPickGallery = llPickGallery;
    this.txtLabel = txtLabel;
    this.txtPickCamera = txtPickCamera;
    this.txtPickFile = txtPickFile;
    this.txtPickGallery = txtPickGallery;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment. The root is returned
   * unattached and without container LayoutParams.
   */
  @NonNull
  public static BottomSheetPickSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is required only when attachToParent is true. Otherwise parent serves only
   * to supply LayoutParams during inflation.
   */
  @NonNull
  public static BottomSheetPickSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return the parent instead
    // of the layout's root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.bottom_sheet_pick_source, parent, false);
    // The view is attached after inflation and before the lookups, so the returned binding's root
    // is already in parent when bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ten ids in a fixed order, so when several are missing only the first in this order
   * is reported.
   */
  @NonNull
  public static BottomSheetPickSourceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error below.
    int id;
    // Each failed lookup breaks out of the block before the constructor runs. Falling through
    // means that id names the view that could not be found.
    missingId: {
      id = R.id.imgPickCamera;
      ImageView imgPickCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgPickCamera == null) {
        break missingId;
      }

      id = R.id.imgPickFile;
      ImageView imgPickFile = ViewBindings.findChildViewById(rootView, id);
      if (imgPickFile == null) {
        break missingId;
      }

      id = R.id.imgPickGallery;
      ImageView imgPickGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgPickGallery == null) {
        break missingId;
      }

      // The three CardViews are looked up after the three ImageViews. Example: a layout that lacks
      // both imgPickGallery and llPickFile reports imgPickGallery.
      id = R.id.llPickCamera;
      CardView llPickCamera = ViewBindings.findChildViewById(rootView, id);
      if (llPickCamera == null) {
        break missingId;
      }

      id = R.id.llPickFile;
      CardView llPickFile = ViewBindings.findChildViewById(rootView, id);
      if (llPickFile == null) {
        break missingId;
      }

      id = R.id.llPickGallery;
      CardView llPickGallery = ViewBindings.findChildViewById(rootView, id);
      if (llPickGallery == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txtPickCamera;
      TextView txtPickCamera = ViewBindings.findChildViewById(rootView, id);
      if (txtPickCamera == null) {
        break missingId;
      }

      id = R.id.txtPickFile;
      TextView txtPickFile = ViewBindings.findChildViewById(rootView, id);
      if (txtPickFile == null) {
        break missingId;
      }

      id = R.id.txtPickGallery;
      TextView txtPickGallery = ViewBindings.findChildViewById(rootView, id);
      if (txtPickGallery == null) {
        break missingId;
      }

      // Casts the argument to FrameLayout. Any other root type throws a ClassCastException here,
      // even when every child lookup passed.
      return new BottomSheetPickSourceBinding((FrameLayout) rootView, imgPickCamera, imgPickFile,
          imgPickGallery, llPickCamera, llPickFile, llPickGallery, txtLabel, txtPickCamera,
          txtPickFile, txtPickGallery);
    }
    // This line runs only after a break, never after the return above, so id always holds a real
    // id from R.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
