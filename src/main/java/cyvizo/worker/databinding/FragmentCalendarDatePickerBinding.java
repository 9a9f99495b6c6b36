/*
 * Binds the views of the calendar date picker layout to typed, final fields so callers skip
 * repeated view lookups. The inflate overloads build the view hierarchy from the layout resource
 * and pass its root to bind. bind looks up each of the twelve required children by id and builds
 * the binding only when every one is found. The first missing child stops the lookup and throws an
 * exception naming that id. Fields are set once in the private constructor, so a binding always
 * refers to the hierarchy it was built from.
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

import cyvizo.worker.R;
import cyvizo.worker.ui.filter.main.calendar.core.DayPickerView;
import cyvizo.worker.utils.view.AppProxyButton;

public final class FragmentCalendarDatePickerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to ConstraintLayout in bind and handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppProxyButton btnCalendarDone;

  @NonNull
  public final ImageView imgCalendarBack;

  @NonNull
  public final DayPickerView pickerView;

  @NonNull
  public final TextView tvDayFive;

  @NonNull
  public final TextView tvDayFour;

  @NonNull
  public final TextView tvDayOne;

  @NonNull
  public final TextView tvDaySeven;

  @NonNull
  public final TextView tvDaySix;

  @NonNull
  public final TextView tvDayThree;

  @NonNull
  public final TextView tvDayTwo;

  @NonNull
  public final AppProxyButton txtCalendarClearDate;

  @NonNull
  public final TextView txtCalendarHeader;

  /**
   * Arguments are positional and the seven day views are all TextView, so they follow alphabetical
   * name order (Five, Four, One, Seven, Six, Three, Two); swapping two of them still compiles but
   * binds the wrong view.
   */
  private FragmentCalendarDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnCalendarDone, @NonNull ImageView imgCalendarBack,
      @NonNull DayPickerView pickerView, @NonNull TextView tvDayFive, @NonNull TextView tvDayFour,
      @NonNull TextView tvDayOne, @NonNull TextView tvDaySeven, @NonNull TextView tvDaySix,
      @NonNull TextView tvDayThree, @NonNull TextView tvDayTwo,
      @NonNull AppProxyButton txtCalendarClearDate, @NonNull TextView txtCalendarHeader) {
    this.rootView = rootView;
    this.btnCalendarDone = btnCalendarDone;
    this.imgCalendarBack = imgCalendarBack;
    this.pickerView = pickerView;
    this.tvDayFive = tvDayFive;
    this.tvDayFour = tvDayFour;
    this.tvDayOne = tvDayOne;
    this.tvDaySeven = tvDaySeven;
    this.tvDaySix = tvDaySix;
    this.tvDayThree = tvDayThree;
    this.tvDayTwo = tvDayTwo;
    this.txtCalendarClearDate = txtCalendarClearDate;
    this.txtCalendarHeader = txtCalendarHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and added by hand, so the binding's
    // root is the layout's own root rather than the parent; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_calendar_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarDatePickerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the child that was
    // not found.
    int id;
    // Any break leaves this block before the return and falls through to the throw below; only a
    // full set of non-null children reaches the constructor.
    missingId: {
      id = R.id.btnCalendarDone;
      AppProxyButton btnCalendarDone = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendarDone == null) {
        break missingId;
      }

      id = R.id.imgCalendarBack;
      ImageView imgCalendarBack = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendarBack == null) {
        break missingId;
      }

      id = R.id.pickerView;
      DayPickerView pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.tvDayFive;
      TextView tvDayFive = ViewBindings.findChildViewById(rootView, id);
      if (tvDayFive == null) {
        break missingId;
      }

      id = R.id.tvDayFour;
      TextView tvDayFour = ViewBindings.findChildViewById(rootView, id);
      if (tvDayFour == null) {
        break missingId;
      }

      id = R.id.tvDayOne;
      TextView tvDayOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOne == null) {
        break missingId;
      }

      id = R.id.tvDaySeven;
      TextView tvDaySeven = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySeven == null) {
        break missingId;
      }

      id = R.id.tvDaySix;
      TextView tvDaySix = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySix == null) {
        break missingId;
      }

      id = R.id.tvDayThree;
      TextView tvDayThree = ViewBindings.findChildViewById(rootView, id);
      if (tvDayThree == null) {
        break missingId;
      }

      id = R.id.tvDayTwo;
      TextView tvDayTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTwo == null) {
        break missingId;
      }

      id = R.id.txtCalendarClearDate;
      AppProxyButton txtCalendarClearDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCalendarClearDate == null) {
        break missingId;
      }

      id = R.id.txtCalendarHeader;
      TextView txtCalendarHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCalendarHeader == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new FragmentCalendarDatePickerBinding((ConstraintLayout) rootView, btnCalendarDone,
          imgCalendarBack, pickerView, tvDayFive, tvDayFour, tvDayOne, tvDaySeven, tvDaySix,
          tvDayThree, tvDayTwo, txtCalendarClearDate, txtCalendarHeader);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // message shows which view is missing, for example the entry for pickerView if it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
