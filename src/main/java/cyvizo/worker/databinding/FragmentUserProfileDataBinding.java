/*
 * Binds the fragment_user_profile_data layout, holding the root ConstraintLayout and twenty-one
 * views inside it as public final fields. Both inflate overloads build the view tree and send its
 * root to bind. bind checks the views one by one, in the order the fields are declared, and passes
 * the complete set to the private constructor. A missing view stops bind at the first gap with a
 * NullPointerException naming it. bind only collects references; it sets no text, adapter or
 * listener, so callers configure the views themselves.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cyvizo.worker.R;
import cyvizo.worker.utils.view.AppProxyButton;

public final class FragmentUserProfileDataBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it to the view it was given, so it is the top of the inflated
   * tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppProxyButton btnSaveProfile;

  @NonNull
  public final AppProxyButton btnSkip;

  @NonNull
  public final AppCompatSpinner citizenshipSpinner;

  /**
   * The ID divider is also used by the reserve upload layout; the lookup is limited to views under
   * this rootView, so it finds this layout's divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText edtProfileEmail;

  @NonNull
  public final TextInputEditText edtSelfEmployeeFirstName;

  @NonNull
  public final TextInputEditText edtSelfEmployeeLastName;

  @NonNull
  public final TextInputEditText edtSelfEmployeeMiddleName;

  @NonNull
  public final LinearLayout llDeleteReceiptSubHeader;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LottieAnimationView loginAnimationView;

  @NonNull
  public final AppCompatSpinner statusSpinner;

  /**
   * Each edit text field has a matching TextInputLayout field; the two are looked up by separate
   * IDs, and bind does not check that the edit text sits inside its layout.
   */
  @NonNull
  public final TextInputLayout tilProfileEmail;

  @NonNull
  public final TextInputLayout tilSelfEmployeeFirstName;

  @NonNull
  public final TextInputLayout tilSelfEmployeeLastName;

  @NonNull
  public final TextInputLayout tilSelfEmployeeMiddleName;

  @NonNull
  public final TextView txtDeleteReceiptSubHeader;

  @NonNull
  public final EmojiTextView txtDeleteReceiptSubHeaderEmoji;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtLabelCitizenship;

  @NonNull
  public final TextView txtLabelStatus;

  /**
   * Private: instances come only from bind, which has already checked that none of these
   * twenty-one views is null, so the arguments are stored without further checks.
   */
  private FragmentUserProfileDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnSaveProfile, @NonNull AppProxyButton btnSkip,
      @NonNull AppCompatSpinner citizenshipSpinner, @NonNull View divider,
      @NonNull TextInputEditText edtProfileEmail,
      @NonNull TextInputEditText edtSelfEmployeeFirstName,
      @NonNull TextInputEditText edtSelfEmployeeLastName,
      @NonNull TextInputEditText edtSelfEmployeeMiddleName,
      @NonNull LinearLayout llDeleteReceiptSubHeader, @NonNull LinearLayout llHeader,
      @NonNull LottieAnimationView loginAnimationView, @NonNull AppCompatSpinner statusSpinner,
      @NonNull TextInputLayout tilProfileEmail, @NonNull TextInputLayout tilSelfEmployeeFirstName,
      @NonNull TextInputLayout tilSelfEmployeeLastName,
      @NonNull TextInputLayout tilSelfEmployeeMiddleName,
      @NonNull TextView txtDeleteReceiptSubHeader,
      @NonNull EmojiTextView txtDeleteReceiptSubHeaderEmoji, @NonNull TextView txtDescription,
      @NonNull TextView txtLabelCitizenship, @NonNull TextView txtLabelStatus) {
    this.rootView = rootView;
    this.btnSaveProfile = btnSaveProfile;
    this.btnSkip = btnSkip;
    this.citizenshipSpinner = citizenshipSpinner;
    this.divider = divider;
    this.edtProfileEmail = edtProfileEmail;
    this.edtSelfEmployeeFirstName = edtSelfEmployeeFirstName;
    this.edtSelfEmployeeLastName = edtSelfEmployeeLastName;
    this.edtSelfEmployeeMiddleName = edtSelfEmployeeMiddleName;
    this.llDeleteReceiptSubHeader = llDeleteReceiptSubHeader;
    this.llHeader = llHeader;
    this.loginAnimationView = loginAnimationView;
    this.statusSpinner = statusSpinner;
    this.tilProfileEmail = tilProfileEmail;
    this.tilSelfEmployeeFirstName = tilSelfEmployeeFirstName;
    this.tilSelfEmployeeLastName = tilSelfEmployeeLastName;
    this.tilSelfEmployeeMiddleName = tilSelfEmployeeMiddleName;
    this.txtDeleteReceiptSubHeader = txtDeleteReceiptSubHeader;
    this.txtDeleteReceiptSubHeaderEmoji = txtDeleteReceiptSubHeaderEmoji;
    this.txtDescription = txtDescription;
    this.txtLabelCitizenship = txtLabelCitizenship;
    this.txtLabelStatus = txtLabelStatus;
  }

  @NonNull
  public static FragmentUserProfileDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached; with no parent the inflater ignores the root's layout_*
    // attributes, so the container it is later added to decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater keep the root's layout_* attributes as
    // params of the parent's type, and makes the call return the root itself, which bind expects.
    View root = inflater.inflate(R.layout.fragment_user_profile_data, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileDataBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the code after the labelled block knows which view was missing.
    int id;
    missingId: {
      id = R.id.btnSaveProfile;
      // Each findChildViewById call searches the descendants of rootView, and the generic result
      // is cast to the declared type, so a view with this ID but another class throws
      // ClassCastException.
      AppProxyButton btnSaveProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveProfile == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      AppProxyButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.citizenshipSpinner;
      AppCompatSpinner citizenshipSpinner = ViewBindings.findChildViewById(rootView, id);
      if (citizenshipSpinner == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edtProfileEmail;
      TextInputEditText edtProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtProfileEmail == null) {
        break missingId;
      }

      id = R.id.edtSelfEmployeeFirstName;
      TextInputEditText edtSelfEmployeeFirstName = ViewBindings.findChildViewById(rootView, id);
      if (edtSelfEmployeeFirstName == null) {
        break missingId;
      }

      id = R.id.edtSelfEmployeeLastName;
      TextInputEditText edtSelfEmployeeLastName = ViewBindings.findChildViewById(rootView, id);
      if (edtSelfEmployeeLastName == null) {
        break missingId;
      }

      id = R.id.edtSelfEmployeeMiddleName;
      TextInputEditText edtSelfEmployeeMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (edtSelfEmployeeMiddleName == null) {
        break missingId;
      }

      id = R.id.llDeleteReceiptSubHeader;
      LinearLayout llDeleteReceiptSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteReceiptSubHeader == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.loginAnimationView;
      LottieAnimationView loginAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loginAnimationView == null) {
        break missingId;
      }

      id = R.id.statusSpinner;
      AppCompatSpinner statusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (statusSpinner == null) {
        break missingId;
      }

      id = R.id.tilProfileEmail;
      TextInputLayout tilProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilProfileEmail == null) {
        break missingId;
      }

      id = R.id.tilSelfEmployeeFirstName;
      TextInputLayout tilSelfEmployeeFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilSelfEmployeeFirstName == null) {
        break missingId;
      }

      id = R.id.tilSelfEmployeeLastName;
      TextInputLayout tilSelfEmployeeLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilSelfEmployeeLastName == null) {
        break missingId;
      }

      id = R.id.tilSelfEmployeeMiddleName;
      TextInputLayout tilSelfEmployeeMiddleName = ViewBindings.findChildViewById(rootView, id);
      if (tilSelfEmployeeMiddleName == null) {
        break missingId;
      }

      id = R.id.txtDeleteReceiptSubHeader;
      TextView txtDeleteReceiptSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteReceiptSubHeader == null) {
        break missingId;
      }

      // Required like every other view: a layout without it fails here even though
      // txtDeleteReceiptSubHeader was found.
      id = R.id.txtDeleteReceiptSubHeaderEmoji;
      EmojiTextView txtDeleteReceiptSubHeaderEmoji = ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteReceiptSubHeaderEmoji == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtLabelCitizenship;
      TextView txtLabelCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelCitizenship == null) {
        break missingId;
      }

      id = R.id.txtLabelStatus;
      TextView txtLabelStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelStatus == null) {
        break missingId;
      }

      // All twenty-one references are non-null at this point; the root cast needs the layout's top
      // element to be a ConstraintLayout.
      return new FragmentUserProfileDataBinding((ConstraintLayout) rootView, btnSaveProfile,
          btnSkip, citizenshipSpinner, divider, edtProfileEmail, edtSelfEmployeeFirstName,
          edtSelfEmployeeLastName, edtSelfEmployeeMiddleName, llDeleteReceiptSubHeader, llHeader,
          loginAnimationView, statusSpinner, tilProfileEmail, tilSelfEmployeeFirstName,
          tilSelfEmployeeLastName, tilSelfEmployeeMiddleName, txtDeleteReceiptSubHeader,
          txtDeleteReceiptSubHeaderEmoji, txtDescription, txtLabelCitizenship, txtLabelStatus);
    }
    // Resource name in the form package:id/name, e.g. "cyvizo.worker:id/statusSpinner", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it also propagates out of inflate. With btnSaveProfile and
    // btnSkip both absent, only btnSaveProfile is named, because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
