/*
 * Gives typed access to the twelve children of the deduction bottom-sheet layout under a
 * FrameLayout root: two AppProxyButton buttons, a divider, an EmojiTextView and eight TextView
 * labels and values. Callers either inflate the layout or pass an existing root to bind. In both
 * cases every child must exist, because bind throws NullPointerException at the first id it cannot
 * find and never returns a partial holder.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.utils.view.AppProxyButton;

public final class BottomSheetDeductionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppProxyButton btnClose;

  @NonNull
  public final AppProxyButton btnRules;

  /**
   * Declared as plain View, so bind accepts whatever view class carries R.id.divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EmojiTextView emojiTextView;

  @NonNull
  public final TextView txtAllAmount;

  @NonNull
  public final TextView txtAllAmountValue;

  @NonNull
  public final TextView txtDeductionDate;

  @NonNull
  public final TextView txtDeductionDateValue;

  @NonNull
  public final TextView txtDeductionDescription;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtWasPayed;

  @NonNull
  public final TextView txtWasPayedValue;

  @NonNull
  public static BottomSheetDeductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDeductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens through addView below instead. That
    // call throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.bottom_sheet_deduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so a failed lookup still leaves the inflated view added to parent.
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private BottomSheetDeductionBinding(@NonNull FrameLayout rootView,
      @NonNull AppProxyButton btnClose, @NonNull AppProxyButton btnRules, @NonNull View divider,
      @NonNull EmojiTextView emojiTextView, @NonNull TextView txtAllAmount,
      @NonNull TextView txtAllAmountValue, @NonNull TextView txtDeductionDate,
      @NonNull TextView txtDeductionDateValue, @NonNull TextView txtDeductionDescription,
      @NonNull TextView txtLabel, @NonNull TextView txtWasPayed,
      @NonNull TextView txtWasPayedValue) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRules = btnRules;
    this.divider = divider;
    this.emojiTextView = emojiTextView;
    this.txtAllAmount = txtAllAmount;
    this.txtAllAmountValue = txtAllAmountValue;
    this.txtDeductionDate = txtDeductionDate;
    this.txtDeductionDateValue = txtDeductionDateValue;
    this.txtDeductionDescription = txtDeductionDescription;
    this.txtLabel = txtLabel;
    this.txtWasPayed = txtWasPayed;
    this.txtWasPayedValue = txtWasPayedValue;
  }

  @NonNull
  public static BottomSheetDeductionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The twelve lookups run in field order, and id is reassigned before each one so that, on
    // leaving the block, it names the lookup that failed. For example, if btn_close and btn_rules
    // are found but divider is missing, id equals R.id.divider and the message ends with that
    // resource's name.
    missingId: {
      id = R.id.btn_close;
      AppProxyButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_rules;
      AppProxyButton btnRules = ViewBindings.findChildViewById(rootView, id);
      if (btnRules == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emoji_text_view;
      // The lookup's generic return is cast to EmojiTextView on assignment, so a plain TextView
      // under this id throws ClassCastException.
      EmojiTextView emojiTextView = ViewBindings.findChildViewById(rootView, id);
      if (emojiTextView == null) {
        break missingId;
      }

      id = R.id.txt_all_amount;
      TextView txtAllAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAllAmount == null) {
        break missingId;
      }

      id = R.id.txt_all_amount_value;
      TextView txtAllAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (txtAllAmountValue == null) {
        break missingId;
      }

      id = R.id.txt_deduction_date;
      TextView txtDeductionDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDeductionDate == null) {
        break missingId;
      }

      id = R.id.txt_deduction_date_value;
      TextView txtDeductionDateValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDeductionDateValue == null) {
        break missingId;
      }

      id = R.id.txt_deduction_description;
      TextView txtDeductionDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDeductionDescription == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txt_was_payed;
      TextView txtWasPayed = ViewBindings.findChildViewById(rootView, id);
      if (txtWasPayed == null) {
        break missingId;
      }

      id = R.id.txt_was_payed_value;
      TextView txtWasPayedValue = ViewBindings.findChildViewById(rootView, id);
      if (txtWasPayedValue == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new BottomSheetDeductionBinding((FrameLayout) rootView, btnClose, btnRules, divider,
          emojiTextView, txtAllAmount, txtAllAmountValue, txtDeductionDate, txtDeductionDateValue,
          txtDeductionDescription, txtLabel, txtWasPayed, txtWasPayedValue);
    }
    // Resolves the numeric id left by the failed lookup into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
