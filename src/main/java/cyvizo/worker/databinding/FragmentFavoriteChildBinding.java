/*
 * Binds the fragment_favorite_child layout to typed fields for five child views under a
 * ConstraintLayout root. The inflate overloads create the tree from that layout and pass its root
 * to bind. bind resolves each view by id in field order and builds the object only when every
 * lookup succeeds. A missing view ends binding with a NullPointerException that carries the
 * resource name of the first id not found.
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

public final class FragmentFavoriteChildBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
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
   * Only bind calls this, after confirming that none of the five views is null.
   */
  private FragmentFavoriteChildBinding(@NonNull ConstraintLayout rootView,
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
   * Convenience form with no parent and no attaching; the returned root has no layout params from
   * a container until it is added to one.
   */
  @NonNull
  public static FragmentFavoriteChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToRoot
    // stays false so the call returns the layout root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_favorite_child, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true with a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to ConstraintLayout in the return below requires the layout root to be of that type.
   */
  @NonNull
  public static FragmentFavoriteChildBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in 'id'.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path without a separate
    // flag variable.
    missingId: {
      id = R.id.ll_empty_view;
      LinearLayout llEmptyView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.loading_list_animation_view;
      // The cast fixes the class the layout must declare for this id; a mismatched type fails
      // here, before the null check runs.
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

      // Only reached when all five lookups returned non-null views.
      return new FragmentFavoriteChildBinding((ConstraintLayout) rootView, llEmptyView,
          loadingListAnimationView, rvFavorite, swipeRefreshFavorite, txtEmojiEmptySymbolInFavorite);
    }
    // Example: with every view present except txt_emoji_empty_symbol_in_favorite, id holds that
    // last id when the block is left, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
