/*
 * Wraps the fragment_profile_root layout in an object whose public fields point straight at its
 * views. The two inflate methods build the view tree from that layout resource and pass its root
 * to bind. bind looks up twenty-two child views by resource ID, in a fixed order, and hands them
 * to the private constructor. Because bind either finds every view or throws, an instance exists
 * only with all fields set. It keeps no other state: callers read views through the fields and the
 * whole tree through getRoot.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.profile.ViewPaymentBtn;
import cyvizo.worker.ui.view.profile.ViewProfileSectionItem;
import cyvizo.worker.utils.view.AppProxyButton;

public final class FragmentProfileRootBinding implements ViewBinding {
  /**
   * The inflated layout's top view, kept private and exposed through getRoot; bind casts the view
   * it receives to ConstraintLayout, so a layout whose top element is another class fails there
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is typed as the class the layout must use for that ID. bind assigns each
   * lookup result to a variable of this type, so a different view class under the same ID throws
   * ClassCastException instead of storing a wrong reference.
   */
  @NonNull
  public final ViewProfileSectionItem btnAboutApplication;

  @NonNull
  public final ViewProfileSectionItem btnCards;

  @NonNull
  public final ViewProfileSectionItem btnEmail;

  @NonNull
  public final ViewPaymentBtn btnFillInPaymentData;

  @NonNull
  public final ViewProfileSectionItem btnInterviews;

  @NonNull
  public final ViewProfileSectionItem btnMyLocations;

  @NonNull
  public final ViewProfileSectionItem btnMySpecs;

  @NonNull
  public final ViewProfileSectionItem btnNotifications;

  @NonNull
  public final ViewProfileSectionItem btnReferralProgram;

  @NonNull
  public final ViewProfileSectionItem btnSupport;

  @NonNull
  public final MaterialCardView btnYourIncomeMoney;

  @NonNull
  public final ImageView imgIncomeArrow;

  @NonNull
  public final ImageView imgProfileSettings;

  @NonNull
  public final LinearLayout llDocumentsContainer;

  @NonNull
  public final LinearLayout llFutureIncomeAmount;

  @NonNull
  public final ConstraintLayout llProfileHeader;

  @NonNull
  public final RecyclerView rvPromo;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshProfileData;

  @NonNull
  public final AppProxyButton tvLmk;

  @NonNull
  public final TextView txtProfileFutureIncomeAmount;

  @NonNull
  public final TextView txtProfileIncomeAmount;

  @NonNull
  public final TextView txtUserProfileName;

  /**
   * Reachable only from bind, which passes views already checked to be non-null. The parameter
   * order matches the new-expression in bind, so adding a view means editing the field list, this
   * signature, the assignments and that call together.
   */
  private FragmentProfileRootBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewProfileSectionItem btnAboutApplication, @NonNull ViewProfileSectionItem btnCards,
      @NonNull ViewProfileSectionItem btnEmail, @NonNull ViewPaymentBtn btnFillInPaymentData,
      @NonNull ViewProfileSectionItem btnInterviews, @NonNull ViewProfileSectionItem btnMyLocations,
      @NonNull ViewProfileSectionItem btnMySpecs, @NonNull ViewProfileSectionItem btnNotifications,
      @NonNull ViewProfileSectionItem btnReferralProgram, @NonNull ViewProfileSectionItem btnSupport,
      @NonNull MaterialCardView btnYourIncomeMoney, @NonNull ImageView imgIncomeArrow,
      @NonNull ImageView imgProfileSettings, @NonNull LinearLayout llDocumentsContainer,
      @NonNull LinearLayout llFutureIncomeAmount, @NonNull ConstraintLayout llProfileHeader,
      @NonNull RecyclerView rvPromo, @NonNull SwipeRefreshLayout swipeRefreshProfileData,
      @NonNull AppProxyButton tvLmk, @NonNull TextView txtProfileFutureIncomeAmount,
      @NonNull TextView txtProfileIncomeAmount, @NonNull TextView txtUserProfileName) {
    this.rootView = rootView;
    this.btnAboutApplication = btnAboutApplication;
    this.btnCards = btnCards;
    this.btnEmail = btnEmail;
    this.btnFillInPaymentData = btnFillInPaymentData;
    this.btnInterviews = btnInterviews;
    this.btnMyLocations = btnMyLocations;
    this.btnMySpecs = btnMySpecs;
    this.btnNotifications = btnNotifications;
    this.btnReferralProgram = btnReferralProgram;
    this.btnSupport = btnSupport;
    this.btnYourIncomeMoney = btnYourIncomeMoney;
    this.imgIncomeArrow = imgIncomeArrow;
    this.imgProfileSettings = imgProfileSettings;
    this.llDocumentsContainer = llDocumentsContainer;
    this.llFutureIncomeAmount = llFutureIncomeAmount;
    this.llProfileHeader = llProfileHeader;
    this.rvPromo = rvPromo;
    this.swipeRefreshProfileData = swipeRefreshProfileData;
    this.tvLmk = tvLmk;
    this.txtProfileFutureIncomeAmount = txtProfileFutureIncomeAmount;
    this.txtProfileIncomeAmount = txtProfileIncomeAmount;
    this.txtUserProfileName = txtUserProfileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call, the view inflate built or the one given to bind;
    // nothing here inflates again.
    return rootView;
  }

  @NonNull
  public static FragmentProfileRootBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from a container and is not
    // attached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for the new root from
    // the parent's type while still returning the layout's root. Letting the inflater attach would
    // make it return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_profile_root, parent, false);
    // Attaching happens by hand after inflation, so attachToParent true needs a non-null parent,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileRootBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // All lookups sit inside this labeled block. The first null result breaks out to the error
    // path with id still holding that view's ID, so later lookups are skipped and only the first
    // missing view is reported. For example, if btn_cards were absent, btn_about_application would
    // be found, id would become R.id.btn_cards, and the message would name btn_cards.
    missingId: {
      id = R.id.btn_about_application;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when none has this ID.
      ViewProfileSectionItem btnAboutApplication = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutApplication == null) {
        break missingId;
      }

      id = R.id.btn_cards;
      ViewProfileSectionItem btnCards = ViewBindings.findChildViewById(rootView, id);
      if (btnCards == null) {
        break missingId;
      }

      id = R.id.btn_email;
      ViewProfileSectionItem btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btn_fill_in_payment_data;
      ViewPaymentBtn btnFillInPaymentData = ViewBindings.findChildViewById(rootView, id);
      if (btnFillInPaymentData == null) {
        break missingId;
      }

      id = R.id.btn_interviews;
      ViewProfileSectionItem btnInterviews = ViewBindings.findChildViewById(rootView, id);
      if (btnInterviews == null) {
        break missingId;
      }

      id = R.id.btn_my_locations;
      ViewProfileSectionItem btnMyLocations = ViewBindings.findChildViewById(rootView, id);
      if (btnMyLocations == null) {
        break missingId;
      }

      id = R.id.btn_my_specs;
      ViewProfileSectionItem btnMySpecs = ViewBindings.findChildViewById(rootView, id);
      if (btnMySpecs == null) {
        break missingId;
      }

      id = R.id.btn_notifications;
      ViewProfileSectionItem btnNotifications = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifications == null) {
        break missingId;
      }

      id = R.id.btn_referral_program;
      ViewProfileSectionItem btnReferralProgram = ViewBindings.findChildViewById(rootView, id);
      if (btnReferralProgram == null) {
        break missingId;
      }

      id = R.id.btn_support;
      ViewProfileSectionItem btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.btn_your_income_money;
      MaterialCardView btnYourIncomeMoney = ViewBindings.findChildViewById(rootView, id);
      if (btnYourIncomeMoney == null) {
        break missingId;
      }

      id = R.id.img_income_arrow;
      ImageView imgIncomeArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgIncomeArrow == null) {
        break missingId;
      }

      id = R.id.img_profile_settings;
      ImageView imgProfileSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileSettings == null) {
        break missingId;
      }

      id = R.id.ll_documents_container;
      LinearLayout llDocumentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDocumentsContainer == null) {
        break missingId;
      }

      id = R.id.ll_future_income_amount;
      LinearLayout llFutureIncomeAmount = ViewBindings.findChildViewById(rootView, id);
      if (llFutureIncomeAmount == null) {
        break missingId;
      }

      id = R.id.ll_profile_header;
      ConstraintLayout llProfileHeader = ViewBindings.findChildViewById(rootView, id);
      if (llProfileHeader == null) {
        break missingId;
      }

      id = R.id.rv_promo;
      RecyclerView rvPromo = ViewBindings.findChildViewById(rootView, id);
      if (rvPromo == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_profile_data;
      SwipeRefreshLayout swipeRefreshProfileData = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshProfileData == null) {
        break missingId;
      }

      id = R.id.tv_lmk;
      AppProxyButton tvLmk = ViewBindings.findChildViewById(rootView, id);
      if (tvLmk == null) {
        break missingId;
      }

      id = R.id.txt_profile_future_income_amount;
      TextView txtProfileFutureIncomeAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileFutureIncomeAmount == null) {
        break missingId;
      }

      id = R.id.txt_profile_income_amount;
      TextView txtProfileIncomeAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileIncomeAmount == null) {
        break missingId;
      }

      id = R.id.txt_user_profile_name;
      TextView txtUserProfileName = ViewBindings.findChildViewById(rootView, id);
      if (txtUserProfileName == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast is the last check, so a root
      // of another class fails here even though every ID was found.
      return new FragmentProfileRootBinding((ConstraintLayout) rootView, btnAboutApplication,
          btnCards, btnEmail, btnFillInPaymentData, btnInterviews, btnMyLocations, btnMySpecs,
          btnNotifications, btnReferralProgram, btnSupport, btnYourIncomeMoney, imgIncomeArrow,
          imgProfileSettings, llDocumentsContainer, llFutureIncomeAmount, llProfileHeader, rvPromo,
          swipeRefreshProfileData, tvLmk, txtProfileFutureIncomeAmount, txtProfileIncomeAmount,
          txtUserProfileName);
    }
    // Turns the ID left by the failed lookup into its full resource name, so the message names the
    // absent view; getResourceName throws Resources.NotFoundException instead if these resources
    // do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that name; no partial binding is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
