/*
 * Binds the fragment_favorite_root layout, a LinearLayout root holding a SmartTabLayout, a
 * TextView and a CustomViewPager, to typed fields. inflate creates the tree and passes it to bind,
 * which looks up the three views in order and throws on the first id it cannot find. The result is
 * immutable and holds direct references to those views.
 */
package cyvizo.worker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import cyvizo.worker.R;
import cyvizo.worker.ui.view.CustomViewPager;

public final class FragmentFavoriteRootBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the given view to that type, so another root
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartTabLayout homeTabLayout;

  @NonNull
  public final TextView txtScheduleHeader;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Reached only from bind, once all three views have been found.
   */
  private FragmentFavoriteRootBinding(@NonNull LinearLayout rootView,
      @NonNull SmartTabLayout homeTabLayout, @NonNull TextView txtScheduleHeader,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.homeTabLayout = homeTabLayout;
    this.txtScheduleHeader = txtScheduleHeader;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching; the caller adds getRoot()
   * to a hierarchy afterwards.
   */
  @NonNull
  public static FragmentFavoriteRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root, not the parent, is returned and passed
    // to bind.
    View root = inflater.inflate(R.layout.fragment_favorite_root, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteRootBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in 'id'.
    int id;
    // Lookups run in field order, home_tab_layout first and view_pager last; whichever id fails
    // first is the one reported.
    missingId: {
      id = R.id.home_tab_layout;
      SmartTabLayout homeTabLayout = (SmartTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeTabLayout == null) {
        break missingId;
      }

      id = R.id.txt_schedule_header;
      TextView txtScheduleHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtScheduleHeader == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The view with this id must be a CustomViewPager or a subclass, or the cast throws.
      CustomViewPager viewPager = (CustomViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentFavoriteRootBinding((LinearLayout) rootView, homeTabLayout,
          txtScheduleHeader, viewPager);
    }
    // Example: if view_pager is absent, the first two lookups succeed and the message carries the
    // resource name of R.id.view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
