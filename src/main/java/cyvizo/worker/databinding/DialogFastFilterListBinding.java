/*
 * Binds the dialog_fast_filter_list layout, whose root is a ConstraintLayout, to typed fields for
 * a titled filter panel. The panel holds a scroll container, a list, a Lottie animation view, a
 * close image and apply and reset buttons. inflate builds the tree and hands the root to bind,
 * which looks up all eleven children by id in a fixed order. The private constructor runs only
 * when every lookup succeeds. Otherwise bind throws with the resource name of the first missing
 * view, so an instance never holds a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cyvizo.worker.R;
import cyvizo.worker.utils.view.AppProxyButton;

public final class DialogFastFilterListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a plain View, so bind checks only that the id exists, not which subclass it is.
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
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llButtonsContainer;

  @NonNull
  public final LinearLayout llFastFilter;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * bind only stores this reference and makes no call on it, as with every other view here.
   */
  @NonNull
  public final LottieAnimationView receiptLoadingAnimationView;

  @NonNull
  public final RecyclerView rvFastFilterList;

  @NonNull
  public final TextView txtFastFilterTitle;

  /**
   * Private, so instances exist only through bind, after all eleven references have been checked
   * for null.
   */
  private DialogFastFilterListBinding(@NonNull ConstraintLayout rootView, @NonNull View bsView,
      @NonNull AppProxyButton btnApplyFilters, @NonNull AppProxyButton btnResetFilters,
      @NonNull CardView cardView2, @NonNull ImageView imgClose,
      @NonNull LinearLayout llButtonsContainer, @NonNull LinearLayout llFastFilter,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull LottieAnimationView receiptLoadingAnimationView,
      @NonNull RecyclerView rvFastFilterList, @NonNull TextView txtFastFilterTitle) {
    this.rootView = rootView;
    this.bsView = bsView;
    this.btnApplyFilters = btnApplyFilters;
    this.btnResetFilters = btnResetFilters;
    this.cardView2 = cardView2;
    this.imgClose = imgClose;
    this.llButtonsContainer = llButtonsContainer;
    this.llFastFilter = llFastFilter;
    this.nestedScrollView = nestedScrollView;
    this.receiptLoadingAnimationView = receiptLoadingAnimationView;
    this.rvFastFilterList = rvFastFilterList;
    this.txtFastFilterTitle = txtFastFilterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFastFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFastFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent only when attachToParent is true, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_fast_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFastFilterListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The eleven lookups run in order, and the first null breaks out with id still naming that
    // view. For example, if the first eight are found but receiptLoadingAnimationView is missing,
    // the message names it, and rvFastFilterList and txtFastFilterTitle are never searched.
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

      // The resource id is in snake case while the field is camel case, so a failure at this step
      // reports ll_fast_filter.
      id = R.id.ll_fast_filter;
      LinearLayout llFastFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFastFilter == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Found by id like the other children; bind applies no setup to the animation.
      id = R.id.receiptLoadingAnimationView;
      LottieAnimationView receiptLoadingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (receiptLoadingAnimationView == null) {
        break missingId;
      }

      id = R.id.rvFastFilterList;
      RecyclerView rvFastFilterList = ViewBindings.findChildViewById(rootView, id);
      if (rvFastFilterList == null) {
        break missingId;
      }

      id = R.id.txtFastFilterTitle;
      TextView txtFastFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFastFilterTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogFastFilterListBinding((ConstraintLayout) rootView, bsView, btnApplyFilters,
          btnResetFilters, cardView2, imgClose, llButtonsContainer, llFastFilter, nestedScrollView,
          receiptLoadingAnimationView, rvFastFilterList, txtFastFilterTitle);
    }
    // Converts the id left by the failed lookup into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
