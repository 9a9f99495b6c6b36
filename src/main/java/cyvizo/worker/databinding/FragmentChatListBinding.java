/*
 * Wraps the chat-list layout, rooted at a ConstraintLayout, in an object with one final field per
 * required child view. The inflate overloads create the tree and delegate to bind. bind works
 * equally on a tree that was inflated elsewhere. bind checks the nine ids in order and aborts with
 * a NullPointerException naming the first missing one. When all nine are found, it constructs the
 * binding, whose getRoot returns the ConstraintLayout.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public final class FragmentChatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView chatsLoadingAnimationView;

  @NonNull
  public final View divider;

  @NonNull
  public final EmojiTextView emojiChatList;

  @NonNull
  public final LinearLayout llNoChats;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshChatList;

  @NonNull
  public final EmojiTextView txtEmojiEnvelop;

  @NonNull
  public final TextView txtEmptyDescription;

  @NonNull
  public final TextView txtHeader;

  /**
   * Callable only from bind, so every view passed in was already found under the root.
   */
  private FragmentChatListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView chatsLoadingAnimationView, @NonNull View divider,
      @NonNull EmojiTextView emojiChatList, @NonNull LinearLayout llNoChats,
      @NonNull RecyclerView rvChatList, @NonNull SwipeRefreshLayout swipeRefreshChatList,
      @NonNull EmojiTextView txtEmojiEnvelop, @NonNull TextView txtEmptyDescription,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.chatsLoadingAnimationView = chatsLoadingAnimationView;
    this.divider = divider;
    this.emojiChatList = emojiChatList;
    this.llNoChats = llNoChats;
    this.rvChatList = rvChatList;
    this.swipeRefreshChatList = swipeRefreshChatList;
    this.txtEmojiEnvelop = txtEmojiEnvelop;
    this.txtEmptyDescription = txtEmptyDescription;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is unattached and has no layout parameters derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes LayoutInflater return the layout root itself; attaching, if
    // requested, is done separately just below.
    View root = inflater.inflate(R.layout.fragment_chat_list, parent, false);
    // When the flag is true, parent must not be null, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a failing bind leaves the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentChatListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in this order and the first null wins: with chatsLoadingAnimationView and
      // txtHeader both missing, the message names chatsLoadingAnimationView.
      id = R.id.chatsLoadingAnimationView;
      LottieAnimationView chatsLoadingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (chatsLoadingAnimationView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emojiChatList;
      // The generic result is cast to EmojiTextView, so a view under this id must be that class or
      // a subclass, or the assignment throws ClassCastException.
      EmojiTextView emojiChatList = ViewBindings.findChildViewById(rootView, id);
      if (emojiChatList == null) {
        break missingId;
      }

      id = R.id.llNoChats;
      LinearLayout llNoChats = ViewBindings.findChildViewById(rootView, id);
      if (llNoChats == null) {
        break missingId;
      }

      id = R.id.rvChatList;
      RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshChatList;
      SwipeRefreshLayout swipeRefreshChatList = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshChatList == null) {
        break missingId;
      }

      id = R.id.txtEmojiEnvelop;
      EmojiTextView txtEmojiEnvelop = ViewBindings.findChildViewById(rootView, id);
      if (txtEmojiEnvelop == null) {
        break missingId;
      }

      id = R.id.txtEmptyDescription;
      TextView txtEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyDescription == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the root passed to bind must be a
      // ConstraintLayout for this cast to hold.
      return new FragmentChatListBinding((ConstraintLayout) rootView, chatsLoadingAnimationView,
          divider, emojiChatList, llNoChats, rvChatList, swipeRefreshChatList, txtEmojiEnvelop,
          txtEmptyDescription, txtHeader);
    }
    // id keeps the value assigned just before the failed lookup, and getResourceName expands it to
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
