/*
 * Binds the item_future_available_section_in_schedule layout, whose root is a FrameLayout, and
 * exposes six children as final fields, among them an ExpandableLayout from the net.cachapa
 * library. The inflate overloads inflate the layout and pass the root to bind. Bind looks the
 * children up in a fixed order and returns a binding only if all six are found; otherwise it
 * throws with the first missing resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cachapa.expandablelayout.ExpandableLayout;

import cyvizo.worker.R;

public final class ItemFutureAvailableSectionInScheduleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ExpandableLayout expandableAvailableDates;

  @NonNull
  public final ImageView imgAvailableDateCollapse;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llAvailableDateContainer;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtAvailableDatesRangeInSchedule;

  /**
   * Only bind calls this, with arguments already checked; ll and llAvailableDateContainer are both
   * LinearLayout and txt and txtAvailableDatesRangeInSchedule are both TextView, so a swapped pair
   * here would still compile.
   */
  private ItemFutureAvailableSectionInScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull ExpandableLayout expandableAvailableDates, @NonNull ImageView imgAvailableDateCollapse,
      @NonNull LinearLayout ll, @NonNull LinearLayout llAvailableDateContainer,
      @NonNull TextView txt, @NonNull TextView txtAvailableDatesRangeInSchedule) {
    this.rootView = rootView;
    this.expandableAvailableDates = expandableAvailableDates;
    this.imgAvailableDateCollapse = imgAvailableDateCollapse;
    this.ll = ll;
    this.llAvailableDateContainer = llAvailableDateContainer;
    this.txt = txt;
    this.txtAvailableDatesRangeInSchedule = txtAvailableDatesRangeInSchedule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFutureAvailableSectionInScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attachToRoot false so LayoutParams come from parent while the
   * returned view stays the FrameLayout root; attaching then happens through addView, which needs
   * a non-null parent.
   */
  @NonNull
  public static ItemFutureAvailableSectionInScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_future_available_section_in_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes an inflated root and checks its descendants; the root must be a FrameLayout for the
   * final cast to succeed.
   */
  @NonNull
  public static ItemFutureAvailableSectionInScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.expandable_available_dates;
      ExpandableLayout expandableAvailableDates = ViewBindings.findChildViewById(rootView, id);
      if (expandableAvailableDates == null) {
        break missingId;
      }

      id = R.id.img_available_date_collapse;
      ImageView imgAvailableDateCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imgAvailableDateCollapse == null) {
        break missingId;
      }

      // Even a short ID such as ll is matched only inside this tree, because the search starts
      // from rootView's children.
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_available_date_container;
      LinearLayout llAvailableDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAvailableDateContainer == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt_available_dates_range_in_schedule;
      TextView txtAvailableDatesRangeInSchedule = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableDatesRangeInSchedule == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, after the six lookups, so a wrong root type surfaces as
      // ClassCastException only when no child is missing.
      return new ItemFutureAvailableSectionInScheduleBinding((FrameLayout) rootView,
          expandableAvailableDates, imgAvailableDateCollapse, ll, llAvailableDateContainer, txt,
          txtAvailableDatesRangeInSchedule);
    }
    // Converts the remembered id into the package:id/entry name used in the message; for example,
    // R.id.txt is reported when that lookup is the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
