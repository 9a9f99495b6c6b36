/*
 * Binds the fragment_delayed_job layout, whose top-level view is a ConstraintLayout, to twelve
 * typed child views. These include a seek bar, a text input field and its wrapping
 * TextInputLayout, and a Lottie animation view. inflate inflates the layout, optionally adds it to
 * the parent, and passes the root to bind. bind checks each child id in a fixed order and either
 * returns a fully populated instance or throws. The fields are public and final, so callers read
 * the views directly but cannot replace them.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.utils.view.AppProxyButton;

public final class FragmentDelayedJobBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppProxyButton btnDelayJobConfirm;

  @NonNull
  public final LottieAnimationView cancelJobAnimationView;

  @NonNull
  public final AppToolbar delayedJobToolbar;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View divider;

  /**
   * Looked up separately from tilReasonOfDelayedJob; both ids must be present, and finding one
   * does not make the other optional.
   */
  @NonNull
  public final TextInputEditText edtReasonOfDelayedJob;

  @NonNull
  public final LinearLayout llDelayedPickedValueContainer;

  /**
   * Bound as a TextView; the assignment in bind casts to this type, so a view with this id that is
   * not a TextView throws ClassCastException.
   */
  @NonNull
  public final TextView llDelayedSubHeader;

  /**
   * Bound as AppCompatSeekBar, so a plain framework SeekBar with this id would fail the cast in
   * bind.
   */
  @NonNull
  public final AppCompatSeekBar seekBarDelayed;

  @NonNull
  public final TextInputLayout tilReasonOfDelayedJob;

  @NonNull
  public final TextView txtAddMessageDelayedLabel;

  @NonNull
  public final TextView txtDelayedPickedMinutesLabel;

  @NonNull
  public final TextView txtDelayedPickedValue;

  /**
   * Private, so bind is the only source of instances; the arguments are stored unchanged and
   * unchecked.
   */
  private FragmentDelayedJobBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnDelayJobConfirm,
      @NonNull LottieAnimationView cancelJobAnimationView, @NonNull AppToolbar delayedJobToolbar,
      @NonNull View divider, @NonNull TextInputEditText edtReasonOfDelayedJob,
      @NonNull LinearLayout llDelayedPickedValueContainer, @NonNull TextView llDelayedSubHeader,
      @NonNull AppCompatSeekBar seekBarDelayed, @NonNull TextInputLayout tilReasonOfDelayedJob,
      @NonNull TextView txtAddMessageDelayedLabel,
      @NonNull TextView txtDelayedPickedMinutesLabel, @NonNull TextView txtDelayedPickedValue) {
    this.rootView = rootView;
    this.btnDelayJobConfirm = btnDelayJobConfirm;
    this.cancelJobAnimationView = cancelJobAnimationView;
    this.delayedJobToolbar = delayedJobToolbar;
    this.divider = divider;
    this.edtReasonOfDelayedJob = edtReasonOfDelayedJob;
    this.llDelayedPickedValueContainer = llDelayedPickedValueContainer;
    this.llDelayedSubHeader = llDelayedSubHeader;
    this.seekBarDelayed = seekBarDelayed;
    this.tilReasonOfDelayedJob = tilReasonOfDelayedJob;
    this.txtAddMessageDelayedLabel = txtAddMessageDelayedLabel;
    this.txtDelayedPickedMinutesLabel = txtDelayedPickedMinutesLabel;
    this.txtDelayedPickedValue = txtDelayedPickedValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so no parent is available to supply layout params for the root
   * and nothing is attached.
   */
  @NonNull
  public static FragmentDelayedJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDelayedJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the root is added only by
    // the explicit check below.
    View root = inflater.inflate(R.layout.fragment_delayed_job, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException before
    // bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDelayedJobBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks follow field order: if the toolbar and the seek bar were both missing, the toolbar,
      // checked earlier, is the one reported.
      id = R.id.btnDelayJobConfirm;
      AppProxyButton btnDelayJobConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnDelayJobConfirm == null) {
        break missingId;
      }

      id = R.id.cancelJobAnimationView;
      LottieAnimationView cancelJobAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (cancelJobAnimationView == null) {
        break missingId;
      }

      id = R.id.delayedJobToolbar;
      AppToolbar delayedJobToolbar = ViewBindings.findChildViewById(rootView, id);
      if (delayedJobToolbar == null) {
        break missingId;
      }

      // Because divider is typed as View, this lookup can fail only when no view has the id, never
      // because of the view's class.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edtReasonOfDelayedJob;
      TextInputEditText edtReasonOfDelayedJob = ViewBindings.findChildViewById(rootView, id);
      if (edtReasonOfDelayedJob == null) {
        break missingId;
      }

      id = R.id.llDelayedPickedValueContainer;
      LinearLayout llDelayedPickedValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDelayedPickedValueContainer == null) {
        break missingId;
      }

      id = R.id.llDelayedSubHeader;
      TextView llDelayedSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (llDelayedSubHeader == null) {
        break missingId;
      }

      id = R.id.seekBarDelayed;
      AppCompatSeekBar seekBarDelayed = ViewBindings.findChildViewById(rootView, id);
      if (seekBarDelayed == null) {
        break missingId;
      }

      id = R.id.tilReasonOfDelayedJob;
      TextInputLayout tilReasonOfDelayedJob = ViewBindings.findChildViewById(rootView, id);
      if (tilReasonOfDelayedJob == null) {
        break missingId;
      }

      id = R.id.txtAddMessageDelayedLabel;
      TextView txtAddMessageDelayedLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtAddMessageDelayedLabel == null) {
        break missingId;
      }

      id = R.id.txtDelayedPickedMinutesLabel;
      TextView txtDelayedPickedMinutesLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtDelayedPickedMinutesLabel == null) {
        break missingId;
      }

      id = R.id.txtDelayedPickedValue;
      TextView txtDelayedPickedValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDelayedPickedValue == null) {
        break missingId;
      }

      // All twelve locals are non-null here; the cast needs the root to be a ConstraintLayout,
      // otherwise ClassCastException is thrown instead.
      return new FragmentDelayedJobBinding((ConstraintLayout) rootView, btnDelayJobConfirm,
          cancelJobAnimationView, delayedJobToolbar, divider, edtReasonOfDelayedJob,
          llDelayedPickedValueContainer, llDelayedSubHeader, seekBarDelayed, tilReasonOfDelayedJob,
          txtAddMessageDelayedLabel, txtDelayedPickedMinutesLabel, txtDelayedPickedValue);
    }
    // id still holds the value set just before the failing lookup, so the message names that view;
    // for example a missing seek bar yields "Missing required view with ID:
    // cyvizo.worker:id/seekBarDelayed".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives an instance with some
    // fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
