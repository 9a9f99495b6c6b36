/*
 * Holds references to the eight child views of the fragment_search_specs layout, whose root is a
 * ConstraintLayout. Both inflate methods build the tree from the layout resource and hand its root
 * to bind. bind looks up each child id in order, btnSaveProfile through tvCancelSearch, before
 * anything is constructed. The first id with no matching view stops binding with a
 * NullPointerException that carries that id's resource name, so callers never receive a partly
 * filled instance.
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

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cyvizo.worker.R;
import cyvizo.worker.utils.view.AppProxyButton;

public final class FragmentSearchSpecsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppProxyButton btnSaveProfile;

  @NonNull
  public final ConstraintLayout clSearchContainer;

  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final ImageView imgClearSearch;

  @NonNull
  public final LinearLayout llNoSearchResult;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final TextView tvCancelSearch;

  private FragmentSearchSpecsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnSaveProfile, @NonNull ConstraintLayout clSearchContainer,
      @NonNull TextInputEditText edtSearch, @NonNull FlexboxLayout flexbox,
      @NonNull ImageView imgClearSearch, @NonNull LinearLayout llNoSearchResult,
      @NonNull TextInputLayout tilSearch, @NonNull TextView tvCancelSearch) {
    this.rootView = rootView;
    this.btnSaveProfile = btnSaveProfile;
    this.clSearchContainer = clSearchContainer;
    this.edtSearch = edtSearch;
    this.flexbox = flexbox;
    this.imgClearSearch = imgClearSearch;
    this.llNoSearchResult = llNoSearchResult;
    this.tilSearch = tilSearch;
    this.tvCancelSearch = tvCancelSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is not attached and, lacking a parent, gets no
   * layout params from one.
   */
  @NonNull
  public static FragmentSearchSpecsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchSpecsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent, which bind
    // then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_search_specs, parent, false);
    // A true flag with a null parent fails on addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchSpecsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnSaveProfile;
      // The looked-up view is assigned to AppProxyButton, so a view of another class under this id
      // makes bind throw ClassCastException here instead of the missing-view NullPointerException.
      AppProxyButton btnSaveProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveProfile == null) {
        break missingId;
      }

      id = R.id.clSearchContainer;
      ConstraintLayout clSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSearchContainer == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      TextInputEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.imgClearSearch;
      ImageView imgClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgClearSearch == null) {
        break missingId;
      }

      id = R.id.llNoSearchResult;
      LinearLayout llNoSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (llNoSearchResult == null) {
        break missingId;
      }

      id = R.id.tilSearch;
      TextInputLayout tilSearch = ViewBindings.findChildViewById(rootView, id);
      if (tilSearch == null) {
        break missingId;
      }

      id = R.id.tvCancelSearch;
      TextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      // Only reached with all eight references non-null; they are passed in the same order as the
      // constructor's parameters.
      return new FragmentSearchSpecsBinding((ConstraintLayout) rootView, btnSaveProfile,
          clSearchContainer, edtSearch, flexbox, imgClearSearch, llNoSearchResult, tilSearch,
          tvCancelSearch);
    }
    // getResourceName turns the int id left by the break into a readable name of the form
    // package:id/entry, for example package:id/flexbox when flexbox is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
