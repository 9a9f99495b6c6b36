/*
 * Wraps the item_filter_in_favorite layout so callers reach its seventeen named child views
 * through final fields instead of repeated lookups. Both inflate overloads end in bind, which
 * looks up every required child under the given root in a fixed order. The private constructor is
 * reached only from bind. A binding therefore exists only when all seventeen children were found
 * and the root is a ConstraintLayout; otherwise bind throws and nothing is built. Fields are set
 * once and never reassigned, so a binding stays tied to the one view tree it was made from.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import cyvizo.worker.R;

public final class ItemFilterInFavoriteBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out only through getRoot; bind fills it by
   * casting the view it was given, so it is that same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardCancelTimerDelete;

  @NonNull
  public final LinearLayout clContainer;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView imgDeleteFromFavorite;

  @NonNull
  public final FrameLayout overlayDelete;

  @NonNull
  public final ProgressBar progressBackground;

  @NonNull
  public final ProgressBar progressTimeout;

  @NonNull
  public final TextView txtFilterItemAddressList;

  @NonNull
  public final TextView txtFilterItemBrandList;

  @NonNull
  public final TextView txtFilterItemDatesList;

  @NonNull
  public final TextView txtFilterItemDocsList;

  @NonNull
  public final TextView txtFilterItemDuration;

  @NonNull
  public final TextView txtFilterItemFilterName;

  @NonNull
  public final TextView txtFilterItemRadius;

  @NonNull
  public final TextView txtFilterItemSpecsList;

  @NonNull
  public final TextView txtFilterItemTypesList;

  @NonNull
  public final TextView txtTimeout;

  /**
   * Private so that only bind can build a binding, after it has checked each argument for null;
   * the parameter order must match the argument order in bind's constructor call, since ten
   * parameters are TextView and a swap would still compile.
   */
  private ItemFilterInFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardCancelTimerDelete, @NonNull LinearLayout clContainer,
      @NonNull ConstraintLayout clTop, @NonNull ImageView imgDeleteFromFavorite,
      @NonNull FrameLayout overlayDelete, @NonNull ProgressBar progressBackground,
      @NonNull ProgressBar progressTimeout, @NonNull TextView txtFilterItemAddressList,
      @NonNull TextView txtFilterItemBrandList, @NonNull TextView txtFilterItemDatesList,
      @NonNull TextView txtFilterItemDocsList, @NonNull TextView txtFilterItemDuration,
      @NonNull TextView txtFilterItemFilterName, @NonNull TextView txtFilterItemRadius,
      @NonNull TextView txtFilterItemSpecsList, @NonNull TextView txtFilterItemTypesList,
      @NonNull TextView txtTimeout) {
    this.rootView = rootView;
    this.cardCancelTimerDelete = cardCancelTimerDelete;
    this.clContainer = clContainer;
    this.clTop = clTop;
    this.imgDeleteFromFavorite = imgDeleteFromFavorite;
    this.overlayDelete = overlayDelete;
    this.progressBackground = progressBackground;
    this.progressTimeout = progressTimeout;
    this.txtFilterItemAddressList = txtFilterItemAddressList;
    this.txtFilterItemBrandList = txtFilterItemBrandList;
    this.txtFilterItemDatesList = txtFilterItemDatesList;
    this.txtFilterItemDocsList = txtFilterItemDocsList;
    this.txtFilterItemDuration = txtFilterItemDuration;
    this.txtFilterItemFilterName = txtFilterItemFilterName;
    this.txtFilterItemRadius = txtFilterItemRadius;
    this.txtFilterItemSpecsList = txtFilterItemSpecsList;
    this.txtFilterItemTypesList = txtFilterItemTypesList;
    this.txtTimeout = txtTimeout;
  }

  /**
   * Returns the view passed to bind, typed as ConstraintLayout; this is the view a caller adds to
   * a parent or displays.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes get no parent LayoutParams
   * and the view is left detached.
   */
  @NonNull
  public static ItemFilterInFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the view is then added to it directly.
   */
  @NonNull
  public static ItemFilterInFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from parent while still
    // returning the item root; with true, LayoutInflater would return parent instead, and bind
    // would receive the wrong view.
    View root = inflater.inflate(R.layout.item_filter_in_favorite, parent, false);
    // Attaching by hand after inflation keeps both the add and the bind on the same item root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw here, so a faulty layout fails at inflate time rather
    // than at the first use of a field.
    return bind(root);
  }

  /**
   * Works on an already inflated view; lookups go through ViewBindings.findChildViewById, which
   * searches the root's descendants but not the root itself.
   */
  @NonNull
  public static ItemFilterInFavoriteBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Each step stores the ID before its lookup, so when a lookup returns null and the block is
      // left, id still names that view; if both cl_top and txt_timeout were missing, only cl_top,
      // the earlier one in this order, would be reported.
      id = R.id.card_cancel_timer_delete;
      MaterialCardView cardCancelTimerDelete = ViewBindings.findChildViewById(rootView, id);
      if (cardCancelTimerDelete == null) {
        break missingId;
      }

      id = R.id.cl_container;
      LinearLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.img_delete_from_favorite;
      ImageView imgDeleteFromFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteFromFavorite == null) {
        break missingId;
      }

      id = R.id.overlay_delete;
      FrameLayout overlayDelete = ViewBindings.findChildViewById(rootView, id);
      if (overlayDelete == null) {
        break missingId;
      }

      id = R.id.progress_background;
      ProgressBar progressBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }

      id = R.id.progress_timeout;
      ProgressBar progressTimeout = ViewBindings.findChildViewById(rootView, id);
      if (progressTimeout == null) {
        break missingId;
      }

      id = R.id.txt_filter_item_address_list;
      TextView txtFilterItemAddressList = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterItemAddressList == null) {
        break missingId;
      }

      id = R.id.txt_filter_item_brand_list;
      TextView txtFilterItemBrandList = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterItemBrandList == null) {
        break missingId;
      }

      id = R.id.txt_filter_item_dates_list;
      TextView txtFilterItemDatesList = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterItemDatesList == null) {
        break missingId;
      }

      id = R.id.txt_filter_item_docs_list;
      TextView txtFilterItemDocsList = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterItemDocsList == null) {
        break missingId;
      }

      id = R.id.txt_filter_item_duration;
      TextView txtFilterItemDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterItemDuration == null) {
        break missingId;
      }

      id = R.id.txt_filter_item_filter_name;
      TextView txtFilterItemFilterName = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterItemFilterName == null) {
        break missingId;
      }

      id = R.id.txt_filter_item_radius;
      TextView txtFilterItemRadius = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterItemRadius == null) {
        break missingId;
      }

      id = R.id.txt_filter_item_specs_list;
      TextView txtFilterItemSpecsList = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterItemSpecsList == null) {
        break missingId;
      }

      id = R.id.txt_filter_item_types_list;
      TextView txtFilterItemTypesList = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterItemTypesList == null) {
        break missingId;
      }

      id = R.id.txt_timeout;
      TextView txtTimeout = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeout == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast throws ClassCastException if
      // the root is not a ConstraintLayout, which is separate from the missing-view path below.
      return new ItemFilterInFavoriteBinding((ConstraintLayout) rootView, cardCancelTimerDelete,
          clContainer, clTop, imgDeleteFromFavorite, overlayDelete, progressBackground,
          progressTimeout, txtFilterItemAddressList, txtFilterItemBrandList, txtFilterItemDatesList,
          txtFilterItemDocsList, txtFilterItemDuration, txtFilterItemFilterName, txtFilterItemRadius,
          txtFilterItemSpecsList, txtFilterItemTypesList, txtTimeout);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/entry, so the
    // message names the view in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name; no binding object has been created at
    // this point, so nothing is left partly bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
