/*
 * Binds the fragment_home layout, a ConstraintLayout root with seven required child views, to
 * typed fields. Besides standard and AndroidX views, it binds Material text-input views, a
 * SmartTabLayout and a CustomViewPager. inflate creates the tree and hands its root to bind, which
 * looks up each id in field order and builds the object only if all are found; the first missing
 * id ends binding with a NullPointerException that names it.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.CustomViewPager;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so a layout with another
   * root class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHomeTopContainer;

  /**
   * Typed as TextInputEditText, so the layout must declare that class for edt_home_search or the
   * cast in bind fails.
   */
  @NonNull
  public final TextInputEditText edtHomeSearch;

  @NonNull
  public final SmartTabLayout homeTabLayout;

  @NonNull
  public final LinearLayout llTabContainer;

  @NonNull
  public final RecyclerView rvHomeFiltersContainer;

  @NonNull
  public final TextInputLayout tilHomeSearch;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Private; bind is the only caller and supplies seven views that have each passed their null
   * check.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHomeTopContainer, @NonNull TextInputEditText edtHomeSearch,
      @NonNull SmartTabLayout homeTabLayout, @NonNull LinearLayout llTabContainer,
      @NonNull RecyclerView rvHomeFiltersContainer, @NonNull TextInputLayout tilHomeSearch,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.clHomeTopContainer = clHomeTopContainer;
    this.edtHomeSearch = edtHomeSearch;
    this.homeTabLayout = homeTabLayout;
    this.llTabContainer = llTabContainer;
    this.rvHomeFiltersContainer = rvHomeFiltersContainer;
    this.tilHomeSearch = tilHomeSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no container layout params.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root, not the parent; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing-view error leaves the inflated root already
    // inside the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, as long as the root itself is a ConstraintLayout.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in 'id'.
    int id;
    // Seven lookups in field order; the first null result breaks out, so later ids are not
    // checked.
    missingId: {
      id = R.id.cl_home_top_container;
      ConstraintLayout clHomeTopContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clHomeTopContainer == null) {
        break missingId;
      }

      id = R.id.edt_home_search;
      TextInputEditText edtHomeSearch = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (edtHomeSearch == null) {
        break missingId;
      }

      id = R.id.home_tab_layout;
      // SmartTabLayout comes from a library dependency; the view with this id must be of that
      // class for the cast to succeed.
      SmartTabLayout homeTabLayout = (SmartTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeTabLayout == null) {
        break missingId;
      }

      id = R.id.ll_tab_container;
      LinearLayout llTabContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTabContainer == null) {
        break missingId;
      }

      id = R.id.rv_home_filters_container;
      RecyclerView rvHomeFiltersContainer = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvHomeFiltersContainer == null) {
        break missingId;
      }

      id = R.id.til_home_search;
      TextInputLayout tilHomeSearch = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilHomeSearch == null) {
        break missingId;
      }

      id = R.id.view_pager;
      CustomViewPager viewPager = (CustomViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new FragmentHomeBinding((ConstraintLayout) rootView, clHomeTopContainer, edtHomeSearch,
          homeTabLayout, llTabContainer, rvHomeFiltersContainer, tilHomeSearch, viewPager);
    }
    // Example: if til_home_search is absent, the first five lookups succeed, id holds
    // R.id.til_home_search at the break, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
