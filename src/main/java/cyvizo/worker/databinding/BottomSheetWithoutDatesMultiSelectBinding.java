/*
 * Wraps the bottom_sheet_without_dates_multi_select layout, whose root is a NestedScrollView, in
 * six typed fields: two AppProxyButtons, a FlexboxLayout and three TextViews. inflate creates the
 * tree and passes its root to bind. bind searches under that root for each id and builds the
 * binding only when all six are present. Otherwise it throws, naming the first missing id.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import cyvizo.worker.R;
import cyvizo.worker.utils.view.AppProxyButton;

public final class BottomSheetWithoutDatesMultiSelectBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a NestedScrollView, so callers can use scroll methods on it without
   * a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppProxyButton btnSelectAnother;

  @NonNull
  public final AppProxyButton btnSelectWithout;

  @NonNull
  public final FlexboxLayout flexBox;

  @NonNull
  public final TextView titleChangeDates;

  @NonNull
  public final TextView txtAnotherGigersDescription;

  @NonNull
  public final TextView txtDescriptionChangeDates;

  /**
   * Private, and reached only from bind once all six views are known to be non-null.
   */
  private BottomSheetWithoutDatesMultiSelectBinding(@NonNull NestedScrollView rootView,
      @NonNull AppProxyButton btnSelectAnother, @NonNull AppProxyButton btnSelectWithout,
      @NonNull FlexboxLayout flexBox, @NonNull TextView titleChangeDates,
      @NonNull TextView txtAnotherGigersDescription, @NonNull TextView txtDescriptionChangeDates) {
    this.rootView = rootView;
    this.btnSelectAnother = btnSelectAnother;
    this.btnSelectWithout = btnSelectWithout;
    this.flexBox = flexBox;
    this.titleChangeDates = titleChangeDates;
    this.txtAnotherGigersDescription = txtAnotherGigersDescription;
    this.txtDescriptionChangeDates = txtDescriptionChangeDates;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static BottomSheetWithoutDatesMultiSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null. With false, parent may be null and is used
   * only when inflating.
   */
  @NonNull
  public static BottomSheetWithoutDatesMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is always the layout's root. Attaching, if
    // requested, happens on the next step.
    View root = inflater.inflate(R.layout.bottom_sheet_without_dates_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must have come from this layout. Lookups run in field order, and whichever missing id
   * comes first in that order is the one reported.
   */
  @NonNull
  public static BottomSheetWithoutDatesMultiSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error below.
    int id;
    // The break exits skip the constructor call at the end of the block, and the throw after it is
    // reached only by one of them.
    missingId: {
      id = R.id.btnSelectAnother;
      AppProxyButton btnSelectAnother = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAnother == null) {
        break missingId;
      }

      id = R.id.btnSelectWithout;
      AppProxyButton btnSelectWithout = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectWithout == null) {
        break missingId;
      }

      // Example: if both buttons are found but flexBox is not, id equals R.id.flexBox at the
      // break, and the exception names flexBox.
      id = R.id.flexBox;
      FlexboxLayout flexBox = ViewBindings.findChildViewById(rootView, id);
      if (flexBox == null) {
        break missingId;
      }

      id = R.id.titleChangeDates;
      TextView titleChangeDates = ViewBindings.findChildViewById(rootView, id);
      if (titleChangeDates == null) {
        break missingId;
      }

      id = R.id.txtAnotherGigersDescription;
      TextView txtAnotherGigersDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtAnotherGigersDescription == null) {
        break missingId;
      }

      id = R.id.txtDescriptionChangeDates;
      TextView txtDescriptionChangeDates = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionChangeDates == null) {
        break missingId;
      }

      // The cast requires a NestedScrollView root. A root of any other type fails with a
      // ClassCastException once the child lookups are done.
      return new BottomSheetWithoutDatesMultiSelectBinding((NestedScrollView) rootView,
          btnSelectAnother, btnSelectWithout, flexBox, titleChangeDates, txtAnotherGigersDescription,
          txtDescriptionChangeDates);
    }
    // Converts the numeric id that failed into its resource name, so the message points at the
    // view in the layout rather than at a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
