/*
 * Wraps the views of the fragment_favorite_bookmarks_child layout in one object, so callers reach
 * them through typed fields instead of repeated lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind finds five required child views by id and creates the
 * instance only when all of them are present; otherwise it throws, naming the first absent id. All
 * fields are final, so a binding stays tied to the tree it was built from.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cyvizo.worker.R;

public final class FragmentFavoriteBookmarksChildBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout, so a root of another type fails with ClassCastException before any instance
   * exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final LottieAnimationView loadingListAnimationView;

  @NonNull
  public final RecyclerView rvFavorite;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshFavorite;

  @NonNull
  public final EmojiTextView txtEmojiEmptySymbolInFavorite;

  /**
   * Private, so bind is the only caller, and every argument has already passed its null check
   * there.
   */
  private FragmentFavoriteBookmarksChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llEmptyView, @NonNull LottieAnimationView loadingListAnimationView,
      @NonNull RecyclerView rvFavorite, @NonNull SwipeRefreshLayout swipeRefreshFavorite,
      @NonNull EmojiTextView txtEmojiEmptySymbolInFavorite) {
    this.rootView = rootView;
    this.llEmptyView = llEmptyView;
    this.loadingListAnimationView = loadingListAnimationView;
    this.rvFavorite = rvFavorite;
    this.swipeRefreshFavorite = swipeRefreshFavorite;
    this.txtEmojiEmptySymbolInFavorite = txtEmojiEmptySymbolInFavorite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached; the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentFavoriteBookmarksChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBookmarksChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: a given parent only supplies layout params, and
    // the addView below does the attaching, so bind receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_favorite_bookmarks_child, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order and stops at the first one that is missing, so that order
   * decides which id is reported when several are absent.
   */
  @NonNull
  public static FragmentFavoriteBookmarksChildBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in 'id'.
    int id;
    // Each found view falls through to the next lookup; only the return at the end leaves the
    // block normally, so reaching the code after it means a lookup came back null.
    missingId: {
      id = R.id.ll_empty_view;
      // A view with this id but of another class throws ClassCastException here instead of the
      // missing-view error.
      LinearLayout llEmptyView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.loading_list_animation_view;
      LottieAnimationView loadingListAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (loadingListAnimationView == null) {
        break missingId;
      }

      id = R.id.rv_favorite;
      RecyclerView rvFavorite = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFavorite == null) {
        break missingId;
      }

      id = R.id.swipeRefresh_favorite;
      SwipeRefreshLayout swipeRefreshFavorite = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshFavorite == null) {
        break missingId;
      }

      id = R.id.txt_emoji_empty_symbol_in_favorite;
      EmojiTextView txtEmojiEmptySymbolInFavorite = (EmojiTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtEmojiEmptySymbolInFavorite == null) {
        break missingId;
      }

      return new FragmentFavoriteBookmarksChildBinding((ConstraintLayout) rootView, llEmptyView,
          loadingListAnimationView, rvFavorite, swipeRefreshFavorite, txtEmojiEmptySymbolInFavorite);
    }
    // Example: if rv_favorite is absent, the first two lookups succeed, id still holds
    // R.id.rv_favorite at the break, and getResourceName turns it into the full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
