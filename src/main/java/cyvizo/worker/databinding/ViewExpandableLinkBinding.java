/*
 * Binds the expandable link layout: a LinearLayout root with a header container, a header button,
 * a chevron image, and an expandable message container with a text view. Inflation is detached by
 * default, with an optional addView to a parent, and always ends in bind. bind resolves the
 * children in a fixed order and, if any is absent, throws naming the first id not found. The root
 * LinearLayout is exposed twice, through getRoot and through the llRoot field.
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

import cyvizo.worker.R;
import cyvizo.worker.utils.view.AppProxyButton;

import net.cachapa.expandablelayout.ExpandableLayout;

// Binding class for the expandable link view.
public final class ViewExpandableLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout expandHeaderContainer;

  @NonNull
  public final ExpandableLayout expandMessageContainer;

  @NonNull
  public final ImageView imgChevron;

  /**
   * Holds the same object as rootView, since bind stores the cast root here; it is the root
   * itself, not a found child.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final AppProxyButton txtHeader;

  @NonNull
  public final TextView txtMessage;

  private ViewExpandableLinkBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout expandHeaderContainer,
      @NonNull ExpandableLayout expandMessageContainer, @NonNull ImageView imgChevron,
      @NonNull LinearLayout llRoot, @NonNull AppProxyButton txtHeader,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.expandHeaderContainer = expandHeaderContainer;
    this.expandMessageContainer = expandMessageContainer;
    this.imgChevron = imgChevron;
    this.llRoot = llRoot;
    this.txtHeader = txtHeader;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExpandableLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExpandableLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout params; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.view_expandable_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExpandableLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.expandHeaderContainer;
      ConstraintLayout expandHeaderContainer = ViewBindings.findChildViewById(rootView, R.id.expandHeaderContainer);
      if (expandHeaderContainer == null) {
        break missingId;
      }

      id = R.id.expandMessageContainer;
      ExpandableLayout expandMessageContainer = ViewBindings.findChildViewById(rootView, R.id.expandMessageContainer);
      if (expandMessageContainer == null) {
        break missingId;
      }

      id = R.id.imgChevron;
      ImageView imgChevron = ViewBindings.findChildViewById(rootView, R.id.imgChevron);
      if (imgChevron == null) {
        break missingId;
      }

      // No lookup is made because the root fills this role itself. The cast runs after three
      // lookups, so a root that is not a LinearLayout fails here only once those children have
      // been found.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.txtHeader;
      // Only the presence of AppProxyButton under this id is checked here.
      AppProxyButton txtHeader = ViewBindings.findChildViewById(rootView, R.id.txtHeader);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, R.id.txtMessage);
      if (txtMessage == null) {
        break missingId;
      }

      // rootView and llRoot both receive the same LinearLayout.
      return new ViewExpandableLinkBinding((LinearLayout) rootView, expandHeaderContainer,
          expandMessageContainer, imgChevron, llRoot, txtHeader, txtMessage);
    }
    // Reports the first child not found; for example, imgChevron when both containers were found
    // but the chevron was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
