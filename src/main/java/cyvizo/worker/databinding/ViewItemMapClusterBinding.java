/*
 * Holds typed references to the views of the view_item_map_cluster layout: a ConstraintLayout root
 * with two ImageViews, a FrameLayout and two TextViews. Both inflate overloads build the view tree
 * and then call bind, and bind is the only caller of the private constructor. bind looks up every
 * child before constructing, so each field of a returned instance is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;

public final class ViewItemMapClusterBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it with its concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClusterBg;

  @NonNull
  public final ImageView imgSmallDot;

  @NonNull
  public final FrameLayout ll;

  @NonNull
  public final TextView txtClusterCount;

  @NonNull
  public final TextView txtPinAttachment;

  private ViewItemMapClusterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClusterBg, @NonNull ImageView imgSmallDot, @NonNull FrameLayout ll,
      @NonNull TextView txtClusterCount, @NonNull TextView txtPinAttachment) {
    this.rootView = rootView;
    this.imgClusterBg = imgClusterBg;
    this.imgSmallDot = imgSmallDot;
    this.ll = ll;
    this.txtClusterCount = txtClusterCount;
    this.txtPinAttachment = txtPinAttachment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemMapClusterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemMapClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params from its XML.
    // Attachment is always false here and is done separately below, so bind sees the same detached
    // root whichever overload is used.
    View root = inflater.inflate(R.layout.view_item_map_cluster, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true. The one-argument inflate passes
      // null and false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemMapClusterBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. A break therefore leaves id naming the first
    // view that was not found, and the remaining lookups are skipped.
    missingId: {
      id = R.id.img_cluster_bg;
      ImageView imgClusterBg = ViewBindings.findChildViewById(rootView, id);
      if (imgClusterBg == null) {
        break missingId;
      }

      id = R.id.imgSmallDot;
      ImageView imgSmallDot = ViewBindings.findChildViewById(rootView, id);
      if (imgSmallDot == null) {
        break missingId;
      }

      id = R.id.ll;
      FrameLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.txt_cluster_count;
      TextView txtClusterCount = ViewBindings.findChildViewById(rootView, id);
      if (txtClusterCount == null) {
        break missingId;
      }

      id = R.id.txtPinAttachment;
      TextView txtPinAttachment = ViewBindings.findChildViewById(rootView, id);
      if (txtPinAttachment == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ViewItemMapClusterBinding((ConstraintLayout) rootView, imgClusterBg, imgSmallDot,
          ll, txtClusterCount, txtPinAttachment);
    }
    // For example, if img_cluster_bg is found but imgSmallDot is not, id still equals
    // R.id.imgSmallDot. The message then ends with that ID's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
