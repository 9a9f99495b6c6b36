/*
 * Binds the view_toolbar layout, whose LinearLayout root holds a back image, a logo background
 * image, a title text and a right-hand action text. inflate builds the tree and passes it to bind.
 * bind resolves the children by ID, takes the root itself as llMain and constructs the binding. A
 * missing child ends bind with a NullPointerException naming its ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;

public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLogoBg;

  /**
   * Public alias of the private rootView. Both point to one object, so a change made through
   * either shows through the other.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView txtRightAction;

  @NonNull
  public final TextView txtTitle;

  private ViewToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgLogoBg, @NonNull LinearLayout llMain,
      @NonNull TextView txtRightAction, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgLogoBg = imgLogoBg;
    this.llMain = llMain;
    this.txtRightAction = txtRightAction;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_toolbar, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent fails here with a NullPointerException,
      // after inflation has already run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgLogoBg;
      ImageView imgLogoBg = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoBg == null) {
        break missingId;
      }

      // llMain is taken from the root between the imgLogoBg and txtRightAction lookups. This step
      // cannot break, so id still holds R.id.imgLogoBg until the next assignment.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.txtRightAction;
      TextView txtRightAction = ViewBindings.findChildViewById(rootView, id);
      if (txtRightAction == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Example: a layout lacking only txtTitle passes imgBack, imgLogoBg, the root cast and
      // txtRightAction, then breaks at txtTitle, and the message ends in id/txtTitle.
      return new ViewToolbarBinding((LinearLayout) rootView, imgBack, imgLogoBg, llMain,
          txtRightAction, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
