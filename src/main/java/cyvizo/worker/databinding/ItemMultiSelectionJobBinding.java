/*
 * Binds the item_multi_selection_job layout: a ConstraintLayout root and eleven children held as
 * non-null fields. The children are two AppProxyButton views, three MaterialCardViews, a
 * FrameLayout and five text views. inflate builds the tree and hands it to bind. bind finds every
 * child by ID in a fixed order and throws a NullPointerException naming the first one absent, so
 * any binding it returns holds all eleven views.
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

import com.google.android.material.card.MaterialCardView;

import cyvizo.worker.R;
import cyvizo.worker.utils.view.AppProxyButton;

public final class ItemMultiSelectionJobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppProxyButton btnJobNonSelected;

  @NonNull
  public final AppProxyButton btnJobSelected;

  @NonNull
  public final MaterialCardView dayOfWeek;

  @NonNull
  public final FrameLayout flBtnContainer;

  @NonNull
  public final MaterialCardView jobDuration;

  @NonNull
  public final MaterialCardView jobTime;

  @NonNull
  public final TextView txtDayOfWeek;

  @NonNull
  public final TextView txtJobDuration;

  @NonNull
  public final TextView txtJobSalary;

  @NonNull
  public final TextView txtJobTime;

  @NonNull
  public final TextView txtTaxValue;

  /**
   * Private and reached only from bind after all eleven lookups have succeeded, so no field is
   * ever null.
   */
  private ItemMultiSelectionJobBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnJobNonSelected, @NonNull AppProxyButton btnJobSelected,
      @NonNull MaterialCardView dayOfWeek, @NonNull FrameLayout flBtnContainer,
      @NonNull MaterialCardView jobDuration, @NonNull MaterialCardView jobTime,
      @NonNull TextView txtDayOfWeek, @NonNull TextView txtJobDuration,
      @NonNull TextView txtJobSalary, @NonNull TextView txtJobTime, @NonNull TextView txtTaxValue) {
    this.rootView = rootView;
    this.btnJobNonSelected = btnJobNonSelected;
    this.btnJobSelected = btnJobSelected;
    this.dayOfWeek = dayOfWeek;
    this.flBtnContainer = flBtnContainer;
    this.jobDuration = jobDuration;
    this.jobTime = jobTime;
    this.txtDayOfWeek = txtDayOfWeek;
    this.txtJobDuration = txtJobDuration;
    this.txtJobSalary = txtJobSalary;
    this.txtJobTime = txtJobTime;
    this.txtTaxValue = txtTaxValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiSelectionJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The root's layout parameters from the XML are
    // then dropped, since LayoutInflater needs a parent to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiSelectionJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets it supply layout parameters without
    // adding the view. The explicit addView below does that only when attachToParent is true, and
    // the parent must then not be null.
    View root = inflater.inflate(R.layout.item_multi_selection_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiSelectionJobBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every lookup assigns id first and breaks on null, so control leaves the
    // block with id naming the missing view. Only a full set of views reaches the return.
    missingId: {
      id = R.id.btnJobNonSelected;
      // The generic lookup result is cast to AppProxyButton on assignment, so a view of another
      // class under this ID fails with ClassCastException rather than being reported as missing.
      AppProxyButton btnJobNonSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnJobNonSelected == null) {
        break missingId;
      }

      id = R.id.btnJobSelected;
      AppProxyButton btnJobSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnJobSelected == null) {
        break missingId;
      }

      id = R.id.dayOfWeek;
      MaterialCardView dayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek == null) {
        break missingId;
      }

      id = R.id.flBtnContainer;
      FrameLayout flBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBtnContainer == null) {
        break missingId;
      }

      id = R.id.jobDuration;
      MaterialCardView jobDuration = ViewBindings.findChildViewById(rootView, id);
      if (jobDuration == null) {
        break missingId;
      }

      id = R.id.jobTime;
      MaterialCardView jobTime = ViewBindings.findChildViewById(rootView, id);
      if (jobTime == null) {
        break missingId;
      }

      id = R.id.txtDayOfWeek;
      TextView txtDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtDayOfWeek == null) {
        break missingId;
      }

      id = R.id.txtJobDuration;
      TextView txtJobDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtJobDuration == null) {
        break missingId;
      }

      id = R.id.txtJobSalary;
      TextView txtJobSalary = ViewBindings.findChildViewById(rootView, id);
      if (txtJobSalary == null) {
        break missingId;
      }

      id = R.id.txtJobTime;
      TextView txtJobTime = ViewBindings.findChildViewById(rootView, id);
      if (txtJobTime == null) {
        break missingId;
      }

      id = R.id.txtTaxValue;
      TextView txtTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTaxValue == null) {
        break missingId;
      }

      // The root cast comes last, after all children are found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemMultiSelectionJobBinding((ConstraintLayout) rootView, btnJobNonSelected,
          btnJobSelected, dayOfWeek, flBtnContainer, jobDuration, jobTime, txtDayOfWeek,
          txtJobDuration, txtJobSalary, txtJobTime, txtTaxValue);
    }
    // Resolves the numeric ID to its resource name, so the message for a missing txtTaxValue, for
    // example, names the view instead of giving an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
