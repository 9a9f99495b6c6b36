/*
 * Gives typed access to the views of fragment_schedule_parent: a header text, a divider, a tab
 * strip and a view pager under a LinearLayout root. inflate builds the tree and hands the root to
 * bind. bind looks up each child by id and throws with the first missing view's resource name, so
 * a returned binding never has a null field.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.CustomViewPager;

public final class FragmentScheduleParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with the divider id passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final SmartTabLayout scheduleTabLayout;

  @NonNull
  public final TextView txtScheduleHeader;

  @NonNull
  public final CustomViewPager viewPager;

  private FragmentScheduleParentBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull SmartTabLayout scheduleTabLayout, @NonNull TextView txtScheduleHeader,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.scheduleTabLayout = scheduleTabLayout;
    this.txtScheduleHeader = txtScheduleHeader;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching happens below, so bind
    // always sees this layout's own root.
    View root = inflater.inflate(R.layout.fragment_schedule_parent, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here, because addView is called on
      // parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleParentBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // Checked first; if several views are missing, the error names whichever comes first in this
      // order.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.schedule_tab_layout;
      SmartTabLayout scheduleTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTabLayout == null) {
        break missingId;
      }

      id = R.id.txt_schedule_header;
      TextView txtScheduleHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtScheduleHeader == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups pass, so a root of another type
      // throws ClassCastException here.
      return new FragmentScheduleParentBinding((LinearLayout) rootView, divider, scheduleTabLayout,
          txtScheduleHeader, viewPager);
    }
    // Converts the failing id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
