/*
 * Wraps the fragment_legal_new_documents layout in typed fields: inflate builds the view tree and
 * calls bind, which looks up nine children in a fixed order and builds the holder only when all
 * are present. The children mix framework views with a Guideline, an EmojiTextView, a Lottie
 * animation view and a NestedScrollView, so each lookup also checks the type through its
 * assignment cast. A missing child ends in a NullPointerException naming its id, and a root that
 * is not a ConstraintLayout ends in ClassCastException.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cyvizo.worker.R;
import cyvizo.worker.utils.view.AppProxyButton;

public final class FragmentLegalNewDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppProxyButton btnAcceptDocuments;

  /**
   * A Guideline is a view in the hierarchy, so it is looked up and required like any other child
   * even though it only positions other views.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imgHeader;

  /**
   * Declared as an EmojiTextView, so the view under this id in the layout must be one, or a
   * subclass, for the cast in bind to succeed.
   */
  @NonNull
  public final EmojiTextView imgSubHeaderLogo;

  @NonNull
  public final LinearLayout llDocumentsContainer;

  /**
   * Typed as LottieAnimationView, not android.widget.ProgressBar, so only Lottie's and View's
   * methods are available on it.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final NestedScrollView scrollDocumentsContainer;

  @NonNull
  public final TextView txtSubHeaderDescription;

  @NonNull
  public final TextView txtSubHeaderLabel;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private FragmentLegalNewDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnAcceptDocuments, @NonNull Guideline guidelineStart,
      @NonNull ImageView imgHeader, @NonNull EmojiTextView imgSubHeaderLogo,
      @NonNull LinearLayout llDocumentsContainer, @NonNull LottieAnimationView progressBar,
      @NonNull NestedScrollView scrollDocumentsContainer, @NonNull TextView txtSubHeaderDescription,
      @NonNull TextView txtSubHeaderLabel) {
    this.rootView = rootView;
    this.btnAcceptDocuments = btnAcceptDocuments;
    this.guidelineStart = guidelineStart;
    this.imgHeader = imgHeader;
    this.imgSubHeaderLogo = imgSubHeaderLogo;
    this.llDocumentsContainer = llDocumentsContainer;
    this.progressBar = progressBar;
    this.scrollDocumentsContainer = scrollDocumentsContainer;
    this.txtSubHeaderDescription = txtSubHeaderDescription;
    this.txtSubHeaderLabel = txtSubHeaderLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegalNewDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalNewDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout root itself. parent, if
    // given, only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_legal_new_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalNewDocumentsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAcceptDocuments;
      AppProxyButton btnAcceptDocuments = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptDocuments == null) {
        break missingId;
      }

      // The id uses an underscore (guideline_start) while the field is guidelineStart, so
      // searching the code by one name will not find the other.
      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.imgHeader;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.imgSubHeaderLogo;
      EmojiTextView imgSubHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgSubHeaderLogo == null) {
        break missingId;
      }

      id = R.id.llDocumentsContainer;
      LinearLayout llDocumentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDocumentsContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollDocumentsContainer;
      NestedScrollView scrollDocumentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollDocumentsContainer == null) {
        break missingId;
      }

      id = R.id.txtSubHeaderDescription;
      TextView txtSubHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeaderDescription == null) {
        break missingId;
      }

      id = R.id.txtSubHeaderLabel;
      TextView txtSubHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeaderLabel == null) {
        break missingId;
      }

      return new FragmentLegalNewDocumentsBinding((ConstraintLayout) rootView, btnAcceptDocuments,
          guidelineStart, imgHeader, imgSubHeaderLogo, llDocumentsContainer, progressBar,
          scrollDocumentsContainer, txtSubHeaderDescription, txtSubHeaderLabel);
    }
    // Reached only through a break, with id still holding the failed lookup, for example
    // R.id.progressBar if the Lottie view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
