/*
 * Maps the view_job_card_timer layout onto fields: a ConstraintLayout root holding one
 * LinearLayout and twelve TextViews. The TextView names cover days, hours, minutes and seconds as
 * labels, values and dividers, plus a title. inflate builds the layout and hands its root to bind.
 * bind resolves all thirteen children in a fixed order before calling the private constructor. A
 * returned instance therefore has every field set. If any child is absent, the first absent one is
 * reported through a NullPointerException carrying its resource name.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;

public final class ViewJobCardTimerBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind and is not looked up by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only non-TextView child. bind requires it like the others, so a layout without it cannot
   * be bound.
   */
  @NonNull
  public final LinearLayout llElapsedTimerTitleContainer;

  @NonNull
  public final TextView txtDaysLabel;

  @NonNull
  public final TextView txtElapsedTimerTitle;

  @NonNull
  public final TextView txtHoursLabel;

  @NonNull
  public final TextView txtMinutesLabel;

  @NonNull
  public final TextView txtSecondsLabel;

  /**
   * Divider fields are named by position between units rather than matching the value fields one
   * to one. bind matches each field to its own ID, so the order of declarations here says nothing
   * about on-screen order.
   */
  @NonNull
  public final TextView txtTimerDaysToHoursDivider;

  @NonNull
  public final TextView txtTimerDaysValue;

  @NonNull
  public final TextView txtTimerHoursValue;

  @NonNull
  public final TextView txtTimerLastSecondsDivider;

  @NonNull
  public final TextView txtTimerMinutesToHoursDivider;

  @NonNull
  public final TextView txtTimerMinutesValue;

  @NonNull
  public final TextView txtTimerSecondsValue;

  /**
   * All twelve TextView parameters share one type and are positional. Swapping two arguments in
   * the call from bind would compile and silently connect a field to the wrong view.
   */
  private ViewJobCardTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llElapsedTimerTitleContainer, @NonNull TextView txtDaysLabel,
      @NonNull TextView txtElapsedTimerTitle, @NonNull TextView txtHoursLabel,
      @NonNull TextView txtMinutesLabel, @NonNull TextView txtSecondsLabel,
      @NonNull TextView txtTimerDaysToHoursDivider, @NonNull TextView txtTimerDaysValue,
      @NonNull TextView txtTimerHoursValue, @NonNull TextView txtTimerLastSecondsDivider,
      @NonNull TextView txtTimerMinutesToHoursDivider, @NonNull TextView txtTimerMinutesValue,
      @NonNull TextView txtTimerSecondsValue) {
    this.rootView = rootView;
    this.llElapsedTimerTitleContainer = llElapsedTimerTitleContainer;
    this.txtDaysLabel = txtDaysLabel;
    this.txtElapsedTimerTitle = txtElapsedTimerTitle;
    this.txtHoursLabel = txtHoursLabel;
    this.txtMinutesLabel = txtMinutesLabel;
    this.txtSecondsLabel = txtSecondsLabel;
    this.txtTimerDaysToHoursDivider = txtTimerDaysToHoursDivider;
    this.txtTimerDaysValue = txtTimerDaysValue;
    this.txtTimerHoursValue = txtTimerHoursValue;
    this.txtTimerLastSecondsDivider = txtTimerLastSecondsDivider;
    this.txtTimerMinutesToHoursDivider = txtTimerMinutesToHoursDivider;
    this.txtTimerMinutesValue = txtTimerMinutesValue;
    this.txtTimerSecondsValue = txtTimerSecondsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewJobCardTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The root's XML layout params are then not
    // applied from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewJobCardTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind always receives the layout's own root. Attaching is a
    // separate step below.
    View root = inflater.inflate(R.layout.view_job_card_timer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewJobCardTimerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below. Because id
    // is assigned before each search, it still names the view that failed.
    missingId: {
      // The lookups run in this order, so when several children are missing, only the first one in
      // this sequence is reported.
      id = R.id.ll_elapsed_timer_title_container;
      LinearLayout llElapsedTimerTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llElapsedTimerTitleContainer == null) {
        break missingId;
      }

      id = R.id.txtDaysLabel;
      TextView txtDaysLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtDaysLabel == null) {
        break missingId;
      }

      id = R.id.txt_elapsed_timer_title;
      TextView txtElapsedTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtElapsedTimerTitle == null) {
        break missingId;
      }

      id = R.id.txtHoursLabel;
      TextView txtHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtHoursLabel == null) {
        break missingId;
      }

      id = R.id.txtMinutesLabel;
      TextView txtMinutesLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtMinutesLabel == null) {
        break missingId;
      }

      id = R.id.txtSecondsLabel;
      TextView txtSecondsLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondsLabel == null) {
        break missingId;
      }

      id = R.id.txt_timer_days_to_hours_divider;
      TextView txtTimerDaysToHoursDivider = ViewBindings.findChildViewById(rootView, id);
      if (txtTimerDaysToHoursDivider == null) {
        break missingId;
      }

      id = R.id.txt_timer_days_value;
      TextView txtTimerDaysValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTimerDaysValue == null) {
        break missingId;
      }

      id = R.id.txt_timer_hours_value;
      TextView txtTimerHoursValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTimerHoursValue == null) {
        break missingId;
      }

      id = R.id.txt_timer_last_seconds_divider;
      TextView txtTimerLastSecondsDivider = ViewBindings.findChildViewById(rootView, id);
      if (txtTimerLastSecondsDivider == null) {
        break missingId;
      }

      id = R.id.txt_timer_minutes_to_hours_divider;
      TextView txtTimerMinutesToHoursDivider = ViewBindings.findChildViewById(rootView, id);
      if (txtTimerMinutesToHoursDivider == null) {
        break missingId;
      }

      id = R.id.txt_timer_minutes_value;
      TextView txtTimerMinutesValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTimerMinutesValue == null) {
        break missingId;
      }

      id = R.id.txt_timer_seconds_value;
      TextView txtTimerSecondsValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTimerSecondsValue == null) {
        break missingId;
      }

      // Cast fails with ClassCastException if the bound root is not a ConstraintLayout, even when
      // all thirteen children were found.
      return new ViewJobCardTimerBinding((ConstraintLayout) rootView, llElapsedTimerTitleContainer,
          txtDaysLabel, txtElapsedTimerTitle, txtHoursLabel, txtMinutesLabel, txtSecondsLabel,
          txtTimerDaysToHoursDivider, txtTimerDaysValue, txtTimerHoursValue,
          txtTimerLastSecondsDivider, txtTimerMinutesToHoursDivider, txtTimerMinutesValue,
          txtTimerSecondsValue);
    }
    // For example, with every child present except txt_timer_seconds_value, the last lookup breaks
    // and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
