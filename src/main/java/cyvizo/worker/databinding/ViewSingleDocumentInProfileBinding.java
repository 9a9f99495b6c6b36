/*
 * Holds direct references to the views of the view_single_document_in_profile layout so callers
 * reach them without repeated ID lookups. Either inflate overload builds the tree from that layout
 * and hands its root to bind. bind finds each required child by ID, stops at the first one absent,
 * and otherwise passes them all to the private constructor. bind can also be called on its own for
 * a tree that is already inflated. Every field is final and set once in the constructor, and
 * getRoot returns the same root the children were found under.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import cyvizo.worker.R;

public final class ViewSingleDocumentInProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgDocumentState;

  @NonNull
  public final LinearLayout llDocumentCountAndNumberBlock;

  @NonNull
  public final ConstraintLayout llDocumentInProfileFilledHeader;

  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final TextView txtDocName;

  @NonNull
  public final TextView txtDocumentCount;

  @NonNull
  public final TextView txtDocumentExpiredAt;

  @NonNull
  public final TextView txtDocumentNumber;

  private ViewSingleDocumentInProfileBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgDocumentState, @NonNull LinearLayout llDocumentCountAndNumberBlock,
      @NonNull ConstraintLayout llDocumentInProfileFilledHeader,
      @NonNull MaterialCardView rootCard, @NonNull TextView txtDocName,
      @NonNull TextView txtDocumentCount, @NonNull TextView txtDocumentExpiredAt,
      @NonNull TextView txtDocumentNumber) {
    this.rootView = rootView;
    this.imgDocumentState = imgDocumentState;
    this.llDocumentCountAndNumberBlock = llDocumentCountAndNumberBlock;
    this.llDocumentInProfileFilledHeader = llDocumentInProfileFilledHeader;
    this.rootCard = rootCard;
    this.txtDocName = txtDocName;
    this.txtDocumentCount = txtDocumentCount;
    this.txtDocumentExpiredAt = txtDocumentExpiredAt;
    this.txtDocumentNumber = txtDocumentNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSingleDocumentInProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSingleDocumentInProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the inflated root that bind
    // needs. parent is still passed so LayoutInflater can build matching layout params for that
    // root.
    View root = inflater.inflate(R.layout.view_single_document_in_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSingleDocumentInProfileBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its ID for the error message.
    int id;
    // id always holds the ID of the latest lookup, so at a break it names the child that came back
    // null.
    missingId: {
      id = R.id.imgDocumentState;
      ImageView imgDocumentState = ViewBindings.findChildViewById(rootView, id);
      if (imgDocumentState == null) {
        break missingId;
      }

      id = R.id.llDocumentCountAndNumberBlock;
      LinearLayout llDocumentCountAndNumberBlock = ViewBindings.findChildViewById(rootView, id);
      if (llDocumentCountAndNumberBlock == null) {
        break missingId;
      }

      id = R.id.llDocumentInProfileFilledHeader;
      ConstraintLayout llDocumentInProfileFilledHeader = ViewBindings.findChildViewById(rootView, id);
      if (llDocumentInProfileFilledHeader == null) {
        break missingId;
      }

      id = R.id.rootCard;
      MaterialCardView rootCard = ViewBindings.findChildViewById(rootView, id);
      if (rootCard == null) {
        break missingId;
      }

      id = R.id.txtDocName;
      TextView txtDocName = ViewBindings.findChildViewById(rootView, id);
      if (txtDocName == null) {
        break missingId;
      }

      id = R.id.txtDocumentCount;
      TextView txtDocumentCount = ViewBindings.findChildViewById(rootView, id);
      if (txtDocumentCount == null) {
        break missingId;
      }

      id = R.id.txtDocumentExpiredAt;
      TextView txtDocumentExpiredAt = ViewBindings.findChildViewById(rootView, id);
      if (txtDocumentExpiredAt == null) {
        break missingId;
      }

      id = R.id.txtDocumentNumber;
      TextView txtDocumentNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtDocumentNumber == null) {
        break missingId;
      }

      return new ViewSingleDocumentInProfileBinding((FrameLayout) rootView, imgDocumentState,
          llDocumentCountAndNumberBlock, llDocumentInProfileFilledHeader, rootCard, txtDocName,
          txtDocumentCount, txtDocumentExpiredAt, txtDocumentNumber);
    }
    // getResourceName turns the int ID into its full name of the form package:id/entry, so a
    // missing rootCard gives a message ending in id/rootCard. The call itself throws
    // Resources.NotFoundException if those resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
