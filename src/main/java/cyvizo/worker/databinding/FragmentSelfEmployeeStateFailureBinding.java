/*
 * Keeps references to the six child views of the fragment_self_employee_state_failure layout,
 * whose root is a LinearLayout. The inflate methods create that tree and delegate to bind, which
 * resolves each id and constructs the holder only when all six views exist; otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.utils.view.AppProxyButton;

public final class FragmentSelfEmployeeStateFailureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppProxyButton btnCheckAgain;

  @NonNull
  public final AppProxyButton btnGoToSelfEmployee;

  @NonNull
  public final AppToolbar deleteReceiptHeader;

  /**
   * Typed as plain View, so a view of any class under the divider id satisfies the lookup; only
   * its absence fails.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EmojiTextView emoji;

  @NonNull
  public final TextView txtSubHeader;

  private FragmentSelfEmployeeStateFailureBinding(@NonNull LinearLayout rootView,
      @NonNull AppProxyButton btnCheckAgain, @NonNull AppProxyButton btnGoToSelfEmployee,
      @NonNull AppToolbar deleteReceiptHeader, @NonNull View divider, @NonNull EmojiTextView emoji,
      @NonNull TextView txtSubHeader) {
    this.rootView = rootView;
    this.btnCheckAgain = btnCheckAgain;
    this.btnGoToSelfEmployee = btnGoToSelfEmployee;
    this.deleteReceiptHeader = deleteReceiptHeader;
    this.divider = divider;
    this.emoji = emoji;
    this.txtSubHeader = txtSubHeader;
  }

  /**
   * Covariant return: callers get the LinearLayout root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfEmployeeStateFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfEmployeeStateFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root rather than the parent; attaching,
    // when requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_self_employee_state_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfEmployeeStateFailureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnCheckAgain;
      AppProxyButton btnCheckAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckAgain == null) {
        break missingId;
      }

      id = R.id.btnGoToSelfEmployee;
      AppProxyButton btnGoToSelfEmployee = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToSelfEmployee == null) {
        break missingId;
      }

      id = R.id.deleteReceiptHeader;
      AppToolbar deleteReceiptHeader = ViewBindings.findChildViewById(rootView, id);
      if (deleteReceiptHeader == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emoji;
      // The view's actual class must be EmojiTextView for this assignment to succeed; a mismatch
      // throws ClassCastException inside bind.
      EmojiTextView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.txtSubHeader;
      TextView txtSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtSubHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; a root of another class throws
      // ClassCastException even though all six children were found.
      return new FragmentSelfEmployeeStateFailureBinding((LinearLayout) rootView, btnCheckAgain,
          btnGoToSelfEmployee, deleteReceiptHeader, divider, emoji, txtSubHeader);
    }
    // With btnCheckAgain present but btnGoToSelfEmployee absent, id is R.id.btnGoToSelfEmployee
    // here, and the message ends with its resource name, of the form
    // package:id/btnGoToSelfEmployee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
