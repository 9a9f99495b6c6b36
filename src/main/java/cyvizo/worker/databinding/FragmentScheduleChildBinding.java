/*
 * Gives typed access to the views of fragment_schedule_child, whose root is a SwipeRefreshLayout.
 * inflate builds the tree and bind finds each required child by id, throwing with the resource
 * name of the first one missing. The root is used twice: getRoot returns it, and it is also stored
 * as swipeRefreshChildSchedule, so both refer to one object.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.DividerView;

public final class FragmentScheduleChildBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llEmptySchedulesView;

  @NonNull
  public final RecyclerView rvSchedule;

  @NonNull
  public final LottieAnimationView scheduleAnimationView;

  @NonNull
  public final DividerView scheduleSideDivider;

  /**
   * Same object as rootView, not a separate child. Changing its refresh state through this field
   * or through getRoot affects the same widget.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshChildSchedule;

  @NonNull
  public final TextView txtEmptySchedulesDescription;

  private FragmentScheduleChildBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout llEmptySchedulesView, @NonNull RecyclerView rvSchedule,
      @NonNull LottieAnimationView scheduleAnimationView,
      @NonNull DividerView scheduleSideDivider,
      @NonNull SwipeRefreshLayout swipeRefreshChildSchedule,
      @NonNull TextView txtEmptySchedulesDescription) {
    this.rootView = rootView;
    this.llEmptySchedulesView = llEmptySchedulesView;
    this.rvSchedule = rvSchedule;
    this.scheduleAnimationView = scheduleAnimationView;
    this.scheduleSideDivider = scheduleSideDivider;
    this.swipeRefreshChildSchedule = swipeRefreshChildSchedule;
    this.txtEmptySchedulesDescription = txtEmptySchedulesDescription;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; it is attached separately below, and
    // only when asked.
    View root = inflater.inflate(R.layout.fragment_schedule_child, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a non-null parent is required, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleChildBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ll_empty_schedules_view;
      LinearLayout llEmptySchedulesView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptySchedulesView == null) {
        break missingId;
      }

      id = R.id.rv_schedule;
      RecyclerView rvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvSchedule == null) {
        break missingId;
      }

      id = R.id.schedule_animation_view;
      LottieAnimationView scheduleAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleAnimationView == null) {
        break missingId;
      }

      id = R.id.schedule_side_divider;
      DividerView scheduleSideDivider = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSideDivider == null) {
        break missingId;
      }

      // No lookup is done for this one; the root itself is the refresh layout. The cast throws
      // ClassCastException if the root is another type, and it is reached only after the four
      // earlier lookups succeed.
      SwipeRefreshLayout swipeRefreshChildSchedule = (SwipeRefreshLayout) rootView;

      id = R.id.txt_empty_schedules_description;
      TextView txtEmptySchedulesDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptySchedulesDescription == null) {
        break missingId;
      }

      // Passes rootView twice, once as the root and once as swipeRefreshChildSchedule.
      return new FragmentScheduleChildBinding((SwipeRefreshLayout) rootView, llEmptySchedulesView,
          rvSchedule, scheduleAnimationView, scheduleSideDivider, swipeRefreshChildSchedule,
          txtEmptySchedulesDescription);
    }
    // id still holds the last id assigned before the break, which is the id of the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
