/*
 * Binds the item_onboarding_incoming_question_two_buttons_geo layout: a LinearLayout root holding
 * two AppCompatButtons under the ids btn_no and btn_yes. inflate builds the tree and calls bind,
 * which finds both buttons or throws naming the first one that is absent.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;

public final class ItemOnboardingIncomingQuestionTwoButtonsGeoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNo;

  @NonNull
  public final AppCompatButton btnYes;

  /**
   * The constructor is private, so instances come only from bind, after both buttons have been
   * found.
   */
  private ItemOnboardingIncomingQuestionTwoButtonsGeoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNo, @NonNull AppCompatButton btnYes) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingIncomingQuestionTwoButtonsGeoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingIncomingQuestionTwoButtonsGeoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached at inflation, so the layout root itself is returned. When a
    // parent is given, it only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.item_onboarding_incoming_question_two_buttons_geo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingIncomingQuestionTwoButtonsGeoBinding bind(@NonNull View rootView) {
    // Leaving the block keeps in id the first view that was not found.
    int id;
    // btn_no is searched first. If both buttons are missing, the message names btn_no, and btn_yes
    // is never looked up.
    missingId: {
      id = R.id.btn_no;
      AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemOnboardingIncomingQuestionTwoButtonsGeoBinding((LinearLayout) rootView, btnNo,
          btnYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
