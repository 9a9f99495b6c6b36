/*
 * Gives typed access to a card-shaped loading placeholder whose salary, logo, title and two
 * address areas are each a shimmer container. inflate builds the layout and passes it to bind, and
 * bind can also wrap a view inflated elsewhere. bind looks up the five shimmer children in a fixed
 * order and stops at the first one that is missing.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import cyvizo.worker.R;

public final class ShimmerJobListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same CardView object as rootView, so the layout's root is exposed under this name as well
   * as through getRoot.
   */
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final ShimmerFrameLayout cardViewSalary;

  @NonNull
  public final ShimmerFrameLayout imgClientLogoInList;

  @NonNull
  public final ShimmerFrameLayout txtJobTitleInList;

  @NonNull
  public final ShimmerFrameLayout txtToClientNameAddress1;

  @NonNull
  public final ShimmerFrameLayout txtToClientNameAddress2;

  private ShimmerJobListBinding(@NonNull CardView rootView, @NonNull CardView cardRoot,
      @NonNull ShimmerFrameLayout cardViewSalary, @NonNull ShimmerFrameLayout imgClientLogoInList,
      @NonNull ShimmerFrameLayout txtJobTitleInList,
      @NonNull ShimmerFrameLayout txtToClientNameAddress1,
      @NonNull ShimmerFrameLayout txtToClientNameAddress2) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.cardViewSalary = cardViewSalary;
    this.imgClientLogoInList = imgClientLogoInList;
    this.txtJobTitleInList = txtJobTitleInList;
    this.txtToClientNameAddress1 = txtToClientNameAddress1;
    this.txtToClientNameAddress2 = txtToClientNameAddress2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerJobListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the optional parent without attaching, then attaches only when asked. If
    // attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(2131558700, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerJobListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast rather than looked up, because the lookups below search only its
      // children. A root that is not a CardView throws ClassCastException before any lookup runs.
      CardView cardRoot = (CardView) rootView;

      id = R.id.cardViewSalary;
      ShimmerFrameLayout cardViewSalary = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSalary == null) {
        break missingId;
      }

      id = R.id.imgClientLogoInList;
      ShimmerFrameLayout imgClientLogoInList = ViewBindings.findChildViewById(rootView, id);
      if (imgClientLogoInList == null) {
        break missingId;
      }

      id = R.id.txtJobTitleInList;
      ShimmerFrameLayout txtJobTitleInList = ViewBindings.findChildViewById(rootView, id);
      if (txtJobTitleInList == null) {
        break missingId;
      }

      id = R.id.txtToClientNameAddress1;
      ShimmerFrameLayout txtToClientNameAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (txtToClientNameAddress1 == null) {
        break missingId;
      }

      id = R.id.txtToClientNameAddress2;
      ShimmerFrameLayout txtToClientNameAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (txtToClientNameAddress2 == null) {
        break missingId;
      }

      return new ShimmerJobListBinding((CardView) rootView, cardRoot, cardViewSalary,
          imgClientLogoInList, txtJobTitleInList, txtToClientNameAddress1, txtToClientNameAddress2);
    }
    // id is whatever was assigned last before the break. For example, if txtJobTitleInList is
    // missing, the message names that id after cardViewSalary and imgClientLogoInList were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
