/*
 * Wraps the views of the item_notification_in_list layout so callers reach each child through a
 * typed field instead of looking it up by id. Both inflate methods end in bind, and a root that is
 * already inflated can be passed to bind directly. bind resolves the seven children in a fixed
 * order and builds the object only when every lookup succeeds; otherwise it throws, so a returned
 * binding never holds a null field. All fields are final and are set once in the private
 * constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import cyvizo.worker.R;

public final class ItemNotificationInListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the same object as rootView. bind casts the root itself instead of searching for a
   * child, so this is also the card that getRoot returns.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgIsNotificationUnread;

  @NonNull
  public final ImageView imgOpenNotification;

  @NonNull
  public final ConstraintLayout llContainerNotificationTop;

  @NonNull
  public final TextView txtNotificationDate;

  @NonNull
  public final TextView txtNotificationText;

  @NonNull
  public final TextView txtNotificationTitle;

  private ItemNotificationInListBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull View divider,
      @NonNull ImageView imgIsNotificationUnread, @NonNull ImageView imgOpenNotification,
      @NonNull ConstraintLayout llContainerNotificationTop,
      @NonNull TextView txtNotificationDate, @NonNull TextView txtNotificationText,
      @NonNull TextView txtNotificationTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.divider = divider;
    this.imgIsNotificationUnread = imgIsNotificationUnread;
    this.imgOpenNotification = imgOpenNotification;
    this.llContainerNotificationTop = llContainerNotificationTop;
    this.txtNotificationDate = txtNotificationDate;
    this.txtNotificationText = txtNotificationText;
    this.txtNotificationTitle = txtNotificationTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationInListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root, which bind
    // needs. When a parent is given, it still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_notification_in_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationInListBinding bind(@NonNull View rootView) {
    // Leaving the block keeps in id the first view that was not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a MaterialCardView fails with
      // ClassCastException rather than with the missing-view message.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_is_notification_unread;
      ImageView imgIsNotificationUnread = ViewBindings.findChildViewById(rootView, id);
      if (imgIsNotificationUnread == null) {
        break missingId;
      }

      id = R.id.img_open_notification;
      ImageView imgOpenNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenNotification == null) {
        break missingId;
      }

      id = R.id.ll_container_notification_top;
      ConstraintLayout llContainerNotificationTop = ViewBindings.findChildViewById(rootView, id);
      if (llContainerNotificationTop == null) {
        break missingId;
      }

      id = R.id.txt_notification_date;
      TextView txtNotificationDate = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationDate == null) {
        break missingId;
      }

      id = R.id.txt_notification_text;
      TextView txtNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationText == null) {
        break missingId;
      }

      id = R.id.txt_notification_title;
      TextView txtNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationTitle == null) {
        break missingId;
      }

      return new ItemNotificationInListBinding((MaterialCardView) rootView, cardView, divider,
          imgIsNotificationUnread, imgOpenNotification, llContainerNotificationTop,
          txtNotificationDate, txtNotificationText, txtNotificationTitle);
    }
    // Example: if divider is found but img_is_notification_unread is not, id still holds
    // R.id.img_is_notification_unread. The message then ends with that entry, in the
    // package:type/entry form that getResourceName returns, and the later views are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
