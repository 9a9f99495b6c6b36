/*
 * Ties the views of R.layout.fragment_citizenship to typed final fields, so callers reach them
 * without their own lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or hand an already inflated root to bind directly. bind looks
 * up each of the seventeen child views in a fixed order and builds an instance only when every one
 * is found; otherwise it throws, naming the first missing id. The fields are set once in the
 * private constructor, so an instance always holds the views that were found at bind time.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.ui.view.ViewLoadingButton;

/**
 * Holds the layout root and its child views; instances come only from bind, because the
 * constructor is private.
 */
public final class FragmentCitizenshipBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationLoading;

  @NonNull
  public final ViewLoadingButton btnNext;

  @NonNull
  public final AppToolbar citizenshipToolbar;

  @NonNull
  public final CardView clSelectSpecs;

  @NonNull
  public final EmojiTextView emgFlag;

  @NonNull
  public final ImageView imgChevron;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llCitizenship;

  @NonNull
  public final LinearLayout llSelectSpecs;

  @NonNull
  public final RecyclerView rvMigrationStatusVariants;

  @NonNull
  public final RecyclerView rvPersonalDocumentType;

  @NonNull
  public final TextView txtCitizenship;

  @NonNull
  public final TextView txtCitizenshipReason;

  @NonNull
  public final TextView txtCitizenshipTitle;

  @NonNull
  public final TextView txtMigrationStatusDescription;

  @NonNull
  public final TextView txtMigrationStatusTitle;

  @NonNull
  public final TextView txtPersonalDocumentTypeTitle;

  /**
   * Private so that every instance goes through bind, which has already checked that none of these
   * views is null.
   */
  private FragmentCitizenshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationLoading, @NonNull ViewLoadingButton btnNext,
      @NonNull AppToolbar citizenshipToolbar, @NonNull CardView clSelectSpecs,
      @NonNull EmojiTextView emgFlag, @NonNull ImageView imgChevron, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llCitizenship, @NonNull LinearLayout llSelectSpecs,
      @NonNull RecyclerView rvMigrationStatusVariants, @NonNull RecyclerView rvPersonalDocumentType,
      @NonNull TextView txtCitizenship, @NonNull TextView txtCitizenshipReason,
      @NonNull TextView txtCitizenshipTitle, @NonNull TextView txtMigrationStatusDescription,
      @NonNull TextView txtMigrationStatusTitle, @NonNull TextView txtPersonalDocumentTypeTitle) {
    this.rootView = rootView;
    this.animationLoading = animationLoading;
    this.btnNext = btnNext;
    this.citizenshipToolbar = citizenshipToolbar;
    this.clSelectSpecs = clSelectSpecs;
    this.emgFlag = emgFlag;
    this.imgChevron = imgChevron;
    this.llButton = llButton;
    this.llCitizenship = llCitizenship;
    this.llSelectSpecs = llSelectSpecs;
    this.rvMigrationStatusVariants = rvMigrationStatusVariants;
    this.rvPersonalDocumentType = rvPersonalDocumentType;
    this.txtCitizenship = txtCitizenship;
    this.txtCitizenshipReason = txtCitizenshipReason;
    this.txtCitizenshipTitle = txtCitizenshipTitle;
    this.txtMigrationStatusDescription = txtMigrationStatusDescription;
    this.txtMigrationStatusTitle = txtMigrationStatusTitle;
    this.txtPersonalDocumentTypeTitle = txtPersonalDocumentTypeTitle;
  }

  /**
   * Returns the same view that inflate produced or bind was given, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root is returned detached and
   * without layout params derived from a parent.
   */
  @NonNull
  public static FragmentCitizenshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root, while false keeps it from
   * being attached during inflation. When attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static FragmentCitizenshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, LayoutInflater returns the layout root itself; with true it would return parent,
    // and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_citizenship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so missing views are reported the same way whether the layout
    // was inflated here or passed in.
    return bind(root);
  }

  /**
   * A view found under the right id but of another class fails with ClassCastException at its
   * assignment, not with the missing-view message.
   */
  @NonNull
  public static FragmentCitizenshipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. Example:
    // if btnNext and emgFlag are both missing, the block is left at btnNext and only that id is
    // reported.
    missingId: {
      id = R.id.animationLoading;
      LottieAnimationView animationLoading = ViewBindings.findChildViewById(rootView, id);
      if (animationLoading == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ViewLoadingButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.citizenshipToolbar;
      AppToolbar citizenshipToolbar = ViewBindings.findChildViewById(rootView, id);
      if (citizenshipToolbar == null) {
        break missingId;
      }

      id = R.id.clSelectSpecs;
      CardView clSelectSpecs = ViewBindings.findChildViewById(rootView, id);
      if (clSelectSpecs == null) {
        break missingId;
      }

      id = R.id.emgFlag;
      EmojiTextView emgFlag = ViewBindings.findChildViewById(rootView, id);
      if (emgFlag == null) {
        break missingId;
      }

      id = R.id.imgChevron;
      ImageView imgChevron = ViewBindings.findChildViewById(rootView, id);
      if (imgChevron == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.llCitizenship;
      LinearLayout llCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (llCitizenship == null) {
        break missingId;
      }

      id = R.id.llSelectSpecs;
      LinearLayout llSelectSpecs = ViewBindings.findChildViewById(rootView, id);
      if (llSelectSpecs == null) {
        break missingId;
      }

      id = R.id.rvMigrationStatusVariants;
      RecyclerView rvMigrationStatusVariants = ViewBindings.findChildViewById(rootView, id);
      if (rvMigrationStatusVariants == null) {
        break missingId;
      }

      id = R.id.rvPersonalDocumentType;
      RecyclerView rvPersonalDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (rvPersonalDocumentType == null) {
        break missingId;
      }

      id = R.id.txtCitizenship;
      TextView txtCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (txtCitizenship == null) {
        break missingId;
      }

      id = R.id.txtCitizenshipReason;
      TextView txtCitizenshipReason = ViewBindings.findChildViewById(rootView, id);
      if (txtCitizenshipReason == null) {
        break missingId;
      }

      id = R.id.txtCitizenshipTitle;
      TextView txtCitizenshipTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCitizenshipTitle == null) {
        break missingId;
      }

      id = R.id.txtMigrationStatusDescription;
      TextView txtMigrationStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtMigrationStatusDescription == null) {
        break missingId;
      }

      id = R.id.txtMigrationStatusTitle;
      TextView txtMigrationStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMigrationStatusTitle == null) {
        break missingId;
      }

      id = R.id.txtPersonalDocumentTypeTitle;
      TextView txtPersonalDocumentTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPersonalDocumentTypeTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentCitizenshipBinding((ConstraintLayout) rootView, animationLoading, btnNext,
          citizenshipToolbar, clSelectSpecs, emgFlag, imgChevron, llButton, llCitizenship,
          llSelectSpecs, rvMigrationStatusVariants, rvPersonalDocumentType, txtCitizenship,
          txtCitizenshipReason, txtCitizenshipTitle, txtMigrationStatusDescription,
          txtMigrationStatusTitle, txtPersonalDocumentTypeTitle);
    }
    // getResourceName gives the full resource name. For example, a missing R.id.btnNext produces
    // "Missing required view with ID: cyvizo.worker:id/btnNext".
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only one id, so a layout missing several views reports them one at a time,
    // in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
