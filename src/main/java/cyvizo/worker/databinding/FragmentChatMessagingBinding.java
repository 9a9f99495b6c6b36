/*
 * Gives typed access to the chat-messaging layout's header, message list, input field and image
 * views. The root is a ConstraintLayout. Each inflate overload inflates
 * R.layout.fragment_chat_messaging and passes the root to bind. bind finds the eleven required
 * views in declaration order, throws for the first absent id and otherwise builds the immutable
 * binding through the private constructor.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cyvizo.worker.R;

public final class FragmentChatMessagingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChatMessagingHeader;

  @NonNull
  public final TextInputEditText edtSendMessage;

  @NonNull
  public final ImageView imgChatBack;

  @NonNull
  public final ImageView imgChatCall;

  @NonNull
  public final ImageView imgClientLogoInBottomSheet;

  @NonNull
  public final ImageView imgSentMessage;

  @NonNull
  public final ConstraintLayout llSendMessageContainer;

  @NonNull
  public final RecyclerView rvChatMessaging;

  @NonNull
  public final TextInputLayout tilReasonOfDelayedJob;

  @NonNull
  public final TextView txtUserAddressInChat;

  @NonNull
  public final TextView txtUserNameInChat;

  /**
   * Only bind invokes this, once every one of the eleven views has been located, so the
   * constructor only stores them.
   */
  private FragmentChatMessagingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChatMessagingHeader, @NonNull TextInputEditText edtSendMessage,
      @NonNull ImageView imgChatBack, @NonNull ImageView imgChatCall,
      @NonNull ImageView imgClientLogoInBottomSheet, @NonNull ImageView imgSentMessage,
      @NonNull ConstraintLayout llSendMessageContainer, @NonNull RecyclerView rvChatMessaging,
      @NonNull TextInputLayout tilReasonOfDelayedJob, @NonNull TextView txtUserAddressInChat,
      @NonNull TextView txtUserNameInChat) {
    this.rootView = rootView;
    this.clChatMessagingHeader = clChatMessagingHeader;
    this.edtSendMessage = edtSendMessage;
    this.imgChatBack = imgChatBack;
    this.imgChatCall = imgChatCall;
    this.imgClientLogoInBottomSheet = imgClientLogoInBottomSheet;
    this.imgSentMessage = imgSentMessage;
    this.llSendMessageContainer = llSendMessageContainer;
    this.rvChatMessaging = rvChatMessaging;
    this.tilReasonOfDelayedJob = tilReasonOfDelayedJob;
    this.txtUserAddressInChat = txtUserAddressInChat;
    this.txtUserNameInChat = txtUserNameInChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller is responsible for adding the
    // returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call yields the layout root, not the parent; a non-null
    // parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_chat_messaging, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because the root is added to it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Since binding follows attachment, a missing view throws after the root has been placed in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentChatMessagingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order here fixes which id the exception reports: if edtSendMessage and rvChatMessaging
      // are both missing, the break occurs at edtSendMessage.
      id = R.id.clChatMessagingHeader;
      ConstraintLayout clChatMessagingHeader = ViewBindings.findChildViewById(rootView, id);
      if (clChatMessagingHeader == null) {
        break missingId;
      }

      id = R.id.edtSendMessage;
      // findChildViewById returns null for an unknown id and casts its result to
      // TextInputEditText, so a plain EditText under this id would throw ClassCastException
      // instead.
      TextInputEditText edtSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtSendMessage == null) {
        break missingId;
      }

      id = R.id.imgChatBack;
      ImageView imgChatBack = ViewBindings.findChildViewById(rootView, id);
      if (imgChatBack == null) {
        break missingId;
      }

      id = R.id.imgChatCall;
      ImageView imgChatCall = ViewBindings.findChildViewById(rootView, id);
      if (imgChatCall == null) {
        break missingId;
      }

      id = R.id.imgClientLogoInBottomSheet;
      ImageView imgClientLogoInBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (imgClientLogoInBottomSheet == null) {
        break missingId;
      }

      id = R.id.imgSentMessage;
      ImageView imgSentMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgSentMessage == null) {
        break missingId;
      }

      id = R.id.llSendMessageContainer;
      // The declared type is ConstraintLayout, so whatever view carries this id must be one, or
      // the cast fails.
      ConstraintLayout llSendMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSendMessageContainer == null) {
        break missingId;
      }

      id = R.id.rvChatMessaging;
      RecyclerView rvChatMessaging = ViewBindings.findChildViewById(rootView, id);
      if (rvChatMessaging == null) {
        break missingId;
      }

      id = R.id.tilReasonOfDelayedJob;
      TextInputLayout tilReasonOfDelayedJob = ViewBindings.findChildViewById(rootView, id);
      if (tilReasonOfDelayedJob == null) {
        break missingId;
      }

      id = R.id.txtUserAddressInChat;
      TextView txtUserAddressInChat = ViewBindings.findChildViewById(rootView, id);
      if (txtUserAddressInChat == null) {
        break missingId;
      }

      id = R.id.txtUserNameInChat;
      TextView txtUserNameInChat = ViewBindings.findChildViewById(rootView, id);
      if (txtUserNameInChat == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the supplied root must be a
      // ConstraintLayout for the cast.
      return new FragmentChatMessagingBinding((ConstraintLayout) rootView, clChatMessagingHeader,
          edtSendMessage, imgChatBack, imgChatCall, imgClientLogoInBottomSheet, imgSentMessage,
          llSendMessageContainer, rvChatMessaging, tilReasonOfDelayedJob, txtUserAddressInChat,
          txtUserNameInChat);
    }
    // id holds the last id tried, and getResourceName renders it as package:type/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
