/*
 * Binds the view_tag layout: a FrameLayout root, a card inside it and the text it shows. bind
 * looks up cardView and txtContent by ID and reuses the root itself as flRoot, so the finished
 * binding holds the root under two names.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import cyvizo.worker.R;

public final class ViewTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Same object as rootView, exposed as a public field so callers can reach the root as flRoot as
   * well as through getRoot().
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final TextView txtContent;

  private ViewTagBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull FrameLayout flRoot, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.flRoot = flRoot;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // flRoot is not looked up, because it is the root passed in, and a lookup searches only
      // beneath the root. No id is assigned for it, so it can never be the reported missing ID.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // rootView is cast a second time here. Both casts refer to one object, so rootView and
      // flRoot are the same reference.
      return new ViewTagBinding((FrameLayout) rootView, cardView, flRoot, txtContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
