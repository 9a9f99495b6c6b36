/*
 * Gives typed, non-null access to the nine views of the fragment_add_new_card layout. inflate
 * builds the tree from that layout and passes it to bind; bind looks up each id in a fixed order
 * and either constructs the binding or throws, naming the first absent id. Fields are assigned
 * once in the private constructor and read directly by callers, and getRoot returns the
 * ConstraintLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.ViewLoadingButton;

public final class FragmentAddNewCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewLoadingButton btnSaveCard;

  @NonNull
  public final TextInputLayout cardTextInputLayout;

  @NonNull
  public final TextInputEditText edtCard;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llAddNewCardHeader;

  @NonNull
  public final FrameLayout llAddNewCardSubHeader;

  @NonNull
  public final TextView txtCardNumberDescription;

  @NonNull
  public final TextView txtDeleteCard;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, after every lookup succeeded, so each stored view is non-null.
   */
  private FragmentAddNewCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewLoadingButton btnSaveCard, @NonNull TextInputLayout cardTextInputLayout,
      @NonNull TextInputEditText edtCard, @NonNull ImageView imgBack,
      @NonNull LinearLayout llAddNewCardHeader, @NonNull FrameLayout llAddNewCardSubHeader,
      @NonNull TextView txtCardNumberDescription, @NonNull TextView txtDeleteCard,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnSaveCard = btnSaveCard;
    this.cardTextInputLayout = cardTextInputLayout;
    this.edtCard = edtCard;
    this.imgBack = imgBack;
    this.llAddNewCardHeader = llAddNewCardHeader;
    this.llAddNewCardSubHeader = llAddNewCardSubHeader;
    this.txtCardNumberDescription = txtCardNumberDescription;
    this.txtDeleteCard = txtDeleteCard;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the ConstraintLayout that was passed to bind, typed so that callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root's layout_ attributes are ignored by LayoutInflater.
   */
  @NonNull
  public static FragmentAddNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching is left to the next step so that bind gets
    // the layout's root, not parent.
    View root = inflater.inflate(R.layout.fragment_add_new_card, parent, false);
    // attachToParent set to true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, since the constructor call casts it.
   */
  @NonNull
  public static FragmentAddNewCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks follow declaration order; if both btn_save_card and edt_card are absent, the
      // message names btn_save_card.
      id = R.id.btn_save_card;
      ViewLoadingButton btnSaveCard = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCard == null) {
        break missingId;
      }

      id = R.id.card_text_input_layout;
      TextInputLayout cardTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardTextInputLayout == null) {
        break missingId;
      }

      id = R.id.edt_card;
      // Found from rootView like every other view, so it resolves at any depth of the tree
      // whatever container holds it.
      TextInputEditText edtCard = ViewBindings.findChildViewById(rootView, id);
      if (edtCard == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_add_new_card_header;
      LinearLayout llAddNewCardHeader = ViewBindings.findChildViewById(rootView, id);
      if (llAddNewCardHeader == null) {
        break missingId;
      }

      id = R.id.ll_add_new_card_sub_header;
      FrameLayout llAddNewCardSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (llAddNewCardSubHeader == null) {
        break missingId;
      }

      id = R.id.txt_card_number_description;
      TextView txtCardNumberDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtCardNumberDescription == null) {
        break missingId;
      }

      id = R.id.txt_delete_card;
      TextView txtDeleteCard = ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteCard == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if all
      // nine ids were found.
      return new FragmentAddNewCardBinding((ConstraintLayout) rootView, btnSaveCard,
          cardTextInputLayout, edtCard, imgBack, llAddNewCardHeader, llAddNewCardSubHeader,
          txtCardNumberDescription, txtDeleteCard, txtTitle);
    }
    // id still holds the value of the failed lookup. The name has the form package:type/entry,
    // such as "cyvizo.worker:id/edt_card".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here rather than returning null keeps every public field non-null for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
