/*
 * Gives typed access to the item_radion_button layout, whose LinearLayout root also serves as
 * llButton and holds a radio button and a text label. Both inflate overloads pass the new view to
 * bind. bind casts the root, then finds radioServer and txtName by ID. A missing one ends in a
 * NullPointerException that names its ID.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;

public final class ItemRadionButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root: bind assigns it from the cast root, not from an ID lookup, so
   * this field and getRoot return one LinearLayout.
   */
  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final AppCompatRadioButton radioServer;

  @NonNull
  public final TextView txtName;

  private ItemRadionButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llButton, @NonNull AppCompatRadioButton radioServer,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.llButton = llButton;
    this.radioServer = radioServer;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attachToParent alone adds the view, and it needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.item_radion_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadionButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    LinearLayout llButton = (LinearLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when both children exist.
    int id;
    // radioServer is searched first, so if both children are missing only R.id.radioServer is
    // reported.
    missingId: {
      id = R.id.radioServer;
      AppCompatRadioButton radioServer = ViewBindings.findChildViewById(rootView, id);
      if (radioServer == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as llButton.
      return new ItemRadionButtonBinding((LinearLayout) rootView, llButton, radioServer, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
