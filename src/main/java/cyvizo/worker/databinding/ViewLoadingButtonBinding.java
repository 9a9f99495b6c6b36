/*
 * Wraps the loading-button layout so callers reach its Lottie animation, card, label and root
 * LinearLayout through typed final fields instead of repeated lookups. Either inflate overload
 * loads the layout and hands the root to bind. bind finds each child by id in a fixed order and
 * throws if one is missing, so a returned binding has every field set.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import cyvizo.worker.R;

public final class ViewLoadingButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationLoading;

  @NonNull
  public final CardView btnLoading;

  @NonNull
  public final TextView buttonTextValue;

  /**
   * Same object as the one getRoot returns, because bind casts the root view itself instead of
   * looking up a child.
   */
  @NonNull
  public final LinearLayout llLoadingButton;

  private ViewLoadingButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView animationLoading, @NonNull CardView btnLoading,
      @NonNull TextView buttonTextValue, @NonNull LinearLayout llLoadingButton) {
    this.rootView = rootView;
    this.animationLoading = animationLoading;
    this.btnLoading = btnLoading;
    this.buttonTextValue = buttonTextValue;
    this.llLoadingButton = llLoadingButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, because an attached inflate would
    // return the parent instead of the layout root that bind needs; parent still supplies layout
    // params. A caller passing true must also pass a non-null parent, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.view_loading_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.animationLoading;
      LottieAnimationView animationLoading = ViewBindings.findChildViewById(rootView, id);
      if (animationLoading == null) {
        break missingId;
      }

      id = R.id.btnLoading;
      CardView btnLoading = ViewBindings.findChildViewById(rootView, id);
      if (btnLoading == null) {
        break missingId;
      }

      id = R.id.button_text_value;
      TextView buttonTextValue = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextValue == null) {
        break missingId;
      }

      // The root is used as llLoadingButton with no lookup; if the layout root is not a
      // LinearLayout, this cast throws ClassCastException.
      LinearLayout llLoadingButton = (LinearLayout) rootView;

      return new ViewLoadingButtonBinding((LinearLayout) rootView, animationLoading, btnLoading,
          buttonTextValue, llLoadingButton);
    }
    // Reached only by a break, so id holds the last id tried; for example, with btnLoading absent
    // it is R.id.btnLoading, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
