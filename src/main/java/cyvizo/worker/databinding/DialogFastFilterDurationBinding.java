/*
 * Binds the dialog_fast_filter_duration layout, whose root is a LinearLayout, to typed fields for
 * its title, close image, card, flex container of job-duration entries and the apply and reset
 * buttons. inflate builds the tree and passes the root to bind. bind looks up all nine children by
 * id in a fixed order before calling the private constructor. If any lookup fails, no object is
 * built and bind throws, naming that view's resource.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import cyvizo.worker.R;
import cyvizo.worker.utils.view.AppProxyButton;

public final class DialogFastFilterDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a plain View, so the lookup checks no subclass, and callers get only View methods
   * without a cast.
   */
  @NonNull
  public final View bsView;

  @NonNull
  public final AppProxyButton btnApplyFilters;

  @NonNull
  public final AppProxyButton btnResetFilters;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final FlexboxLayout flJobDurationContainer;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llButtonsContainer;

  @NonNull
  public final LinearLayout llFastFilter;

  @NonNull
  public final TextView txtFastFilterTitle;

  /**
   * Private, so arguments always come from bind, which has already checked each one for null.
   */
  private DialogFastFilterDurationBinding(@NonNull LinearLayout rootView, @NonNull View bsView,
      @NonNull AppProxyButton btnApplyFilters, @NonNull AppProxyButton btnResetFilters,
      @NonNull CardView cardView2, @NonNull FlexboxLayout flJobDurationContainer,
      @NonNull ImageView imgClose, @NonNull LinearLayout llButtonsContainer,
      @NonNull LinearLayout llFastFilter, @NonNull TextView txtFastFilterTitle) {
    this.rootView = rootView;
    this.bsView = bsView;
    this.btnApplyFilters = btnApplyFilters;
    this.btnResetFilters = btnResetFilters;
    this.cardView2 = cardView2;
    this.flJobDurationContainer = flJobDurationContainer;
    this.imgClose = imgClose;
    this.llButtonsContainer = llButtonsContainer;
    this.llFastFilter = llFastFilter;
    this.txtFastFilterTitle = txtFastFilterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout, which is distinct from the llFastFilter and
    // llButtonsContainer children found by id.
    return rootView;
  }

  @NonNull
  public static DialogFastFilterDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFastFilterDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only when attachToParent is true, so parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_fast_filter_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFastFilterDurationBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The nine lookups run in order, and the first null ends the block. For example, if the first
    // five succeed but imgClose is missing, id equals R.id.imgClose when the throw runs, and the
    // last three views are never searched.
    missingId: {
      id = R.id.bsView;
      View bsView = ViewBindings.findChildViewById(rootView, id);
      if (bsView == null) {
        break missingId;
      }

      id = R.id.btnApplyFilters;
      AppProxyButton btnApplyFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilters == null) {
        break missingId;
      }

      id = R.id.btnResetFilters;
      AppProxyButton btnResetFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnResetFilters == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.flJobDurationContainer;
      FlexboxLayout flJobDurationContainer = ViewBindings.findChildViewById(rootView, id);
      if (flJobDurationContainer == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.llButtonsContainer;
      LinearLayout llButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llButtonsContainer == null) {
        break missingId;
      }

      // The resource id is written in snake case while the field is camel case, so a failure here
      // reports the name ll_fast_filter.
      id = R.id.ll_fast_filter;
      LinearLayout llFastFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFastFilter == null) {
        break missingId;
      }

      id = R.id.txtFastFilterTitle;
      TextView txtFastFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFastFilterTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogFastFilterDurationBinding((LinearLayout) rootView, bsView, btnApplyFilters,
          btnResetFilters, cardView2, flJobDurationContainer, imgClose, llButtonsContainer,
          llFastFilter, txtFastFilterTitle);
    }
    // Resolves the failing id to its package:id/name form so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
