/*
 * Holds typed references to the views of the cancellation-success layout, so callers need no
 * lookups of their own. Both inflate overloads build the view tree and pass its root to bind,
 * which can also be called on a tree that already exists. bind looks up each required child by id
 * and throws at the first one that is absent. When all are found, it hands them to the private
 * constructor, and the resulting instance never changes.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.utils.view.AppProxyButton;

public final class FragmentCancellationFlowSuccessForNonBlockersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppProxyButton btnCancelJobComplete;

  @NonNull
  public final AppToolbar cancelJobHeader;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout llCancelJobSubHeader;

  @NonNull
  public final RecyclerView rvMorePropositionsInCancel;

  @NonNull
  public final TextView txtCancelHeader;

  @NonNull
  public final TextView txtCancelHeaderEmoji;

  @NonNull
  public final TextView txtMorePropositionsInCancel;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already been found in the tree; the constructor itself checks nothing.
   */
  private FragmentCancellationFlowSuccessForNonBlockersBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppProxyButton btnCancelJobComplete,
      @NonNull AppToolbar cancelJobHeader, @NonNull View divider,
      @NonNull ConstraintLayout llCancelJobSubHeader,
      @NonNull RecyclerView rvMorePropositionsInCancel, @NonNull TextView txtCancelHeader,
      @NonNull TextView txtCancelHeaderEmoji, @NonNull TextView txtMorePropositionsInCancel) {
    this.rootView = rootView;
    this.btnCancelJobComplete = btnCancelJobComplete;
    this.cancelJobHeader = cancelJobHeader;
    this.divider = divider;
    this.llCancelJobSubHeader = llCancelJobSubHeader;
    this.rvMorePropositionsInCancel = rvMorePropositionsInCancel;
    this.txtCancelHeader = txtCancelHeader;
    this.txtCancelHeaderEmoji = txtCancelHeaderEmoji;
    this.txtMorePropositionsInCancel = txtMorePropositionsInCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancellationFlowSuccessForNonBlockersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout parameters from a parent,
    // so the caller must place it in a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancellationFlowSuccessForNonBlockersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // instead of the layout root that bind needs; a non-null parent still supplies the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_cancellation_flow_success_for_non_blockers, parent, false);
    // Precondition: passing true needs a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing the exception is thrown
    // while the root already sits in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentCancellationFlowSuccessForNonBlockersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow this fixed order, so the error names the earliest absent view: with both
      // divider and txtCancelHeader missing, id still holds R.id.divider at the break.
      id = R.id.btnCancelJobComplete;
      // findChildViewById returns null when no descendant has the id, and its generic result is
      // cast to the variable's type, so a view of another class under this id throws
      // ClassCastException here.
      AppProxyButton btnCancelJobComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelJobComplete == null) {
        break missingId;
      }

      id = R.id.cancelJobHeader;
      AppToolbar cancelJobHeader = ViewBindings.findChildViewById(rootView, id);
      if (cancelJobHeader == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.llCancelJobSubHeader;
      ConstraintLayout llCancelJobSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (llCancelJobSubHeader == null) {
        break missingId;
      }

      id = R.id.rvMorePropositionsInCancel;
      RecyclerView rvMorePropositionsInCancel = ViewBindings.findChildViewById(rootView, id);
      if (rvMorePropositionsInCancel == null) {
        break missingId;
      }

      id = R.id.txtCancelHeader;
      TextView txtCancelHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelHeader == null) {
        break missingId;
      }

      id = R.id.txtCancelHeaderEmoji;
      TextView txtCancelHeaderEmoji = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelHeaderEmoji == null) {
        break missingId;
      }

      id = R.id.txtMorePropositionsInCancel;
      TextView txtMorePropositionsInCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtMorePropositionsInCancel == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast also requires the supplied root to
      // be a ConstraintLayout.
      return new FragmentCancellationFlowSuccessForNonBlockersBinding((ConstraintLayout) rootView,
          btnCancelJobComplete, cancelJobHeader, divider, llCancelJobSubHeader,
          rvMorePropositionsInCancel, txtCancelHeader, txtCancelHeaderEmoji,
          txtMorePropositionsInCancel);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message says
    // which entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
