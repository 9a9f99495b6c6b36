/*
 * Binds the dialog_change_server layout, whose root is a ScrollView, to typed fields for its save
 * button, text field, close image and list. inflate builds the tree and hands the root to bind.
 * bind looks up each child by id in a fixed order and calls the private constructor only when all
 * are found. Otherwise it throws with the missing view's resource name.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.utils.view.AppProxyButton;

public final class DialogChangeServerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppProxyButton btnSave;

  @NonNull
  public final AppCompatEditText edtServer;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RecyclerView rvServer;

  private DialogChangeServerBinding(@NonNull ScrollView rootView, @NonNull AppProxyButton btnSave,
      @NonNull AppCompatEditText edtServer, @NonNull ImageView imgClose,
      @NonNull RecyclerView rvServer) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtServer = edtServer;
    this.imgClose = imgClose;
    this.rvServer = rvServer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView itself; the child views are reached only through the public fields.
    return rootView;
  }

  @NonNull
  public static DialogChangeServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, then added to parent only when attachToParent is true, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_change_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeServerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first lookup that returns null leaves the block with id naming that view. For example,
    // if btnSave and edtServer are found but imgClose is not, the message names imgClose and
    // rvServer is never looked up.
    missingId: {
      id = R.id.btnSave;
      AppProxyButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtServer;
      AppCompatEditText edtServer = ViewBindings.findChildViewById(rootView, id);
      if (edtServer == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rvServer;
      RecyclerView rvServer = ViewBindings.findChildViewById(rootView, id);
      if (rvServer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ScrollView.
      return new DialogChangeServerBinding((ScrollView) rootView, btnSave, edtServer, imgClose,
          rvServer);
    }
    // Converts the id left by the failed lookup into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
