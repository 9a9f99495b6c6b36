/*
 * Binds the fragment_propositions_from_schedule layout's seven child views to typed final fields,
 * so callers reach them without their own lookups. Either inflate overload creates the layout and
 * hands its root to bind. bind looks up each child by id in a fixed order, then passes them, with
 * the root cast to ConstraintLayout, to the private constructor. A binding is built only when
 * every lookup succeeds; otherwise bind throws a NullPointerException naming the first missing
 * view, and no partly filled instance exists. getRoot returns the same root view on each call.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.utils.view.AppProxyButton;

public final class FragmentPropositionsFromScheduleBinding implements ViewBinding {
  /**
   * The layout's root, kept private and reachable only through getRoot, which serves as the
   * ViewBinding root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppProxyButton btnGoToMapFromPropositions;

  @NonNull
  public final FrameLayout flSubHeaderPropositions;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final LottieAnimationView loadingListAnimationView;

  @NonNull
  public final AppToolbar propositionHeader;

  @NonNull
  public final RecyclerView rvPropositions;

  @NonNull
  public final EmojiTextView txtEmojiEmptySymbolInPropositions;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is null
   * afterwards.
   */
  private FragmentPropositionsFromScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnGoToMapFromPropositions,
      @NonNull FrameLayout flSubHeaderPropositions, @NonNull LinearLayout llEmptyView,
      @NonNull LottieAnimationView loadingListAnimationView, @NonNull AppToolbar propositionHeader,
      @NonNull RecyclerView rvPropositions, @NonNull EmojiTextView txtEmojiEmptySymbolInPropositions) {
    this.rootView = rootView;
    this.btnGoToMapFromPropositions = btnGoToMapFromPropositions;
    this.flSubHeaderPropositions = flSubHeaderPropositions;
    this.llEmptyView = llEmptyView;
    this.loadingListAnimationView = loadingListAnimationView;
    this.propositionHeader = propositionHeader;
    this.rvPropositions = rvPropositions;
    this.txtEmojiEmptySymbolInPropositions = txtEmojiEmptySymbolInPropositions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPropositionsFromScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropositionsFromScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent here only supplies layout params;
    // attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_propositions_from_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing it throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPropositionsFromScheduleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block and skips the return, with id still holding the
    // failed id; e.g. if llEmptyView is absent, the first two lookups succeed and id is
    // R.id.llEmptyView when control reaches the throw.
    missingId: {
      id = R.id.btnGoToMapFromPropositions;
      AppProxyButton btnGoToMapFromPropositions = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToMapFromPropositions == null) {
        break missingId;
      }

      id = R.id.fl_sub_header_propositions;
      FrameLayout flSubHeaderPropositions = ViewBindings.findChildViewById(rootView, id);
      if (flSubHeaderPropositions == null) {
        break missingId;
      }

      id = R.id.llEmptyView;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.loadingListAnimationView;
      LottieAnimationView loadingListAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loadingListAnimationView == null) {
        break missingId;
      }

      id = R.id.proposition_header;
      AppToolbar propositionHeader = ViewBindings.findChildViewById(rootView, id);
      if (propositionHeader == null) {
        break missingId;
      }

      id = R.id.rvPropositions;
      RecyclerView rvPropositions = ViewBindings.findChildViewById(rootView, id);
      if (rvPropositions == null) {
        break missingId;
      }

      id = R.id.txtEmojiEmptySymbolInPropositions;
      EmojiTextView txtEmojiEmptySymbolInPropositions = ViewBindings.findChildViewById(rootView, id);
      if (txtEmojiEmptySymbolInPropositions == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPropositionsFromScheduleBinding((ConstraintLayout) rootView,
          btnGoToMapFromPropositions, flSubHeaderPropositions, llEmptyView,
          loadingListAnimationView, propositionHeader, rvPropositions,
          txtEmojiEmptySymbolInPropositions);
    }
    // Reached only after a break; only the first missing view in lookup order is named, and later
    // missing views go unreported because their lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
