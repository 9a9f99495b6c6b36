/*
 * Wraps one inflated row (a checkbox container, a material checkbox, a divider and a document name
 * text inside a nested linear layout) and gives a typed reference to each. Both inflate methods
 * end in bind, and callers may also call bind directly on a view that is already inflated. bind
 * resolves every child once, so later code reads fields instead of repeating lookups. All fields
 * are final, so one binding describes one view tree for its whole life.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import cyvizo.worker.R;

public final class ItemCheckboxReserveDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout checkbox;

  @NonNull
  public final MaterialCheckBox checkboxClientRules;

  @NonNull
  public final View dividerDocs;

  @NonNull
  public final LinearLayout layoutDocument;

  @NonNull
  public final TextView textDocumentName;

  private ItemCheckboxReserveDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout checkbox, @NonNull MaterialCheckBox checkboxClientRules,
      @NonNull View dividerDocs, @NonNull LinearLayout layoutDocument,
      @NonNull TextView textDocumentName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxClientRules = checkboxClientRules;
    this.dividerDocs = dividerDocs;
    this.layoutDocument = layoutDocument;
    this.textDocumentName = textDocumentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckboxReserveDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckboxReserveDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches separately below, so the parent only supplies layout params
    // during inflation; attachToParent true requires a non-null parent because addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.item_checkbox_reserve_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckboxReserveDocumentBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the absent view. For
    // example, if divider_docs is missing, the first two lookups succeed, id holds
    // R.id.divider_docs, and the message ends in a resource name of the form
    // package:id/divider_docs.
    missingId: {
      id = R.id.checkbox;
      FrameLayout checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkbox_client_rules;
      MaterialCheckBox checkboxClientRules = ViewBindings.findChildViewById(rootView, id);
      if (checkboxClientRules == null) {
        break missingId;
      }

      id = R.id.divider_docs;
      View dividerDocs = ViewBindings.findChildViewById(rootView, id);
      if (dividerDocs == null) {
        break missingId;
      }

      id = R.id.layout_document;
      LinearLayout layoutDocument = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocument == null) {
        break missingId;
      }

      id = R.id.text_document_name;
      TextView textDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (textDocumentName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemCheckboxReserveDocumentBinding((LinearLayout) rootView, checkbox,
          checkboxClientRules, dividerDocs, layoutDocument, textDocumentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
