/*
 * Gives typed access to seven views of layout fragment_brand_list: a toolbar, an auto-complete
 * field inside a TextInputLayout, a RecyclerView, a no-result block with its text, and a loading
 * button. Callers get an instance from inflate, which passes the new tree to bind, or from bind
 * directly. bind returns an object only when all seven views are found and otherwise throws a
 * NullPointerException naming the first missing one.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.ui.view.ViewLoadingButton;

public final class FragmentBrandListBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppToolbar appToolbar;

  @NonNull
  public final ViewLoadingButton btnSelect;

  @NonNull
  public final AppCompatAutoCompleteTextView edtBrand;

  @NonNull
  public final LinearLayout llNoSearchResult;

  @NonNull
  public final RecyclerView rvBrands;

  @NonNull
  public final TextInputLayout tilBrand;

  @NonNull
  public final TextView txtNoBrandDescription;

  /**
   * The constructor is private, so every instance comes from bind with all seven views already
   * checked for null.
   */
  private FragmentBrandListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbar appToolbar, @NonNull ViewLoadingButton btnSelect,
      @NonNull AppCompatAutoCompleteTextView edtBrand, @NonNull LinearLayout llNoSearchResult,
      @NonNull RecyclerView rvBrands, @NonNull TextInputLayout tilBrand,
      @NonNull TextView txtNoBrandDescription) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.btnSelect = btnSelect;
    this.edtBrand = edtBrand;
    this.llNoSearchResult = llNoSearchResult;
    this.rvBrands = rvBrands;
    this.tilBrand = tilBrand;
    this.txtNoBrandDescription = txtNoBrandDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and does not attach, so the caller adds getRoot() to its
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which is the view bind
    // needs. Any attaching is done separately afterwards.
    View root = inflater.inflate(R.layout.fragment_brand_list, parent, false);
    // Setting attachToParent to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Views are checked in this fixed order and the first null wins. With both edtBrand and
      // rv_brands absent, only edtBrand is reported.
      id = R.id.app_toolbar;
      AppToolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      ViewLoadingButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.edtBrand;
      AppCompatAutoCompleteTextView edtBrand = ViewBindings.findChildViewById(rootView, id);
      if (edtBrand == null) {
        break missingId;
      }

      id = R.id.ll_no_search_result;
      LinearLayout llNoSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (llNoSearchResult == null) {
        break missingId;
      }

      id = R.id.rv_brands;
      RecyclerView rvBrands = ViewBindings.findChildViewById(rootView, id);
      if (rvBrands == null) {
        break missingId;
      }

      id = R.id.tilBrand;
      TextInputLayout tilBrand = ViewBindings.findChildViewById(rootView, id);
      if (tilBrand == null) {
        break missingId;
      }

      id = R.id.txt_no_brand_description;
      TextView txtNoBrandDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtNoBrandDescription == null) {
        break missingId;
      }

      // This line is reached only after all seven lookups succeed. A root that is not a
      // ConstraintLayout makes the cast throw.
      return new FragmentBrandListBinding((ConstraintLayout) rootView, appToolbar, btnSelect,
          edtBrand, llNoSearchResult, rvBrands, tilBrand, txtNoBrandDescription);
    }
    // id holds the lookup that failed. A missing tilBrand gives a message ending in id/tilBrand
    // after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
