/*
 * Binds the nineteen child views of the fragment_self_employee_state layout, rooted in a
 * ConstraintLayout, to public final fields. The inflate overloads build the tree from that layout
 * and pass the root on. bind can also be called on a root inflated elsewhere; it looks up each id
 * below that root in a fixed order and constructs the object only after every lookup has returned
 * a view. On the first miss it stops and throws a NullPointerException with that id's resource
 * name, so no instance ever holds a null reference. Several views come in pairs whose second
 * member has its own id ending in 2, and each member is required separately.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.utils.view.AppProxyButton;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class FragmentSelfEmployeeStateBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout, and it is the same object that bind
   * received and cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppProxyButton btnGoToSelfEmployee;

  @NonNull
  public final AppProxyButton btnIamAlreadySelfEmployed;

  /**
   * Declared as AppToolbar, so bind throws ClassCastException, not the missing-view error, if the
   * view under deleteReceiptHeader has another class.
   */
  @NonNull
  public final AppToolbar deleteReceiptHeader;

  @NonNull
  public final ConstraintLayout expandHeaderContainer;

  /**
   * A separate view from expandHeaderContainer with its own id; bind requires both, and the same
   * holds for every other field ending in 2.
   */
  @NonNull
  public final ConstraintLayout expandHeaderContainer2;

  @NonNull
  public final ExpandableLayout expandableAvailableDates;

  @NonNull
  public final ExpandableLayout expandableAvailableDates2;

  @NonNull
  public final ImageView imgExpandableMistake;

  @NonNull
  public final ImageView imgExpandableMistake2;

  @NonNull
  public final ConstraintLayout llAllMistakesContainer;

  @NonNull
  public final ConstraintLayout llAllMistakesContainer2;

  @NonNull
  public final ConstraintLayout llDeleteReceiptSubHeader;

  @NonNull
  public final TextView txtDeleteReceiptSubHeader;

  /**
   * Typed as EmojiTextView rather than a plain TextView, so the view under this id must be of that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final EmojiTextView txtDeleteReceiptSubHeaderEmoji;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtHasMistakeCallToCenter;

  @NonNull
  public final TextView txtHasMistakeCallToCenter2;

  @NonNull
  public final TextView txtHowItWorks;

  @NonNull
  public final TextView txtMistakeInActLabel2;

  /**
   * Takes the root plus nineteen child references, in the same order as the fields; being private,
   * it is called only by bind once every argument is known to be non-null.
   */
  private FragmentSelfEmployeeStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnGoToSelfEmployee,
      @NonNull AppProxyButton btnIamAlreadySelfEmployed, @NonNull AppToolbar deleteReceiptHeader,
      @NonNull ConstraintLayout expandHeaderContainer,
      @NonNull ConstraintLayout expandHeaderContainer2,
      @NonNull ExpandableLayout expandableAvailableDates,
      @NonNull ExpandableLayout expandableAvailableDates2, @NonNull ImageView imgExpandableMistake,
      @NonNull ImageView imgExpandableMistake2, @NonNull ConstraintLayout llAllMistakesContainer,
      @NonNull ConstraintLayout llAllMistakesContainer2,
      @NonNull ConstraintLayout llDeleteReceiptSubHeader,
      @NonNull TextView txtDeleteReceiptSubHeader,
      @NonNull EmojiTextView txtDeleteReceiptSubHeaderEmoji, @NonNull TextView txtDescription,
      @NonNull TextView txtHasMistakeCallToCenter, @NonNull TextView txtHasMistakeCallToCenter2,
      @NonNull TextView txtHowItWorks, @NonNull TextView txtMistakeInActLabel2) {
    this.rootView = rootView;
    this.btnGoToSelfEmployee = btnGoToSelfEmployee;
    this.btnIamAlreadySelfEmployed = btnIamAlreadySelfEmployed;
    this.deleteReceiptHeader = deleteReceiptHeader;
    this.expandHeaderContainer = expandHeaderContainer;
    this.expandHeaderContainer2 = expandHeaderContainer2;
    this.expandableAvailableDates = expandableAvailableDates;
    this.expandableAvailableDates2 = expandableAvailableDates2;
    this.imgExpandableMistake = imgExpandableMistake;
    this.imgExpandableMistake2 = imgExpandableMistake2;
    this.llAllMistakesContainer = llAllMistakesContainer;
    this.llAllMistakesContainer2 = llAllMistakesContainer2;
    this.llDeleteReceiptSubHeader = llDeleteReceiptSubHeader;
    this.txtDeleteReceiptSubHeader = txtDeleteReceiptSubHeader;
    this.txtDeleteReceiptSubHeaderEmoji = txtDeleteReceiptSubHeaderEmoji;
    this.txtDescription = txtDescription;
    this.txtHasMistakeCallToCenter = txtHasMistakeCallToCenter;
    this.txtHasMistakeCallToCenter2 = txtHasMistakeCallToCenter2;
    this.txtHowItWorks = txtHowItWorks;
    this.txtMistakeInActLabel2 = txtMistakeInActLabel2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static FragmentSelfEmployeeStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfEmployeeStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the root take layout params from
    // the parent, yet makes inflate return the root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_self_employee_state, parent, false);
    // The caller's attach request is carried out here by hand, which needs a non-null parent; with
    // null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfEmployeeStateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in ASCII order of the id names, with capital letters before lower case, so
      // expandHeaderContainer2 is checked before expandableAvailableDates. When several views are
      // missing, the one earliest in this order is reported.
      id = R.id.btnGoToSelfEmployee;
      AppProxyButton btnGoToSelfEmployee = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToSelfEmployee == null) {
        break missingId;
      }

      id = R.id.btnIamAlreadySelfEmployed;
      AppProxyButton btnIamAlreadySelfEmployed = ViewBindings.findChildViewById(rootView, id);
      if (btnIamAlreadySelfEmployed == null) {
        break missingId;
      }

      // Like every lookup here, findChildViewById searches the descendants of rootView and returns
      // null rather than throwing when the id is absent; the null check turns that null into a
      // break.
      id = R.id.deleteReceiptHeader;
      AppToolbar deleteReceiptHeader = ViewBindings.findChildViewById(rootView, id);
      if (deleteReceiptHeader == null) {
        break missingId;
      }

      id = R.id.expandHeaderContainer;
      ConstraintLayout expandHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandHeaderContainer == null) {
        break missingId;
      }

      id = R.id.expandHeaderContainer2;
      ConstraintLayout expandHeaderContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (expandHeaderContainer2 == null) {
        break missingId;
      }

      id = R.id.expandableAvailableDates;
      ExpandableLayout expandableAvailableDates = ViewBindings.findChildViewById(rootView, id);
      if (expandableAvailableDates == null) {
        break missingId;
      }

      id = R.id.expandableAvailableDates2;
      ExpandableLayout expandableAvailableDates2 = ViewBindings.findChildViewById(rootView, id);
      if (expandableAvailableDates2 == null) {
        break missingId;
      }

      id = R.id.imgExpandableMistake;
      ImageView imgExpandableMistake = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandableMistake == null) {
        break missingId;
      }

      id = R.id.imgExpandableMistake2;
      ImageView imgExpandableMistake2 = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandableMistake2 == null) {
        break missingId;
      }

      id = R.id.llAllMistakesContainer;
      ConstraintLayout llAllMistakesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAllMistakesContainer == null) {
        break missingId;
      }

      id = R.id.llAllMistakesContainer2;
      ConstraintLayout llAllMistakesContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (llAllMistakesContainer2 == null) {
        break missingId;
      }

      id = R.id.llDeleteReceiptSubHeader;
      ConstraintLayout llDeleteReceiptSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteReceiptSubHeader == null) {
        break missingId;
      }

      id = R.id.txtDeleteReceiptSubHeader;
      TextView txtDeleteReceiptSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteReceiptSubHeader == null) {
        break missingId;
      }

      id = R.id.txtDeleteReceiptSubHeaderEmoji;
      // Checked after its plain TextView sibling txtDeleteReceiptSubHeader, so if both are absent
      // the message names txtDeleteReceiptSubHeader.
      EmojiTextView txtDeleteReceiptSubHeaderEmoji = ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteReceiptSubHeaderEmoji == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtHasMistakeCallToCenter;
      TextView txtHasMistakeCallToCenter = ViewBindings.findChildViewById(rootView, id);
      if (txtHasMistakeCallToCenter == null) {
        break missingId;
      }

      id = R.id.txtHasMistakeCallToCenter2;
      TextView txtHasMistakeCallToCenter2 = ViewBindings.findChildViewById(rootView, id);
      if (txtHasMistakeCallToCenter2 == null) {
        break missingId;
      }

      id = R.id.txtHowItWorks;
      TextView txtHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (txtHowItWorks == null) {
        break missingId;
      }

      id = R.id.txtMistakeInActLabel2;
      TextView txtMistakeInActLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMistakeInActLabel2 == null) {
        break missingId;
      }

      // All nineteen lookups succeeded; the cast makes a root that is not a ConstraintLayout fail
      // with ClassCastException instead of building the object.
      return new FragmentSelfEmployeeStateBinding((ConstraintLayout) rootView, btnGoToSelfEmployee,
          btnIamAlreadySelfEmployed, deleteReceiptHeader, expandHeaderContainer,
          expandHeaderContainer2, expandableAvailableDates, expandableAvailableDates2,
          imgExpandableMistake, imgExpandableMistake2, llAllMistakesContainer,
          llAllMistakesContainer2, llDeleteReceiptSubHeader, txtDeleteReceiptSubHeader,
          txtDeleteReceiptSubHeaderEmoji, txtDescription, txtHasMistakeCallToCenter,
          txtHasMistakeCallToCenter2, txtHowItWorks, txtMistakeInActLabel2);
    }
    // id holds the value assigned just before the failing check. It is R.id.txtHowItWorks, for
    // example, if all earlier views exist, and getResourceName maps it to a name such as
    // package:id/txtHowItWorks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of bind and inflate are not forced
    // to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
