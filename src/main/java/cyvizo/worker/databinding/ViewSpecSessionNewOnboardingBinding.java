/*
 * Binds the view_spec_session_new_onboarding layout, whose root is a LinearLayout rather than a
 * FrameLayout. It exposes the layout's header, emoji text, expand icon, expandable container and
 * flex container. inflate creates the tree and passes its root to bind, which resolves the six
 * children in the order their fields are declared and only then builds the binding. A missing
 * child stops the chain at that point with a NullPointerException naming its ID, and a root of
 * another type fails the final cast.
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
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import cyvizo.worker.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ViewSpecSessionNewOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmojiTextView emojiView;

  /**
   * ExpandableLayout comes from an external library. This binding only finds and stores it and
   * keeps no expansion state of its own.
   */
  @NonNull
  public final ExpandableLayout expandableSpecs;

  @NonNull
  public final ImageView imgExpandSpecs;

  @NonNull
  public final ConstraintLayout llHeader;

  @NonNull
  public final FlexboxLayout specFlex;

  @NonNull
  public final TextView tvSpecHeader;

  private ViewSpecSessionNewOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiTextView emojiView, @NonNull ExpandableLayout expandableSpecs,
      @NonNull ImageView imgExpandSpecs, @NonNull ConstraintLayout llHeader,
      @NonNull FlexboxLayout specFlex, @NonNull TextView tvSpecHeader) {
    this.rootView = rootView;
    this.emojiView = emojiView;
    this.expandableSpecs = expandableSpecs;
    this.imgExpandSpecs = imgExpandSpecs;
    this.llHeader = llHeader;
    this.specFlex = specFlex;
    this.tvSpecHeader = tvSpecHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpecSessionNewOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpecSessionNewOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the layout's root. With true,
    // LayoutInflater would return parent, and bind would search under the parent and cast the
    // parent to LinearLayout.
    View root = inflater.inflate(R.layout.view_spec_session_new_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpecSessionNewOnboardingBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      // Lookups go through ViewBindings.findChildViewById on rootView, so a view carrying one of
      // these IDs outside this subtree is never picked up.
      id = R.id.emojiView;
      EmojiTextView emojiView = ViewBindings.findChildViewById(rootView, id);
      if (emojiView == null) {
        break missingId;
      }

      id = R.id.expandableSpecs;
      ExpandableLayout expandableSpecs = ViewBindings.findChildViewById(rootView, id);
      if (expandableSpecs == null) {
        break missingId;
      }

      id = R.id.imgExpandSpecs;
      ImageView imgExpandSpecs = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandSpecs == null) {
        break missingId;
      }

      id = R.id.llHeader;
      ConstraintLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.specFlex;
      FlexboxLayout specFlex = ViewBindings.findChildViewById(rootView, id);
      if (specFlex == null) {
        break missingId;
      }

      id = R.id.tvSpecHeader;
      TextView tvSpecHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecHeader == null) {
        break missingId;
      }

      // All six references are fixed here in final fields. If the view hierarchy is later
      // replaced, a new bind call is needed, because this object cannot refresh them.
      return new ViewSpecSessionNewOnboardingBinding((LinearLayout) rootView, emojiView,
          expandableSpecs, imgExpandSpecs, llHeader, specFlex, tvSpecHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
