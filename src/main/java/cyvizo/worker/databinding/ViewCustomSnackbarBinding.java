/*
 * Binds the custom snackbar layout to typed fields, so callers reach its constraint container,
 * emoji text and three text views without repeated lookups. inflate puts the layout's views
 * straight into the given parent and then hands that parent to bind, so the parent itself becomes
 * the root. bind looks up each required child by id in a fixed order and stops at the first one
 * not found, throwing with that id's resource name. An instance is built only inside bind, and
 * only after all five children are found.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;

// Binding class for the custom snackbar layout.
public final class ViewCustomSnackbarBinding implements ViewBinding {
  /**
   * Typed only as View because the root here is whatever parent inflate received or bind was
   * given; no cast is applied to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout snackConstraint;

  @NonNull
  public final TextView txtCustomSnackbarDescriptionText;

  @NonNull
  public final EmojiTextView txtCustomSnackbarEmoji;

  @NonNull
  public final TextView txtCustomSnackbarRightText;

  @NonNull
  public final TextView txtCustomSnackbarTitleText;

  private ViewCustomSnackbarBinding(@NonNull View rootView,
      @NonNull ConstraintLayout snackConstraint,
      @NonNull TextView txtCustomSnackbarDescriptionText,
      @NonNull EmojiTextView txtCustomSnackbarEmoji, @NonNull TextView txtCustomSnackbarRightText,
      @NonNull TextView txtCustomSnackbarTitleText) {
    this.rootView = rootView;
    this.snackConstraint = snackConstraint;
    this.txtCustomSnackbarDescriptionText = txtCustomSnackbarDescriptionText;
    this.txtCustomSnackbarEmoji = txtCustomSnackbarEmoji;
    this.txtCustomSnackbarRightText = txtCustomSnackbarRightText;
    this.txtCustomSnackbarTitleText = txtCustomSnackbarTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null explicitly because the inflate call below attaches straight into parent, and
    // bind then needs parent as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated views to parent at once; its return value is
    // ignored and parent is bound instead.
    inflater.inflate(R.layout.view_custom_snackbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCustomSnackbarBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so when a lookup fails and control leaves the
    // labeled block, id names the first missing child.
    int id;
    missingId: {
      id = R.id.snackConstraint;
      ConstraintLayout snackConstraint = ViewBindings.findChildViewById(rootView, R.id.snackConstraint);
      if (snackConstraint == null) {
        break missingId;
      }

      id = R.id.txtCustomSnackbarDescriptionText;
      TextView txtCustomSnackbarDescriptionText = ViewBindings.findChildViewById(rootView, R.id.txtCustomSnackbarDescriptionText);
      if (txtCustomSnackbarDescriptionText == null) {
        break missingId;
      }

      id = R.id.txtCustomSnackbarEmoji;
      EmojiTextView txtCustomSnackbarEmoji = ViewBindings.findChildViewById(rootView, R.id.txtCustomSnackbarEmoji);
      if (txtCustomSnackbarEmoji == null) {
        break missingId;
      }

      id = R.id.txtCustomSnackbarRightText;
      TextView txtCustomSnackbarRightText = ViewBindings.findChildViewById(rootView, R.id.txtCustomSnackbarRightText);
      if (txtCustomSnackbarRightText == null) {
        break missingId;
      }

      id = R.id.txtCustomSnackbarTitleText;
      TextView txtCustomSnackbarTitleText = ViewBindings.findChildViewById(rootView, R.id.txtCustomSnackbarTitleText);
      if (txtCustomSnackbarTitleText == null) {
        break missingId;
      }

      return new ViewCustomSnackbarBinding(rootView, snackConstraint, txtCustomSnackbarDescriptionText,
          txtCustomSnackbarEmoji, txtCustomSnackbarRightText, txtCustomSnackbarTitleText);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string; for example,
    // a missing emoji view is reported by its txtCustomSnackbarEmoji entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
