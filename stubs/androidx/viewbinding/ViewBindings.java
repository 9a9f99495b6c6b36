// Stand-in for androidx.viewbinding.ViewBindings (androidx.databinding:viewbinding is not served by
// the registry): the child lookup the binding classes use.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

public final class ViewBindings {
  private ViewBindings() {}

  /**
   * Finds the first descendant of rootView (rootView itself excluded) with the given id, searching
   * its direct children in order and each child's own subtree; null when rootView is no ViewGroup
   * or nothing matches.
   */
  @SuppressWarnings("unchecked")
  @Nullable
  public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
    if (!(rootView instanceof ViewGroup)) {
      return null;
    }
    ViewGroup group = (ViewGroup) rootView;
    int count = group.getChildCount();
    for (int i = 0; i < count; i++) {
      View found = group.getChildAt(i).findViewById(id);
      if (found != null) {
        return (T) found;
      }
    }
    return null;
  }
}
