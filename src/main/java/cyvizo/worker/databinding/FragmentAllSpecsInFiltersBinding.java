/*
 * Gives typed, non-null access to three views of the fragment_all_specs_in_filters layout. inflate
 * builds the tree and passes it to bind, which looks up each id in order and builds the binding
 * only when all three are found, otherwise throwing with the first missing id.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.AppToolbar;
import cyvizo.worker.utils.view.AppProxyButton;

public final class FragmentAllSpecsInFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppProxyButton btnSubmitFromListSpecsFilter;

  @NonNull
  public final AppToolbar propositionToolbar;

  @NonNull
  public final RecyclerView rvSpecs;

  /**
   * Only bind calls this, after checking each view for null.
   */
  private FragmentAllSpecsInFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppProxyButton btnSubmitFromListSpecsFilter, @NonNull AppToolbar propositionToolbar,
      @NonNull RecyclerView rvSpecs) {
    this.rootView = rootView;
    this.btnSubmitFromListSpecsFilter = btnSubmitFromListSpecsFilter;
    this.propositionToolbar = propositionToolbar;
    this.rvSpecs = rvSpecs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root's layout_ attributes.
   */
  @NonNull
  public static FragmentAllSpecsInFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllSpecsInFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the returned view is the layout root; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_all_specs_in_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, because the constructor call casts it.
   */
  @NonNull
  public static FragmentAllSpecsInFiltersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // With both btn_submit_from_list_specs_filter and rv_specs absent, only the first is
      // reported, since checks stop at the first miss.
      id = R.id.btn_submit_from_list_specs_filter;
      AppProxyButton btnSubmitFromListSpecsFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitFromListSpecsFilter == null) {
        break missingId;
      }

      id = R.id.proposition_toolbar;
      AppToolbar propositionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (propositionToolbar == null) {
        break missingId;
      }

      id = R.id.rv_specs;
      RecyclerView rvSpecs = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecs == null) {
        break missingId;
      }

      // A root of another view type throws ClassCastException here despite all three lookups
      // passing.
      return new FragmentAllSpecsInFiltersBinding((ConstraintLayout) rootView,
          btnSubmitFromListSpecsFilter, propositionToolbar, rvSpecs);
    }
    // The name has the form package:type/entry, for example "cyvizo.worker:id/rv_specs".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps each public field non-null for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
