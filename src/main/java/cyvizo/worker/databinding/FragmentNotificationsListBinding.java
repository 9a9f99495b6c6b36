/*
 * Collects the six required views of the fragment_notifications_list layout, whose root is a
 * ConstraintLayout, into one object. inflate builds the tree and hands its root to bind. bind
 * searches the root's descendants for each id in field order, from llEmptyNotificationsViews to
 * txtEmptySchedulesDescription, and calls the private constructor only when all of them are
 * present. Every field is final and set once, and getRoot returns the same root that was bound.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;

public final class FragmentNotificationsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llEmptyNotificationsViews;

  @NonNull
  public final LottieAnimationView loginAnimationView;

  @NonNull
  public final AppToolbar notificationsHeader;

  @NonNull
  public final RecyclerView rvNotificationsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshNotifications;

  @NonNull
  public final TextView txtEmptySchedulesDescription;

  private FragmentNotificationsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llEmptyNotificationsViews,
      @NonNull LottieAnimationView loginAnimationView, @NonNull AppToolbar notificationsHeader,
      @NonNull RecyclerView rvNotificationsList,
      @NonNull SwipeRefreshLayout swipeRefreshNotifications,
      @NonNull TextView txtEmptySchedulesDescription) {
    this.rootView = rootView;
    this.llEmptyNotificationsViews = llEmptyNotificationsViews;
    this.loginAnimationView = loginAnimationView;
    this.notificationsHeader = notificationsHeader;
    this.rvNotificationsList = rvNotificationsList;
    this.swipeRefreshNotifications = swipeRefreshNotifications;
    this.txtEmptySchedulesDescription = txtEmptySchedulesDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent, while parent
    // still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_notifications_list, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsListBinding bind(@NonNull View rootView) {
    int id;
    // Every null check breaks out of this labeled block to the shared throw below, and id is still
    // set to the lookup that failed.
    missingId: {
      id = R.id.llEmptyNotificationsViews;
      LinearLayout llEmptyNotificationsViews = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyNotificationsViews == null) {
        break missingId;
      }

      id = R.id.loginAnimationView;
      LottieAnimationView loginAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (loginAnimationView == null) {
        break missingId;
      }

      id = R.id.notificationsHeader;
      AppToolbar notificationsHeader = ViewBindings.findChildViewById(rootView, id);
      if (notificationsHeader == null) {
        break missingId;
      }

      id = R.id.rvNotificationsList;
      RecyclerView rvNotificationsList = ViewBindings.findChildViewById(rootView, id);
      if (rvNotificationsList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshNotifications;
      // findChildViewById takes its type from this variable, so a view with this id but a
      // different class throws ClassCastException here instead of returning null.
      SwipeRefreshLayout swipeRefreshNotifications = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshNotifications == null) {
        break missingId;
      }

      id = R.id.txtEmptySchedulesDescription;
      TextView txtEmptySchedulesDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptySchedulesDescription == null) {
        break missingId;
      }

      // Reached only after all six checks pass; the root is cast to ConstraintLayout, which throws
      // if the layout's root has another type.
      return new FragmentNotificationsListBinding((ConstraintLayout) rootView,
          llEmptyNotificationsViews, loginAnimationView, notificationsHeader, rvNotificationsList,
          swipeRefreshNotifications, txtEmptySchedulesDescription);
    }
    // If, say, only swipeRefreshNotifications is absent, the first four lookups succeed, id is
    // R.id.swipeRefreshNotifications, and that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
