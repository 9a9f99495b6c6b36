/*
 * Gives typed access to the seven required children of the view_item_map_single layout, all under
 * a ConstraintLayout root. The children include a Material ShapeableImageView and a nested
 * ConstraintLayout. Both inflate overloads create the tree from the layout resource and pass its
 * root to bind. bind checks each child by ID in a fixed order and only then runs the private
 * constructor, so every field of a returned instance is non-null. A failed lookup ends with a
 * NullPointerException that names the missing ID.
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

import com.google.android.material.imageview.ShapeableImageView;

import cyvizo.worker.R;

public final class ViewItemMapSingleBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the exact view passed to bind, not a child found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClusterSingleBg;

  @NonNull
  public final ShapeableImageView imgClusterSingleIconClient;

  @NonNull
  public final ImageView imgSmallDot;

  @NonNull
  public final ImageView imgX5RetailGroup;

  @NonNull
  public final FrameLayout ll;

  /**
   * A second ConstraintLayout, separate from rootView even though both share a type. It is located
   * beneath the root by the pin_view ID, so the two cannot be swapped.
   */
  @NonNull
  public final ConstraintLayout pinView;

  @NonNull
  public final TextView txtPinAttachment;

  /**
   * Arguments are positional, and several share the ImageView type. Reordering them in the call
   * from bind would still compile but would bind the wrong views.
   */
  private ViewItemMapSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgClusterSingleBg,
      @NonNull ShapeableImageView imgClusterSingleIconClient, @NonNull ImageView imgSmallDot,
      @NonNull ImageView imgX5RetailGroup, @NonNull FrameLayout ll,
      @NonNull ConstraintLayout pinView, @NonNull TextView txtPinAttachment) {
    this.rootView = rootView;
    this.imgClusterSingleBg = imgClusterSingleBg;
    this.imgClusterSingleIconClient = imgClusterSingleIconClient;
    this.imgSmallDot = imgSmallDot;
    this.imgX5RetailGroup = imgX5RetailGroup;
    this.ll = ll;
    this.pinView = pinView;
    this.txtPinAttachment = txtPinAttachment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemMapSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the root gets no layout params from
    // a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemMapSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true, so layout params come from
    // the parent but attachment happens only in the next step.
    View root = inflater.inflate(R.layout.view_item_map_single, parent, false);
    // A null parent with attachToParent set to true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemMapSingleBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is written to id before its lookup, so on a break id holds the first child that was
    // absent. Later children are not searched.
    missingId: {
      id = R.id.img_cluster_single_bg;
      ImageView imgClusterSingleBg = ViewBindings.findChildViewById(rootView, id);
      if (imgClusterSingleBg == null) {
        break missingId;
      }

      id = R.id.img_cluster_single_icon_client;
      // The generic lookup result is cast on assignment. A view with this ID that is not a
      // ShapeableImageView throws ClassCastException here instead of producing a null.
      ShapeableImageView imgClusterSingleIconClient = ViewBindings.findChildViewById(rootView, id);
      if (imgClusterSingleIconClient == null) {
        break missingId;
      }

      id = R.id.imgSmallDot;
      ImageView imgSmallDot = ViewBindings.findChildViewById(rootView, id);
      if (imgSmallDot == null) {
        break missingId;
      }

      id = R.id.img_x5_retail_group;
      ImageView imgX5RetailGroup = ViewBindings.findChildViewById(rootView, id);
      if (imgX5RetailGroup == null) {
        break missingId;
      }

      id = R.id.ll;
      FrameLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.pin_view;
      ConstraintLayout pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.txtPinAttachment;
      TextView txtPinAttachment = ViewBindings.findChildViewById(rootView, id);
      if (txtPinAttachment == null) {
        break missingId;
      }

      // The root cast requires the view passed to bind to be a ConstraintLayout.
      return new ViewItemMapSingleBinding((ConstraintLayout) rootView, imgClusterSingleBg,
          imgClusterSingleIconClient, imgSmallDot, imgX5RetailGroup, ll, pinView,
          txtPinAttachment);
    }
    // For example, if pin_view is missing but the five earlier children are found, the message
    // ends with pin_view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
