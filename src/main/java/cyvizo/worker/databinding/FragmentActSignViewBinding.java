/*
 * Gives typed, non-null access to the twenty views of the fragment_act_sign_view layout, so
 * callers never look them up by id themselves. Callers either use inflate, which builds the view
 * tree from that layout and hands it to bind, or call bind directly on a tree they already
 * inflated. bind resolves every id in a fixed order and calls the private constructor only when
 * all of them are found, so no instance ever holds a null field. getRoot then returns the same
 * ConstraintLayout that bind received.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.card.MaterialCardView;

import cyvizo.worker.R;
import cyvizo.worker.utils.view.AppProxyButton;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Every field is public and final, so callers read views directly but cannot swap one view for
 * another after binding.
 */
public final class FragmentActSignViewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ConstraintLayout rather
   * than as plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is filled by bind from the child with the matching R.id and never
   * changes afterwards; its declared type must match the view class in the layout, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AppProxyButton btnDownloadPdfAct;

  @NonNull
  public final AppProxyButton btnSignAct;

  @NonNull
  public final MaterialCardView containerExistsReceipt;

  @NonNull
  public final MaterialCardView containerMistakeInAct;

  @NonNull
  public final ConstraintLayout expandHeaderContainer;

  @NonNull
  public final ExpandableLayout expandableAvailableDates;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgExpandableMistake;

  @NonNull
  public final ImageView imgNewReceiptLogo;

  @NonNull
  public final LinearLayout llActShouldSignContainer;

  @NonNull
  public final ConstraintLayout llActSignHeader;

  @NonNull
  public final ConstraintLayout llActViewSubHeader;

  @NonNull
  public final ConstraintLayout llAllMistakesContainer;

  @NonNull
  public final TextView llDelayedSubHeader;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final LottieAnimationView receiptLoadingAnimationView;

  @NonNull
  public final LottieAnimationView signAnimationView;

  @NonNull
  public final TextView txtActHeader;

  @NonNull
  public final TextView txtHasMistakeCallToCenter;

  @NonNull
  public final AppProxyButton txtHowItWorks;

  /**
   * Private, so bind is the only way to build an instance; it stores the arguments unchecked and
   * relies on bind having already rejected nulls.
   */
  private FragmentActSignViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnDownloadPdfAct, @NonNull AppProxyButton btnSignAct,
      @NonNull MaterialCardView containerExistsReceipt,
      @NonNull MaterialCardView containerMistakeInAct,
      @NonNull ConstraintLayout expandHeaderContainer,
      @NonNull ExpandableLayout expandableAvailableDates, @NonNull ImageView imgBack,
      @NonNull ImageView imgExpandableMistake, @NonNull ImageView imgNewReceiptLogo,
      @NonNull LinearLayout llActShouldSignContainer, @NonNull ConstraintLayout llActSignHeader,
      @NonNull ConstraintLayout llActViewSubHeader,
      @NonNull ConstraintLayout llAllMistakesContainer, @NonNull TextView llDelayedSubHeader,
      @NonNull PDFView pdfView, @NonNull LottieAnimationView receiptLoadingAnimationView,
      @NonNull LottieAnimationView signAnimationView, @NonNull TextView txtActHeader,
      @NonNull TextView txtHasMistakeCallToCenter, @NonNull AppProxyButton txtHowItWorks) {
    this.rootView = rootView;
    this.btnDownloadPdfAct = btnDownloadPdfAct;
    this.btnSignAct = btnSignAct;
    this.containerExistsReceipt = containerExistsReceipt;
    this.containerMistakeInAct = containerMistakeInAct;
    this.expandHeaderContainer = expandHeaderContainer;
    this.expandableAvailableDates = expandableAvailableDates;
    this.imgBack = imgBack;
    this.imgExpandableMistake = imgExpandableMistake;
    this.imgNewReceiptLogo = imgNewReceiptLogo;
    this.llActShouldSignContainer = llActShouldSignContainer;
    this.llActSignHeader = llActSignHeader;
    this.llActViewSubHeader = llActViewSubHeader;
    this.llAllMistakesContainer = llAllMistakesContainer;
    this.llDelayedSubHeader = llDelayedSubHeader;
    this.pdfView = pdfView;
    this.receiptLoadingAnimationView = receiptLoadingAnimationView;
    this.signAnimationView = signAnimationView;
    this.txtActHeader = txtActHeader;
    this.txtHasMistakeCallToCenter = txtHasMistakeCallToCenter;
    this.txtHowItWorks = txtHowItWorks;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, so callers get ConstraintLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not apply the root's layout_ attributes against any
   * parent's LayoutParams; use the three-argument form when those attributes matter.
   */
  @NonNull
  public static FragmentActSignViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActSignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: parent only supplies LayoutParams here, and
    // inflate then returns the layout's own root rather than parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.fragment_act_sign_view, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree built from this layout, including one inflated elsewhere; the root must be a
   * ConstraintLayout, because the constructor call casts it.
   */
  @NonNull
  public static FragmentActSignViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block gives all failed lookups one shared exit, so the error message is built in
    // one place instead of after every check.
    missingId: {
      // Lookups run in declaration order and stop at the first miss; if both btn_sign_act and
      // img_back are absent, only btn_sign_act is reported.
      id = R.id.btn_download_pdf_act;
      // findChildViewById searches the child subtrees of rootView at any depth, not rootView
      // itself, so nesting inside other containers does not matter.
      AppProxyButton btnDownloadPdfAct = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadPdfAct == null) {
        break missingId;
      }

      id = R.id.btn_sign_act;
      AppProxyButton btnSignAct = ViewBindings.findChildViewById(rootView, id);
      if (btnSignAct == null) {
        break missingId;
      }

      id = R.id.container_exists_receipt;
      MaterialCardView containerExistsReceipt = ViewBindings.findChildViewById(rootView, id);
      if (containerExistsReceipt == null) {
        break missingId;
      }

      id = R.id.container_mistake_in_act;
      MaterialCardView containerMistakeInAct = ViewBindings.findChildViewById(rootView, id);
      if (containerMistakeInAct == null) {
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

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_expandable_mistake;
      ImageView imgExpandableMistake = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandableMistake == null) {
        break missingId;
      }

      id = R.id.img_new_receipt_logo;
      ImageView imgNewReceiptLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgNewReceiptLogo == null) {
        break missingId;
      }

      id = R.id.ll_act_should_sign_container;
      LinearLayout llActShouldSignContainer = ViewBindings.findChildViewById(rootView, id);
      if (llActShouldSignContainer == null) {
        break missingId;
      }

      id = R.id.ll_act_sign_header;
      ConstraintLayout llActSignHeader = ViewBindings.findChildViewById(rootView, id);
      if (llActSignHeader == null) {
        break missingId;
      }

      id = R.id.ll_act_view_sub_header;
      ConstraintLayout llActViewSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (llActViewSubHeader == null) {
        break missingId;
      }

      id = R.id.ll_all_mistakes_container;
      ConstraintLayout llAllMistakesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAllMistakesContainer == null) {
        break missingId;
      }

      id = R.id.ll_delayed_sub_header;
      TextView llDelayedSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (llDelayedSubHeader == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.receipt_loading_animation_view;
      LottieAnimationView receiptLoadingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (receiptLoadingAnimationView == null) {
        break missingId;
      }

      id = R.id.sign_animation_view;
      LottieAnimationView signAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (signAnimationView == null) {
        break missingId;
      }

      id = R.id.txt_act_header;
      TextView txtActHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtActHeader == null) {
        break missingId;
      }

      id = R.id.txt_has_mistake_call_to_center;
      TextView txtHasMistakeCallToCenter = ViewBindings.findChildViewById(rootView, id);
      if (txtHasMistakeCallToCenter == null) {
        break missingId;
      }

      id = R.id.txt_how_it_works;
      AppProxyButton txtHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (txtHowItWorks == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the cast throws ClassCastException if
      // rootView is some other view type.
      return new FragmentActSignViewBinding((ConstraintLayout) rootView, btnDownloadPdfAct,
          btnSignAct, containerExistsReceipt, containerMistakeInAct, expandHeaderContainer,
          expandableAvailableDates, imgBack, imgExpandableMistake, imgNewReceiptLogo,
          llActShouldSignContainer, llActSignHeader, llActViewSubHeader, llAllMistakesContainer,
          llDelayedSubHeader, pdfView, receiptLoadingAnimationView, signAnimationView, txtActHeader,
          txtHasMistakeCallToCenter, txtHowItWorks);
    }
    // Only reached after a break, so id holds the missing view's id. The name comes back in the
    // form package:type/entry, for example "cyvizo.worker:id/btn_sign_act".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind's @NonNull result true; only the first missing id appears in the
    // message, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
