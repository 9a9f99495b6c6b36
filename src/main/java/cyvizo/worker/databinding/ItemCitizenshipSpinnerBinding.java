/*
 * Holds typed references to a spinner row made of a flag view, a separator and a citizenship text
 * under a LinearLayout root. Both inflate methods lead into bind, which looks up each child once
 * and fails fast if any is missing. Callers then set the flag and the text through the fields.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;

public final class ItemCitizenshipSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiTextView emgFlag;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView txtCitizenship;

  private ItemCitizenshipSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiTextView emgFlag, @NonNull View separator,
      @NonNull TextView txtCitizenship) {
    this.rootView = rootView;
    this.emgFlag = emgFlag;
    this.separator = separator;
    this.txtCitizenship = txtCitizenship;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitizenshipSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitizenshipSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself: parent, when given, only shapes layout params, and
    // attaching happens explicitly, so bind always receives the row's own root.
    View root = inflater.inflate(R.layout.item_citizenship_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitizenshipSpinnerBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // The three lookups run in order and stop at the first null; for a row lacking
    // txt_citizenship, id ends as R.id.txt_citizenship and the exception names that ID.
    missingId: {
      id = R.id.emg_flag;
      EmojiTextView emgFlag = ViewBindings.findChildViewById(rootView, id);
      if (emgFlag == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.txt_citizenship;
      TextView txtCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (txtCitizenship == null) {
        break missingId;
      }

      return new ItemCitizenshipSpinnerBinding((LinearLayout) rootView, emgFlag, separator,
          txtCitizenship);
    }
    // getResourceName turns the numeric ID into a readable package:type/name string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
