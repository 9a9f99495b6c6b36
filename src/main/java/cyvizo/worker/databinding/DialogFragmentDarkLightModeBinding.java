/*
 * Binds a choice layout of three MaterialCardView cards and three AppCompatRadioButton buttons,
 * one pair each for auto, dark and light. Inflation goes through the three-argument inflate, which
 * builds the root without attaching it and then calls bind. Bind resolves all six children by id
 * and refuses to build a partial binding. The class holds only final view references and adds no
 * behaviour. Grouping a card with its radio button, or keeping a single button checked, is not
 * done by the binding itself.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import cyvizo.worker.R;

public final class DialogFragmentDarkLightModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardSelectAuto;

  @NonNull
  public final MaterialCardView cardSelectDark;

  @NonNull
  public final MaterialCardView cardSelectLight;

  @NonNull
  public final AppCompatRadioButton radioSelectAuto;

  @NonNull
  public final AppCompatRadioButton radioSelectDark;

  @NonNull
  public final AppCompatRadioButton radioSelectLight;

  /**
   * All six view arguments come from bind's lookups, which reject null before this runs.
   */
  private DialogFragmentDarkLightModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardSelectAuto, @NonNull MaterialCardView cardSelectDark,
      @NonNull MaterialCardView cardSelectLight, @NonNull AppCompatRadioButton radioSelectAuto,
      @NonNull AppCompatRadioButton radioSelectDark, @NonNull AppCompatRadioButton radioSelectLight) {
    this.rootView = rootView;
    this.cardSelectAuto = cardSelectAuto;
    this.cardSelectDark = cardSelectDark;
    this.cardSelectLight = cardSelectLight;
    this.radioSelectAuto = radioSelectAuto;
    this.radioSelectDark = radioSelectDark;
    this.radioSelectLight = radioSelectLight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDarkLightModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDarkLightModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached even when attachToParent is true, so bind always sees the
    // layout's own root; passing true here would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.dialog_fragment_dark_light_mode, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDarkLightModeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    // Cards are checked before radio buttons, so if card_select_light and radio_select_auto are
    // both absent, card_select_light is the one reported.
    missingId: {
      id = R.id.card_select_auto;
      MaterialCardView cardSelectAuto = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectAuto == null) {
        break missingId;
      }

      id = R.id.card_select_dark;
      MaterialCardView cardSelectDark = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectDark == null) {
        break missingId;
      }

      id = R.id.card_select_light;
      MaterialCardView cardSelectLight = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectLight == null) {
        break missingId;
      }

      id = R.id.radio_select_auto;
      AppCompatRadioButton radioSelectAuto = ViewBindings.findChildViewById(rootView, id);
      if (radioSelectAuto == null) {
        break missingId;
      }

      id = R.id.radio_select_dark;
      AppCompatRadioButton radioSelectDark = ViewBindings.findChildViewById(rootView, id);
      if (radioSelectDark == null) {
        break missingId;
      }

      id = R.id.radio_select_light;
      AppCompatRadioButton radioSelectLight = ViewBindings.findChildViewById(rootView, id);
      if (radioSelectLight == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogFragmentDarkLightModeBinding((ConstraintLayout) rootView, cardSelectAuto,
          cardSelectDark, cardSelectLight, radioSelectAuto, radioSelectDark, radioSelectLight);
    }
    // The message names only the first missing view, e.g. cyvizo.worker:id/radio_select_dark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
