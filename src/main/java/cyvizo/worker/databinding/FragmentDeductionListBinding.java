/*
 * Binds the fragment_deduction_list layout, whose top-level view is a ConstraintLayout, to eight
 * typed child-view fields. Both inflate methods inflate the layout and hand the root to bind, and
 * bind can also be called directly on an existing view. bind resolves each child id in turn. It
 * builds the instance only when all eight views are present and otherwise throws, naming the first
 * missing id.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.utils.view.AppProxyButton;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class FragmentDeductionListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to ConstraintLayout, so no other root type
   * can reach this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppToolbar banksConnectionHeader;

  @NonNull
  public final AppProxyButton btnRules;

  @NonNull
  public final ConstraintLayout clHowItWorks;

  @NonNull
  public final ExpandableLayout expandableHowItWork;

  @NonNull
  public final ImageView imgExpandable;

  @NonNull
  public final LinearLayout llMedicalDocumentsGroup;

  @NonNull
  public final RecyclerView rvDeductionList;

  /**
   * Typed as AppProxyButton, and the assignment in bind casts to this type, so the layout must use
   * a compatible view class for this id or binding throws ClassCastException.
   */
  @NonNull
  public final AppProxyButton txtHowItWorks;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentDeductionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbar banksConnectionHeader, @NonNull AppProxyButton btnRules,
      @NonNull ConstraintLayout clHowItWorks, @NonNull ExpandableLayout expandableHowItWork,
      @NonNull ImageView imgExpandable, @NonNull LinearLayout llMedicalDocumentsGroup,
      @NonNull RecyclerView rvDeductionList, @NonNull AppProxyButton txtHowItWorks) {
    this.rootView = rootView;
    this.banksConnectionHeader = banksConnectionHeader;
    this.btnRules = btnRules;
    this.clHowItWorks = clHowItWorks;
    this.expandableHowItWork = expandableHowItWork;
    this.imgExpandable = imgExpandable;
    this.llMedicalDocumentsGroup = llMedicalDocumentsGroup;
    this.rvDeductionList = rvDeductionList;
    this.txtHowItWorks = txtHowItWorks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeductionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeductionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; actual attaching is decided by the
    // attachToParent check below.
    View root = inflater.inflate(R.layout.fragment_deduction_list, parent, false);
    // A true flag with a null parent throws at addView; if attaching succeeds and bind then fails,
    // the root stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeductionListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If banksConnectionHeader is found but btnRules is not, id holds R.id.btnRules when the
      // block is left, and the message names btnRules.
      id = R.id.banksConnectionHeader;
      AppToolbar banksConnectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (banksConnectionHeader == null) {
        break missingId;
      }

      id = R.id.btnRules;
      AppProxyButton btnRules = ViewBindings.findChildViewById(rootView, id);
      if (btnRules == null) {
        break missingId;
      }

      id = R.id.clHowItWorks;
      ConstraintLayout clHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (clHowItWorks == null) {
        break missingId;
      }

      id = R.id.expandableHowItWork;
      ExpandableLayout expandableHowItWork = ViewBindings.findChildViewById(rootView, id);
      if (expandableHowItWork == null) {
        break missingId;
      }

      id = R.id.imgExpandable;
      ImageView imgExpandable = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandable == null) {
        break missingId;
      }

      id = R.id.llMedicalDocumentsGroup;
      LinearLayout llMedicalDocumentsGroup = ViewBindings.findChildViewById(rootView, id);
      if (llMedicalDocumentsGroup == null) {
        break missingId;
      }

      // A missing RecyclerView stops binding like any other view; this method has no optional
      // views and no fallback.
      id = R.id.rvDeductionList;
      RecyclerView rvDeductionList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeductionList == null) {
        break missingId;
      }

      id = R.id.txtHowItWorks;
      AppProxyButton txtHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (txtHowItWorks == null) {
        break missingId;
      }

      // The cast to ConstraintLayout can still throw ClassCastException if rootView is some other
      // type, even after all eight lookups succeed.
      return new FragmentDeductionListBinding((ConstraintLayout) rootView, banksConnectionHeader,
          btnRules, clHowItWorks, expandableHowItWork, imgExpandable, llMedicalDocumentsGroup,
          rvDeductionList, txtHowItWorks);
    }
    // Uses the root view's resources to turn the numeric id into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
