/*
 * Binds a row with a checkbox inside a FrameLayout, an image, a name text and a divider, all under
 * a ConstraintLayout root that is also exposed as clSpecItem. bind resolves the checkbox first,
 * then casts the root, then looks up the rest. The binding is built only when every lookup
 * succeeds. Callers then reach each view through a final field.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

import cyvizo.worker.R;

public final class ItemFilterBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox chkSelectedInFilter;

  @NonNull
  public final ConstraintLayout clSpecItem;

  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView imgFilter;

  @NonNull
  public final FrameLayout llSelectedInFilter;

  @NonNull
  public final TextView txtFilterName;

  private ItemFilterBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox chkSelectedInFilter, @NonNull ConstraintLayout clSpecItem,
      @NonNull View divider, @NonNull ShapeableImageView imgFilter,
      @NonNull FrameLayout llSelectedInFilter, @NonNull TextView txtFilterName) {
    this.rootView = rootView;
    this.chkSelectedInFilter = chkSelectedInFilter;
    this.clSpecItem = clSpecItem;
    this.divider = divider;
    this.imgFilter = imgFilter;
    this.llSelectedInFilter = llSelectedInFilter;
    this.txtFilterName = txtFilterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so bind always starts from the row root; the caller's
    // attachToParent choice is applied afterwards, and a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBrandBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    missingId: {
      // The checkbox is looked up before the root cast, so a row missing chk_selected_in_filter
      // reports that ID even if the root has the wrong type.
      id = R.id.chk_selected_in_filter;
      MaterialCheckBox chkSelectedInFilter = ViewBindings.findChildViewById(rootView, id);
      if (chkSelectedInFilter == null) {
        break missingId;
      }

      // clSpecItem is the root itself, taken by cast; id still holds R.id.chk_selected_in_filter
      // here, but no break follows before it is reassigned.
      ConstraintLayout clSpecItem = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_filter;
      ShapeableImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      // The checkbox and its FrameLayout container are looked up separately, so both need their
      // IDs in the layout. For example, if only ll_selected_in_filter is absent, the checkbox,
      // divider and image lookups pass and the error names ll_selected_in_filter.
      id = R.id.ll_selected_in_filter;
      FrameLayout llSelectedInFilter = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedInFilter == null) {
        break missingId;
      }

      id = R.id.txt_filter_name;
      TextView txtFilterName = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterName == null) {
        break missingId;
      }

      // Both rootView and clSpecItem receive the same ConstraintLayout instance.
      return new ItemFilterBrandBinding((ConstraintLayout) rootView, chkSelectedInFilter,
          clSpecItem, divider, imgFilter, llSelectedInFilter, txtFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
