/*
 * Binds the layout R.layout.fragment_check_your_selft_employee_status to one object that holds a
 * typed, non-null reference to each of its 35 listed child views plus the root ConstraintLayout.
 * Callers either call inflate, which builds the view tree and passes its root to bind, or call
 * bind directly on a tree they already have. bind looks up every view by id in a fixed order and
 * calls the private constructor only after every lookup succeeds, so a returned binding never
 * holds a null field. After construction the object keeps no other state, since every field is
 * final and set once.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.utils.view.AppProxyButton;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Instances can only come from bind, because the constructor is private and both inflate overloads
 * end in bind.
 */
public final class FragmentCheckYourSelftEmployeeStatusBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot. bind casts the inflated root to
   * ConstraintLayout, so a layout whose top view is another class fails there even when every
   * child is found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppProxyButton btnCallOperatorSelfEmployee;

  @NonNull
  public final AppProxyButton btnCheckSelfEmployeeStatus;

  /**
   * The seven TextInputEditText fields and the seven TextInputLayout fields further down are found
   * through separate ids. Neither set is reached through the other, so each must be present in the
   * layout on its own for bind to succeed.
   */
  @NonNull
  public final TextInputEditText edtINN;

  @NonNull
  public final TextInputEditText edtPassportNumber;

  @NonNull
  public final TextInputEditText edtPassportSeries;

  @NonNull
  public final TextInputEditText edtSelfEmployeeBirthDate;

  @NonNull
  public final TextInputEditText edtSelfEmployeeFirstName;

  @NonNull
  public final TextInputEditText edtSelfEmployeeLastName;

  @NonNull
  public final TextInputEditText edtSelfEmployeeMiddleName;

  @NonNull
  public final ConstraintLayout expandHeaderContainer;

  /**
   * The only ExpandableLayout in this binding. Its expanded or collapsed state lives in the view
   * itself, because the binding stores nothing beyond the reference.
   */
  @NonNull
  public final ExpandableLayout expandableAvailableDates;

  @NonNull
  public final ImageView imgDownloadFromGooglePlay;

  @NonNull
  public final ImageView imgExpandableMistake;

  @NonNull
  public final ConstraintLayout llDeleteReceiptSubHeader;

  @NonNull
  public final ConstraintLayout llDownloadFromGooglePlay;

  @NonNull
  public final FrameLayout llFirstCircle;

  @NonNull
  public final LinearLayout llInnSection;

  @NonNull
  public final FrameLayout llSecondCircle;

  @NonNull
  public final LottieAnimationView selfEmployeeAnimationView;

  @NonNull
  public final AppToolbar selfEmployeeHeader;

  @NonNull
  public final TextInputLayout tilINN;

  @NonNull
  public final TextInputLayout tilPassportNumber;

  @NonNull
  public final TextInputLayout tilPassportSeries;

  @NonNull
  public final TextInputLayout tilSelfEmployeeBirthDate;

  @NonNull
  public final TextInputLayout tilSelfEmployeeFirstName;

  @NonNull
  public final TextInputLayout tilSelfEmployeeLastName;

  @NonNull
  public final TextInputLayout tilSelfEmployeeMiddleName;

  @NonNull
  public final TextView txtDeleteReceiptSubHeader;

  /**
   * Typed as EmojiTextView, unlike the plain TextView fields, so bind requires the view with this
   * id to be of that class.
   */
  @NonNull
  public final EmojiTextView txtDeleteReceiptSubHeaderEmoji;

  @NonNull
  public final TextView txtHasMistakeCallToCenter;

  @NonNull
  public final TextView txtHowItWorks;

  @NonNull
  public final TextView txtInnErrorState;

  /**
   * Declared as AppProxyButton, the same type as the two btn fields, despite its txt prefix. bind
   * looks it up with that type, so the layout view with this id must be an AppProxyButton.
   */
  @NonNull
  public final AppProxyButton txtInstruction;

  @NonNull
  public final TextView txtSelfEmployedDownloadFromGP;

  @NonNull
  public final TextView txtSelfEmployedSecondStep;

  /**
   * Only stores its arguments. bind is its one caller and passes them in field order after
   * checking that each is non-null.
   */
  private FragmentCheckYourSelftEmployeeStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnCallOperatorSelfEmployee,
      @NonNull AppProxyButton btnCheckSelfEmployeeStatus, @NonNull TextInputEditText edtINN,
      @NonNull TextInputEditText edtPassportNumber, @NonNull TextInputEditText edtPassportSeries,
      @NonNull TextInputEditText edtSelfEmployeeBirthDate,
      @NonNull TextInputEditText edtSelfEmployeeFirstName,
      @NonNull TextInputEditText edtSelfEmployeeLastName,
      @NonNull TextInputEditText edtSelfEmployeeMiddleName,
      @NonNull ConstraintLayout expandHeaderContainer,
      @NonNull ExpandableLayout expandableAvailableDates,
      @NonNull ImageView imgDownloadFromGooglePlay, @NonNull ImageView imgExpandableMistake,
      @NonNull ConstraintLayout llDeleteReceiptSubHeader,
      @NonNull ConstraintLayout llDownloadFromGooglePlay, @NonNull FrameLayout llFirstCircle,
      @NonNull LinearLayout llInnSection, @NonNull FrameLayout llSecondCircle,
      @NonNull LottieAnimationView selfEmployeeAnimationView,
      @NonNull AppToolbar selfEmployeeHeader, @NonNull TextInputLayout tilINN,
      @NonNull TextInputLayout tilPassportNumber, @NonNull TextInputLayout tilPassportSeries,
      @NonNull TextInputLayout tilSelfEmployeeBirthDate,
      @NonNull TextInputLayout tilSelfEmployeeFirstName,
      @NonNull TextInputLayout tilSelfEmployeeLastName,
      @NonNull TextInputLayout tilSelfEmployeeMiddleName,
      @NonNull TextView txtDeleteReceiptSubHeader,
      @NonNull EmojiTextView txtDeleteReceiptSubHeaderEmoji,
      @NonNull TextView txtHasMistakeCallToCenter, @NonNull TextView txtHowItWorks,
      @NonNull TextView txtInnErrorState, @NonNull AppProxyButton txtInstruction,
      @NonNull TextView txtSelfEmployedDownloadFromGP,
      @NonNull TextView txtSelfEmployedSecondStep) {
    this.rootView = rootView;
    this.btnCallOperatorSelfEmployee = btnCallOperatorSelfEmployee;
    this.btnCheckSelfEmployeeStatus = btnCheckSelfEmployeeStatus;
    this.edtINN = edtINN;
    this.edtPassportNumber = edtPassportNumber;
    this.edtPassportSeries = edtPassportSeries;
    this.edtSelfEmployeeBirthDate = edtSelfEmployeeBirthDate;
    this.edtSelfEmployeeFirstName = edtSelfEmployeeFirstName;
    this.edtSelfEmployeeLastName = edtSelfEmployeeLastName;
    this.edtSelfEmployeeMiddleName = edtSelfEmployeeMiddleName;
    this.expandHeaderContainer = expandHeaderContainer;
    this.expandableAvailableDates = expandableAvailableDates;
    this.imgDownloadFromGooglePlay = imgDownloadFromGooglePlay;
    this.imgExpandableMistake = imgExpandableMistake;
    this.llDeleteReceiptSubHeader = llDeleteReceiptSubHeader;
    this.llDownloadFromGooglePlay = llDownloadFromGooglePlay;
    this.llFirstCircle = llFirstCircle;
    this.llInnSection = llInnSection;
    this.llSecondCircle = llSecondCircle;
    this.selfEmployeeAnimationView = selfEmployeeAnimationView;
    this.selfEmployeeHeader = selfEmployeeHeader;
    this.tilINN = tilINN;
    this.tilPassportNumber = tilPassportNumber;
    this.tilPassportSeries = tilPassportSeries;
    this.tilSelfEmployeeBirthDate = tilSelfEmployeeBirthDate;
    this.tilSelfEmployeeFirstName = tilSelfEmployeeFirstName;
    this.tilSelfEmployeeLastName = tilSelfEmployeeLastName;
    this.tilSelfEmployeeMiddleName = tilSelfEmployeeMiddleName;
    this.txtDeleteReceiptSubHeader = txtDeleteReceiptSubHeader;
    this.txtDeleteReceiptSubHeaderEmoji = txtDeleteReceiptSubHeaderEmoji;
    this.txtHasMistakeCallToCenter = txtHasMistakeCallToCenter;
    this.txtHowItWorks = txtHowItWorks;
    this.txtInnErrorState = txtInnErrorState;
    this.txtInstruction = txtInstruction;
    this.txtSelfEmployedDownloadFromGP = txtSelfEmployedDownloadFromGP;
    this.txtSelfEmployedSecondStep = txtSelfEmployedSecondStep;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
   * ConstraintLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false. The root therefore comes back detached, and
   * LayoutInflater ignores the layout_ attributes on its XML root because there is no container to
   * build layout params from.
   */
  @NonNull
  public static FragmentCheckYourSelftEmployeeStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so that layout params can be built from it. The inflater
   * is always told not to attach, and attaching happens below through addView when attachToParent
   * is true. attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentCheckYourSelftEmployeeStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_check_your_selft_employee_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks any required id fails at inflation time
    // instead of at first use of a field.
    return bind(root);
  }

  @NonNull
  public static FragmentCheckYourSelftEmployeeStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The lookups run in the order listed and stop at the first null, so when several views are
    // absent only the first in this order is named. For example, if
    // btn_call_operator_self_employee is found but btn_check_self_employee_status is not, id ends
    // as R.id.btn_check_self_employee_status and no later lookup runs.
    missingId: {
      // Each id is written to the shared variable before its lookup, so a break leaves it naming
      // the view that was just missed. If the assignment came after the lookup, the error would
      // name the previous view instead.
      id = R.id.btn_call_operator_self_employee;
      // findChildViewById returns null when no view under rootView has this id. Its generic result
      // is cast to the declared type on assignment, so a view of another class with this id throws
      // ClassCastException here instead of reaching the missing-view error.
      AppProxyButton btnCallOperatorSelfEmployee = ViewBindings.findChildViewById(rootView, id);
      if (btnCallOperatorSelfEmployee == null) {
        break missingId;
      }

      id = R.id.btn_check_self_employee_status;
      AppProxyButton btnCheckSelfEmployeeStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckSelfEmployeeStatus == null) {
        break missingId;
      }

      id = R.id.edtINN;
      TextInputEditText edtINN = ViewBindings.findChildViewById(rootView, id);
      if (edtINN == null) {
        break missingId;
      }

      id = R.id.edtPassportNumber;
      TextInputEditText edtPassportNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPassportNumber == null) {
        break missingId;
      }

      id = R.id.edtPassportSeries;
      TextInputEditText edtPassportSeries = ViewBindings.findChildViewById(rootView, id);
      if (edtPassportSeries == null) {
        break missingId;
      }

      id = R.id.edt_SelfEmployee_BirthDate;
      TextInputEditText edtSelfEmployeeBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (edtSelfEmployeeBirthDate == null) {
        break missingId;
      }

      id = R.id.edt_self_employee_first_name;
      TextInputEditText edtSelfEmployeeFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtSelfEmployeeFirstName == null) {
        break missingId;
      }

      id = R.id.edt_self_employee_last_name;
      TextInputEditText edtSelfEmployeeLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtSelfEmployeeLastName == null) {
        break missingId;
      }

      id = R.id.edt_self_employee_middle_name;
      TextInputEditText edtSelfEmployeeMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (edtSelfEmployeeMiddleName == null) {
        break missingId;
      }

      id = R.id.expand_header_container;
      ConstraintLayout expandHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandHeaderContainer == null) {
        break missingId;
      }

      id = R.id.expandable_available_dates;
      ExpandableLayout expandableAvailableDates = ViewBindings.findChildViewById(rootView, id);
      if (expandableAvailableDates == null) {
        break missingId;
      }

      id = R.id.img_download_from_google_play;
      ImageView imgDownloadFromGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (imgDownloadFromGooglePlay == null) {
        break missingId;
      }

      id = R.id.img_expandable_mistake;
      ImageView imgExpandableMistake = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandableMistake == null) {
        break missingId;
      }

      id = R.id.ll_delete_receipt_sub_header;
      ConstraintLayout llDeleteReceiptSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteReceiptSubHeader == null) {
        break missingId;
      }

      id = R.id.ll_download_from_google_play;
      ConstraintLayout llDownloadFromGooglePlay = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadFromGooglePlay == null) {
        break missingId;
      }

      id = R.id.ll_first_circle;
      FrameLayout llFirstCircle = ViewBindings.findChildViewById(rootView, id);
      if (llFirstCircle == null) {
        break missingId;
      }

      id = R.id.ll_inn_section;
      LinearLayout llInnSection = ViewBindings.findChildViewById(rootView, id);
      if (llInnSection == null) {
        break missingId;
      }

      id = R.id.ll_second_circle;
      FrameLayout llSecondCircle = ViewBindings.findChildViewById(rootView, id);
      if (llSecondCircle == null) {
        break missingId;
      }

      id = R.id.selfEmployeeAnimationView;
      LottieAnimationView selfEmployeeAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (selfEmployeeAnimationView == null) {
        break missingId;
      }

      id = R.id.self_employee_header;
      AppToolbar selfEmployeeHeader = ViewBindings.findChildViewById(rootView, id);
      if (selfEmployeeHeader == null) {
        break missingId;
      }

      id = R.id.tilINN;
      TextInputLayout tilINN = ViewBindings.findChildViewById(rootView, id);
      if (tilINN == null) {
        break missingId;
      }

      id = R.id.tilPassportNumber;
      TextInputLayout tilPassportNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilPassportNumber == null) {
        break missingId;
      }

      id = R.id.tilPassportSeries;
      TextInputLayout tilPassportSeries = ViewBindings.findChildViewById(rootView, id);
      if (tilPassportSeries == null) {
        break missingId;
      }

      id = R.id.til_SelfEmployee_BirthDate;
      TextInputLayout tilSelfEmployeeBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tilSelfEmployeeBirthDate == null) {
        break missingId;
      }

      id = R.id.til_self_employee_first_name;
      TextInputLayout tilSelfEmployeeFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilSelfEmployeeFirstName == null) {
        break missingId;
      }

      id = R.id.til_self_employee_last_name;
      TextInputLayout tilSelfEmployeeLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilSelfEmployeeLastName == null) {
        break missingId;
      }

      id = R.id.til_self_employee_middle_name;
      TextInputLayout tilSelfEmployeeMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (tilSelfEmployeeMiddleName == null) {
        break missingId;
      }

      id = R.id.txt_delete_receipt_sub_header;
      TextView txtDeleteReceiptSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteReceiptSubHeader == null) {
        break missingId;
      }

      id = R.id.txt_delete_receipt_sub_header_emoji;
      EmojiTextView txtDeleteReceiptSubHeaderEmoji = ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteReceiptSubHeaderEmoji == null) {
        break missingId;
      }

      id = R.id.txt_has_mistake_call_to_center;
      TextView txtHasMistakeCallToCenter = ViewBindings.findChildViewById(rootView, id);
      if (txtHasMistakeCallToCenter == null) {
        break missingId;
      }

      id = R.id.txt_how_it_works;
      TextView txtHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (txtHowItWorks == null) {
        break missingId;
      }

      id = R.id.txtInnErrorState;
      TextView txtInnErrorState = ViewBindings.findChildViewById(rootView, id);
      if (txtInnErrorState == null) {
        break missingId;
      }

      id = R.id.txt_instruction;
      AppProxyButton txtInstruction = ViewBindings.findChildViewById(rootView, id);
      if (txtInstruction == null) {
        break missingId;
      }

      id = R.id.txt_self_employed_download_from_GP;
      TextView txtSelfEmployedDownloadFromGP = ViewBindings.findChildViewById(rootView, id);
      if (txtSelfEmployedDownloadFromGP == null) {
        break missingId;
      }

      id = R.id.txt_self_employed_second_step;
      TextView txtSelfEmployedSecondStep = ViewBindings.findChildViewById(rootView, id);
      if (txtSelfEmployedSecondStep == null) {
        break missingId;
      }

      // Reached only when all 35 lookups returned non-null. The arguments must follow the
      // constructor's parameter order. Because many share a type (seven TextInputEditText, seven
      // TextInputLayout, three AppProxyButton), swapping two of them would still compile but bind
      // fields to the wrong views.
      return new FragmentCheckYourSelftEmployeeStatusBinding((ConstraintLayout) rootView,
          btnCallOperatorSelfEmployee, btnCheckSelfEmployeeStatus, edtINN, edtPassportNumber,
          edtPassportSeries, edtSelfEmployeeBirthDate, edtSelfEmployeeFirstName,
          edtSelfEmployeeLastName, edtSelfEmployeeMiddleName, expandHeaderContainer,
          expandableAvailableDates, imgDownloadFromGooglePlay, imgExpandableMistake,
          llDeleteReceiptSubHeader, llDownloadFromGooglePlay, llFirstCircle, llInnSection,
          llSecondCircle, selfEmployeeAnimationView, selfEmployeeHeader, tilINN, tilPassportNumber,
          tilPassportSeries, tilSelfEmployeeBirthDate, tilSelfEmployeeFirstName,
          tilSelfEmployeeLastName, tilSelfEmployeeMiddleName, txtDeleteReceiptSubHeader,
          txtDeleteReceiptSubHeaderEmoji, txtHasMistakeCallToCenter, txtHowItWorks,
          txtInnErrorState, txtInstruction, txtSelfEmployedDownloadFromGP,
          txtSelfEmployedSecondStep);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable resource
    // name, so a missing edtINN gives a message ending in id/edtINN.
    String missingId = rootView.getResources().getResourceName(id);
    // The label missingId and this local variable share a name legally, because Java keeps labels
    // and variables in separate namespaces. The unchecked NullPointerException means callers of
    // inflate and bind declare nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
