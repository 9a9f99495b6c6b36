/*
 * Gives typed access to the item_server layout, whose LinearLayout root also serves as llButton
 * and holds one AppCompatRadioButton. Both inflate overloads funnel into bind. bind casts the
 * root, then finds radioServer by ID. It returns the binding, or throws a NullPointerException
 * naming R.id.radioServer when that view is absent.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;

public final class ItemServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root, taken from the cast in bind rather than from an ID lookup.
   */
  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final AppCompatRadioButton radioServer;

  private ItemServerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llButton, @NonNull AppCompatRadioButton radioServer) {
    this.rootView = rootView;
    this.llButton = llButton;
    this.radioServer = radioServer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent alone adds the view, and it needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.item_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    LinearLayout llButton = (LinearLayout) rootView;

    // The cast above runs first, so a root of another type throws ClassCastException before
    // radioServer is searched.
    int id;
    missingId: {
      id = R.id.radioServer;
      AppCompatRadioButton radioServer = ViewBindings.findChildViewById(rootView, id);
      if (radioServer == null) {
        break missingId;
      }

      // The root goes in twice, as the root and as llButton.
      return new ItemServerBinding((LinearLayout) rootView, llButton, radioServer);
    }
    // Only one lookup exists, so this always reports the radioServer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
