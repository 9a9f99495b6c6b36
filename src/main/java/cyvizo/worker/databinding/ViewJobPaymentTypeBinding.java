/*
 * Binds the view_job_payment_type layout, whose LinearLayout root holds eleven required children.
 * These are two LinearLayouts, three AppProxyButtons, five TextViews and one ViewPaymentType, the
 * last two being the app's own view classes. inflate creates the tree and passes its root to bind.
 * bind looks up each child by ID in declaration order and constructs the binding only when all are
 * present, so the public fields are never null. The first missing child aborts the bind with a
 * NullPointerException naming its ID.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.jobcard.ViewPaymentType;
import cyvizo.worker.utils.view.AppProxyButton;

public final class ViewJobPaymentTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout. It is the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTaxContainer;

  @NonNull
  public final LinearLayout llYouEarnContainer;

  /**
   * Declared as AppProxyButton despite the txt prefix. The view inflated for this ID must be that
   * class, or the assignment in bind fails.
   */
  @NonNull
  public final AppProxyButton txtHowToGetMoney;

  @NonNull
  public final AppProxyButton txtJobDetailsPromo;

  @NonNull
  public final TextView txtJobDetailsYouweEarened;

  @NonNull
  public final TextView txtLabelPromo;

  @NonNull
  public final AppProxyButton txtLegalTypeInstruction;

  @NonNull
  public final TextView txtSalaryValue;

  @NonNull
  public final TextView txtTaxText;

  @NonNull
  public final TextView txtTaxValue;

  /**
   * Holds whatever ViewPaymentType instance the inflater created for this ID. It is the same
   * object that lives in the view tree, so changes made through it show on screen.
   */
  @NonNull
  public final ViewPaymentType viewPaymentType;

  /**
   * Eleven positional arguments, several of the same type. Their order must match the call in
   * bind, or fields would reference the wrong views without a compile error.
   */
  private ViewJobPaymentTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTaxContainer, @NonNull LinearLayout llYouEarnContainer,
      @NonNull AppProxyButton txtHowToGetMoney, @NonNull AppProxyButton txtJobDetailsPromo,
      @NonNull TextView txtJobDetailsYouweEarened, @NonNull TextView txtLabelPromo,
      @NonNull AppProxyButton txtLegalTypeInstruction, @NonNull TextView txtSalaryValue,
      @NonNull TextView txtTaxText, @NonNull TextView txtTaxValue,
      @NonNull ViewPaymentType viewPaymentType) {
    this.rootView = rootView;
    this.llTaxContainer = llTaxContainer;
    this.llYouEarnContainer = llYouEarnContainer;
    this.txtHowToGetMoney = txtHowToGetMoney;
    this.txtJobDetailsPromo = txtJobDetailsPromo;
    this.txtJobDetailsYouweEarened = txtJobDetailsYouweEarened;
    this.txtLabelPromo = txtLabelPromo;
    this.txtLegalTypeInstruction = txtLegalTypeInstruction;
    this.txtSalaryValue = txtSalaryValue;
    this.txtTaxText = txtTaxText;
    this.txtTaxValue = txtTaxValue;
    this.viewPaymentType = viewPaymentType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJobPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without container layout params and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJobPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the returned view is the layout root rather than the
    // parent. That keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.view_job_payment_type, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJobPaymentTypeBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup lets the error path below report exactly which child was
    // missing.
    missingId: {
      id = R.id.llTaxContainer;
      LinearLayout llTaxContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTaxContainer == null) {
        break missingId;
      }

      id = R.id.llYouEarnContainer;
      LinearLayout llYouEarnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llYouEarnContainer == null) {
        break missingId;
      }

      id = R.id.txtHowToGetMoney;
      // The generic result is cast on assignment. A different view class under this ID raises
      // ClassCastException rather than a null.
      AppProxyButton txtHowToGetMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtHowToGetMoney == null) {
        break missingId;
      }

      id = R.id.txtJobDetailsPromo;
      AppProxyButton txtJobDetailsPromo = ViewBindings.findChildViewById(rootView, id);
      if (txtJobDetailsPromo == null) {
        break missingId;
      }

      id = R.id.txtJobDetailsYouweEarened;
      TextView txtJobDetailsYouweEarened = ViewBindings.findChildViewById(rootView, id);
      if (txtJobDetailsYouweEarened == null) {
        break missingId;
      }

      id = R.id.txtLabelPromo;
      TextView txtLabelPromo = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelPromo == null) {
        break missingId;
      }

      id = R.id.txtLegalTypeInstruction;
      AppProxyButton txtLegalTypeInstruction = ViewBindings.findChildViewById(rootView, id);
      if (txtLegalTypeInstruction == null) {
        break missingId;
      }

      id = R.id.txtSalaryValue;
      TextView txtSalaryValue = ViewBindings.findChildViewById(rootView, id);
      if (txtSalaryValue == null) {
        break missingId;
      }

      id = R.id.txtTaxText;
      TextView txtTaxText = ViewBindings.findChildViewById(rootView, id);
      if (txtTaxText == null) {
        break missingId;
      }

      id = R.id.txtTaxValue;
      TextView txtTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTaxValue == null) {
        break missingId;
      }

      id = R.id.viewPaymentType;
      ViewPaymentType viewPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentType == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have succeeded.
      return new ViewJobPaymentTypeBinding((LinearLayout) rootView, llTaxContainer,
          llYouEarnContainer, txtHowToGetMoney, txtJobDetailsPromo, txtJobDetailsYouweEarened,
          txtLabelPromo, txtLegalTypeInstruction, txtSalaryValue, txtTaxText, txtTaxValue,
          viewPaymentType);
    }
    // For example, if only viewPaymentType is absent, id equals R.id.viewPaymentType and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
