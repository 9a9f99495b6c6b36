/*
 * Binds the payment item layout, a ConstraintLayout root with nine required children: a Lottie
 * animation and a LinearLayout loader container, state and arrow icons, title, property and
 * message texts, and divider and margin views. inflate loads the layout and gives the root to
 * bind, which resolves the children one by one in the order written there. bind throws on the
 * first child that is absent, so callers get either every field set or an exception.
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

import com.airbnb.lottie.LottieAnimationView;

import cyvizo.worker.R;

public final class ViewPaymentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationLoading;

  /**
   * Held as a plain View, like viewMargin, so any View subclass carrying this id is accepted by
   * the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final ImageView icState;

  @NonNull
  public final LinearLayout llContainerLoader;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtProperty;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewMargin;

  private ViewPaymentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationLoading, @NonNull View dividerView,
      @NonNull ImageView icArrow, @NonNull ImageView icState,
      @NonNull LinearLayout llContainerLoader, @NonNull TextView txtMessage,
      @NonNull TextView txtProperty, @NonNull TextView txtTitle, @NonNull View viewMargin) {
    this.rootView = rootView;
    this.animationLoading = animationLoading;
    this.dividerView = dividerView;
    this.icArrow = icArrow;
    this.icState = icState;
    this.llContainerLoader = llContainerLoader;
    this.txtMessage = txtMessage;
    this.txtProperty = txtProperty;
    this.txtTitle = txtTitle;
    this.viewMargin = viewMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false because an attached inflate would return the parent, and
    // bind must receive the ConstraintLayout root; parent only supplies layout params here.
    // Passing true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.view_payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.animationLoading;
      // Each step assigns id before searching, which lets the single throw after the block report
      // the right name without tracking which step failed.
      LottieAnimationView animationLoading = ViewBindings.findChildViewById(rootView, id);
      if (animationLoading == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The resource ids use underscores (ic_arrow, ic_state) while the fields are camel case; the
      // error message shows the resource form.
      id = R.id.ic_arrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.ic_state;
      ImageView icState = ViewBindings.findChildViewById(rootView, id);
      if (icState == null) {
        break missingId;
      }

      id = R.id.llContainerLoader;
      LinearLayout llContainerLoader = ViewBindings.findChildViewById(rootView, id);
      if (llContainerLoader == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtProperty;
      TextView txtProperty = ViewBindings.findChildViewById(rootView, id);
      if (txtProperty == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewMargin;
      View viewMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewMargin == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewPaymentItemBinding((ConstraintLayout) rootView, animationLoading, dividerView,
          icArrow, icState, llContainerLoader, txtMessage, txtProperty, txtTitle, viewMargin);
    }
    // Trace: if only txtProperty is absent, the six checks before it pass, id is R.id.txtProperty
    // at the break, and getResourceName turns it into the full name that follows the message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
