/*
 * Binds the view_support_item layout, whose root is a MaterialCardView holding a divider, an icon
 * and a section name. Inflation delegates to bind, which requires all three children and hands
 * them, with the cast root, to the private constructor.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import cyvizo.worker.R;

public final class ViewSupportItemBinding implements ViewBinding {
  /**
   * The root here is the card itself, so getRoot returns a MaterialCardView and the card's own
   * methods are reachable without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Declared as plain View, so any view class under divider_view satisfies bind.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView sectionIcon;

  @NonNull
  public final TextView sectionName;

  private ViewSupportItemBinding(@NonNull MaterialCardView rootView, @NonNull View dividerView,
      @NonNull ImageView sectionIcon, @NonNull TextView sectionName) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.sectionIcon = sectionIcon;
    this.sectionName = sectionName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSupportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSupportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_support_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSupportItemBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      // The layout IDs use underscores (divider_view, section_icon, section_name) while the fields
      // use camel case. An error message reports the underscore form taken from resources.
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.section_icon;
      ImageView sectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (sectionIcon == null) {
        break missingId;
      }

      id = R.id.section_name;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView. A layout whose root changed type
      // fails here even when all three children are present.
      return new ViewSupportItemBinding((MaterialCardView) rootView, dividerView, sectionIcon,
          sectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
