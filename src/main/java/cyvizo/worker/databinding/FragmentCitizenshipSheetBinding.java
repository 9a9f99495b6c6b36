/*
 * Binds R.layout.fragment_citizenship_sheet, whose LinearLayout root holds a close image and a
 * RecyclerView, to typed fields. Both inflate methods finish in bind, which finds imgClose and
 * then rvCitizenship and either builds the binding or throws, naming the first id it could not
 * find.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;

public final class FragmentCitizenshipSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rvCitizenship;

  private FragmentCitizenshipSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull RecyclerView rvCitizenship) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rvCitizenship = rvCitizenship;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCitizenshipSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCitizenshipSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached, and parent only supplies layout params. If attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_citizenship_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCitizenshipSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checked in the order imgClose, then rvCitizenship. If both are missing, the message names
    // imgClose.
    missingId: {
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rvCitizenship;
      RecyclerView rvCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (rvCitizenship == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentCitizenshipSheetBinding((LinearLayout) rootView, imgClose, rvCitizenship);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
