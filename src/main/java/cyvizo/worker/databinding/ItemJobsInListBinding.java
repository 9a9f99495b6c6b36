/*
 * Wraps one inflated item_jobs_in_list tree and holds typed, non-null references to its views, so
 * callers reach them without repeated lookups. Instances come only through inflate, which builds
 * the tree and passes it to bind, or through bind called directly on a tree that is already
 * inflated. bind looks up each required child in a fixed order and stops at the first one it
 * cannot find, naming that view's resource in a NullPointerException. The root is a CardView.
 * getRoot and the cardRoot field both return that same object.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import cyvizo.worker.R;

public final class ItemJobsInListBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot with the narrower CardView
   * type that the ViewBinding override allows.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LottieAnimationView addingToFavoriteAnimation;

  @NonNull
  public final MaterialCardView cardCancelTimerDelete;

  /**
   * Not filled by a child lookup: bind casts the root itself into this field, so cardRoot,
   * rootView and getRoot() are one object.
   */
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final MaterialCardView cardViewSalary;

  @NonNull
  public final FrameLayout clFavorite;

  @NonNull
  public final ConstraintLayout clTimeContainer;

  @NonNull
  public final Barrier clientAddressEndBarrier;

  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView imgClientLogoInList;

  @NonNull
  public final ImageView imgJobFavoriteInList;

  @NonNull
  public final LinearLayout llTimeContainer;

  @NonNull
  public final FrameLayout overlayDelete;

  @NonNull
  public final ProgressBar progressBackground;

  @NonNull
  public final ProgressBar progressTimeout;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView txtJobClosestTime;

  @NonNull
  public final TextView txtJobHours;

  @NonNull
  public final TextView txtJobTitleInList;

  @NonNull
  public final TextView txtTimeout;

  @NonNull
  public final TextView txtToClientClientDistance;

  @NonNull
  public final TextView txtToClientNameAddress;

  @NonNull
  public final TextView txtTotalSalary;

  @NonNull
  public final View viewedCard;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null; the constructor only stores them.
   */
  private ItemJobsInListBinding(@NonNull CardView rootView,
      @NonNull LottieAnimationView addingToFavoriteAnimation,
      @NonNull MaterialCardView cardCancelTimerDelete, @NonNull CardView cardRoot,
      @NonNull MaterialCardView cardViewSalary, @NonNull FrameLayout clFavorite,
      @NonNull ConstraintLayout clTimeContainer, @NonNull Barrier clientAddressEndBarrier,
      @NonNull View divider, @NonNull ShapeableImageView imgClientLogoInList,
      @NonNull ImageView imgJobFavoriteInList, @NonNull LinearLayout llTimeContainer,
      @NonNull FrameLayout overlayDelete, @NonNull ProgressBar progressBackground,
      @NonNull ProgressBar progressTimeout, @NonNull RecyclerView rvTags,
      @NonNull TextView txtJobClosestTime, @NonNull TextView txtJobHours,
      @NonNull TextView txtJobTitleInList, @NonNull TextView txtTimeout,
      @NonNull TextView txtToClientClientDistance, @NonNull TextView txtToClientNameAddress,
      @NonNull TextView txtTotalSalary, @NonNull View viewedCard) {
    this.rootView = rootView;
    this.addingToFavoriteAnimation = addingToFavoriteAnimation;
    this.cardCancelTimerDelete = cardCancelTimerDelete;
    this.cardRoot = cardRoot;
    this.cardViewSalary = cardViewSalary;
    this.clFavorite = clFavorite;
    this.clTimeContainer = clTimeContainer;
    this.clientAddressEndBarrier = clientAddressEndBarrier;
    this.divider = divider;
    this.imgClientLogoInList = imgClientLogoInList;
    this.imgJobFavoriteInList = imgJobFavoriteInList;
    this.llTimeContainer = llTimeContainer;
    this.overlayDelete = overlayDelete;
    this.progressBackground = progressBackground;
    this.progressTimeout = progressTimeout;
    this.rvTags = rvTags;
    this.txtJobClosestTime = txtJobClosestTime;
    this.txtJobHours = txtJobHours;
    this.txtJobTitleInList = txtJobTitleInList;
    this.txtTimeout = txtTimeout;
    this.txtToClientClientDistance = txtToClientClientDistance;
    this.txtToClientNameAddress = txtToClientNameAddress;
    this.txtTotalSalary = txtTotalSalary;
    this.viewedCard = viewedCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // For a binding made by the one-argument inflate, this root is not attached to anything yet;
    // the caller has to add it to a container.
    return rootView;
  }

  @NonNull
  public static ItemJobsInListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. Without a parent, LayoutInflater
    // cannot build the root's layout parameters from the XML, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobsInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root rather than the parent. A
    // parent that is passed still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.item_jobs_in_list, parent, false);
    // Attaching is done by hand instead. A true flag needs a non-null parent, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout that lacks any required ID fails at inflation
    // time rather than at first use of a field.
    return bind(root);
  }

  @NonNull
  public static ItemJobsInListBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. Each step assigns it before its lookup, so after a break it
    // names exactly the view that was missing.
    int id;
    // Labelled block: any null lookup breaks out to the error code below, and only a complete set
    // of views reaches the return inside it. Views are checked in the order listed, so when
    // several IDs are missing, only the first in this order is reported.
    missingId: {
      id = R.id.addingToFavoriteAnimation;
      // findChildViewById returns null instead of throwing when the ID is absent. Its generic
      // result is cast to the declared type on assignment, so a view of another class under this
      // ID throws ClassCastException here, not the missing-view error.
      LottieAnimationView addingToFavoriteAnimation = ViewBindings.findChildViewById(rootView, id);
      if (addingToFavoriteAnimation == null) {
        break missingId;
      }

      id = R.id.cardCancelTimerDelete;
      MaterialCardView cardCancelTimerDelete = ViewBindings.findChildViewById(rootView, id);
      if (cardCancelTimerDelete == null) {
        break missingId;
      }

      // The root needs no lookup, and id is not changed here. The cast throws ClassCastException
      // if the bound view is not a CardView, and that happens before the remaining lookups run.
      CardView cardRoot = (CardView) rootView;

      id = R.id.cardViewSalary;
      MaterialCardView cardViewSalary = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSalary == null) {
        break missingId;
      }

      id = R.id.clFavorite;
      FrameLayout clFavorite = ViewBindings.findChildViewById(rootView, id);
      if (clFavorite == null) {
        break missingId;
      }

      id = R.id.clTimeContainer;
      ConstraintLayout clTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTimeContainer == null) {
        break missingId;
      }

      id = R.id.clientAddressEndBarrier;
      Barrier clientAddressEndBarrier = ViewBindings.findChildViewById(rootView, id);
      if (clientAddressEndBarrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgClientLogoInList;
      ShapeableImageView imgClientLogoInList = ViewBindings.findChildViewById(rootView, id);
      if (imgClientLogoInList == null) {
        break missingId;
      }

      id = R.id.imgJobFavoriteInList;
      ImageView imgJobFavoriteInList = ViewBindings.findChildViewById(rootView, id);
      if (imgJobFavoriteInList == null) {
        break missingId;
      }

      id = R.id.llTimeContainer;
      LinearLayout llTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTimeContainer == null) {
        break missingId;
      }

      id = R.id.overlayDelete;
      FrameLayout overlayDelete = ViewBindings.findChildViewById(rootView, id);
      if (overlayDelete == null) {
        break missingId;
      }

      id = R.id.progressBackground;
      ProgressBar progressBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBackground == null) {
        break missingId;
      }

      id = R.id.progressTimeout;
      ProgressBar progressTimeout = ViewBindings.findChildViewById(rootView, id);
      if (progressTimeout == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.txtJobClosestTime;
      TextView txtJobClosestTime = ViewBindings.findChildViewById(rootView, id);
      if (txtJobClosestTime == null) {
        break missingId;
      }

      id = R.id.txtJobHours;
      TextView txtJobHours = ViewBindings.findChildViewById(rootView, id);
      if (txtJobHours == null) {
        break missingId;
      }

      id = R.id.txtJobTitleInList;
      TextView txtJobTitleInList = ViewBindings.findChildViewById(rootView, id);
      if (txtJobTitleInList == null) {
        break missingId;
      }

      id = R.id.txtTimeout;
      TextView txtTimeout = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeout == null) {
        break missingId;
      }

      id = R.id.txtToClientClientDistance;
      TextView txtToClientClientDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtToClientClientDistance == null) {
        break missingId;
      }

      id = R.id.txtToClientNameAddress;
      TextView txtToClientNameAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtToClientNameAddress == null) {
        break missingId;
      }

      id = R.id.txtTotalSalary;
      TextView txtTotalSalary = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalSalary == null) {
        break missingId;
      }

      id = R.id.viewedCard;
      View viewedCard = ViewBindings.findChildViewById(rootView, id);
      if (viewedCard == null) {
        break missingId;
      }

      // Reached only when all 22 child lookups have succeeded. rootView is cast again for the
      // private root, and cardRoot passes the same object, so both fields hold one reference.
      return new ItemJobsInListBinding((CardView) rootView, addingToFavoriteAnimation,
          cardCancelTimerDelete, cardRoot, cardViewSalary, clFavorite, clTimeContainer,
          clientAddressEndBarrier, divider, imgClientLogoInList, imgJobFavoriteInList,
          llTimeContainer, overlayDelete, progressBackground, progressTimeout, rvTags,
          txtJobClosestTime, txtJobHours, txtJobTitleInList, txtTimeout, txtToClientClientDistance,
          txtToClientNameAddress, txtTotalSalary, viewedCard);
    }
    // Reached only through a break. The int ID is turned into its full resource name (package,
    // type and entry), so a missing txtTimeout, for example, is reported by that name rather than
    // by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true for every call that
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
