/*
 * Binds the fragment_qr_scanner layout's header, close image and code-scanner view to final
 * fields. The inflate overloads create the layout and pass its root to bind. bind finds the three
 * children by id in a fixed order and builds the binding only if all of them exist; otherwise it
 * throws with the resource name of the first missing id.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;

import cyvizo.worker.R;

public final class FragmentQrScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fullScreenHeader;

  @NonNull
  public final ImageView imgCloseQR;

  @NonNull
  public final CodeScannerView scannerView;

  private FragmentQrScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fullScreenHeader, @NonNull ImageView imgCloseQR,
      @NonNull CodeScannerView scannerView) {
    this.rootView = rootView;
    this.fullScreenHeader = fullScreenHeader;
    this.imgCloseQR = imgCloseQR;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent layout params apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already attached.
    return bind(root);
  }

  @NonNull
  public static FragmentQrScannerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A break leaves id on the failed lookup; e.g. if img_close_qr is absent, full_screen_header
    // is found first and the message names img_close_qr.
    missingId: {
      id = R.id.full_screen_header;
      ConstraintLayout fullScreenHeader = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenHeader == null) {
        break missingId;
      }

      id = R.id.img_close_qr;
      ImageView imgCloseQR = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseQR == null) {
        break missingId;
      }

      id = R.id.scannerView;
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentQrScannerBinding((ConstraintLayout) rootView, fullScreenHeader, imgCloseQR,
          scannerView);
    }
    // Only the first missing id in lookup order is reported, because the lookups after it never
    // ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
