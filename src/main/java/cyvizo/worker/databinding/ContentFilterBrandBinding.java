/*
 * Binds the content_filter_brand layout, whose root is a LinearLayout, to four typed child views:
 * a ConstraintLayout header, a FlexboxLayout, an ImageView and a TextView. Both inflate overloads
 * end in bind. bind requires all four ids under the root and throws, naming the first one absent,
 * before any binding is built.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import cyvizo.worker.R;

public final class ContentFilterBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout brandHeaderContainer;

  @NonNull
  public final FlexboxLayout flexBoxBrand;

  @NonNull
  public final ImageView icChevron;

  @NonNull
  public final TextView txtBrandTitle;

  /**
   * Private, so every instance comes from bind with all four views present.
   */
  private ContentFilterBrandBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout brandHeaderContainer, @NonNull FlexboxLayout flexBoxBrand,
      @NonNull ImageView icChevron, @NonNull TextView txtBrandTitle) {
    this.rootView = rootView;
    this.brandHeaderContainer = brandHeaderContainer;
    this.flexBoxBrand = flexBoxBrand;
    this.icChevron = icChevron;
    this.txtBrandTitle = txtBrandTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The returned root is unattached and has no container LayoutParams.
   */
  @NonNull
  public static ContentFilterBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent is not supported, because parent is used without a null
   * check.
   */
  @NonNull
  public static ContentFilterBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the return value, which is what bind expects to
    // receive.
    View root = inflater.inflate(R.layout.content_filter_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFilterBrandBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error below.
    int id;
    // Lookups run in field order. The first missing id breaks out, and the constructor call at the
    // end is reached only if all four were found.
    missingId: {
      id = R.id.brandHeaderContainer;
      ConstraintLayout brandHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandHeaderContainer == null) {
        break missingId;
      }

      id = R.id.flexBoxBrand;
      FlexboxLayout flexBoxBrand = ViewBindings.findChildViewById(rootView, id);
      if (flexBoxBrand == null) {
        break missingId;
      }

      // Example: with brandHeaderContainer and flexBoxBrand present but icChevron absent, the
      // exception message names icChevron and txtBrandTitle is never looked up.
      id = R.id.icChevron;
      ImageView icChevron = ViewBindings.findChildViewById(rootView, id);
      if (icChevron == null) {
        break missingId;
      }

      id = R.id.txtBrandTitle;
      TextView txtBrandTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBrandTitle == null) {
        break missingId;
      }

      // Assumes a LinearLayout root. Another root type fails the cast here.
      return new ContentFilterBrandBinding((LinearLayout) rootView, brandHeaderContainer,
          flexBoxBrand, icChevron, txtBrandTitle);
    }
    // Only a break reaches this line, so id is the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
