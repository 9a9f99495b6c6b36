/*
 * Binds the item_filter_spec layout, whose ConstraintLayout root also appears as the field
 * clSpecItem, and exposes its five looked-up children as fields. The inflate overloads funnel into
 * bind. Bind checks each child in turn and builds the binding through the private constructor only
 * when none is missing, so every field is non-null afterwards.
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

import com.caverock.androidsvg.SVGImageView;
import com.google.android.material.checkbox.MaterialCheckBox;

import cyvizo.worker.R;

public final class ItemFilterSpecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox chkSpecSelectedInFilter;

  @NonNull
  public final ConstraintLayout clSpecItem;

  @NonNull
  public final View divider;

  @NonNull
  public final SVGImageView imgSpecInAllSpecsFilter;

  @NonNull
  public final FrameLayout llSpeckSelectedInFilter;

  @NonNull
  public final TextView txtSpecNameInAllSpecsFilter;

  /**
   * Only bind calls this, and it passes the same object for rootView and clSpecItem.
   */
  private ItemFilterSpecBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox chkSpecSelectedInFilter, @NonNull ConstraintLayout clSpecItem,
      @NonNull View divider, @NonNull SVGImageView imgSpecInAllSpecsFilter,
      @NonNull FrameLayout llSpeckSelectedInFilter, @NonNull TextView txtSpecNameInAllSpecsFilter) {
    this.rootView = rootView;
    this.chkSpecSelectedInFilter = chkSpecSelectedInFilter;
    this.clSpecItem = clSpecItem;
    this.divider = divider;
    this.imgSpecInAllSpecsFilter = imgSpecInAllSpecsFilter;
    this.llSpeckSelectedInFilter = llSpeckSelectedInFilter;
    this.txtSpecNameInAllSpecsFilter = txtSpecNameInAllSpecsFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null; inflation itself uses false so the
   * returned view is the item root and not parent.
   */
  @NonNull
  public static ItemFilterSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only below rootView, which is why the root itself is taken by a cast below rather
   * than by a lookup.
   */
  @NonNull
  public static ItemFilterSpecBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.chk_spec_selected_in_filter;
      MaterialCheckBox chkSpecSelectedInFilter = ViewBindings.findChildViewById(rootView, id);
      if (chkSpecSelectedInFilter == null) {
        break missingId;
      }

      // The root is used directly because ViewBindings.findChildViewById skips the view it is
      // given; id is not updated here, so a failed cast throws ClassCastException rather than the
      // missing-view exception.
      ConstraintLayout clSpecItem = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_spec_in_all_specs_filter;
      SVGImageView imgSpecInAllSpecsFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgSpecInAllSpecsFilter == null) {
        break missingId;
      }

      id = R.id.ll_speck_selected_in_filter;
      FrameLayout llSpeckSelectedInFilter = ViewBindings.findChildViewById(rootView, id);
      if (llSpeckSelectedInFilter == null) {
        break missingId;
      }

      id = R.id.txt_spec_name_in_all_specs_filter;
      TextView txtSpecNameInAllSpecsFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtSpecNameInAllSpecsFilter == null) {
        break missingId;
      }

      // Reached only when all five lookups return a view; the cast repeats the one that produced
      // clSpecItem, so it cannot fail here.
      return new ItemFilterSpecBinding((ConstraintLayout) rootView, chkSpecSelectedInFilter,
          clSpecItem, divider, imgSpecInAllSpecsFilter, llSpeckSelectedInFilter,
          txtSpecNameInAllSpecsFilter);
    }
    // If divider is the first missing child, id still holds R.id.divider from the assignment
    // before its lookup, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
