// Stand-in for net.cachapa.expandablelayout.ExpandableLayout (not served by the registry): a
// FrameLayout whose height follows an expansion fraction between 0 (collapsed) and 1 (expanded),
// animated on expand/collapse, with listeners told the fraction and the state on every step.
package net.cachapa.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
  /** Expansion states as reported to OnExpansionUpdateListener. */
  public static final int COLLAPSED = 0;
  public static final int COLLAPSING = 1;
  public static final int EXPANDING = 2;
  public static final int EXPANDED = 3;

  public interface OnExpansionUpdateListener {
    void onExpansionUpdate(float expansionFraction, int state);
  }

  private int duration = 300;
  private float expansion;
  private int state = COLLAPSED;
  private ValueAnimator animator;
  private OnExpansionUpdateListener listener;
  /**
   * The default curve here is AccelerateDecelerate, while the library starts with a
   * FastOutSlowInInterpolator.
   */
  private Interpolator interpolator = new AccelerateDecelerateInterpolator();

  public ExpandableLayout(Context context) {
    this(context, null);
  }

  /**
   * Attributes such as el_expanded, el_duration and orientation are not read, so this layout
   * always starts collapsed and hidden; the library applies them from XML.
   */
  public ExpandableLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setVisibility(View.GONE);
  }

  public int getDuration() {
    return duration;
  }

  public void setDuration(int duration) {
    this.duration = duration;
  }

  /** The curve of later expand/collapse animations. */
  public void setInterpolator(Interpolator interpolator) {
    this.interpolator = interpolator;
  }

  public int getState() {
    return state;
  }

  public float getExpansion() {
    return expansion;
  }

  public boolean isExpanded() {
    return state == EXPANDING || state == EXPANDED;
  }

  public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
    this.listener = listener;
  }

  public void toggle() {
    toggle(true);
  }

  public void toggle(boolean animate) {
    setExpanded(!isExpanded(), animate);
  }

  public void expand() {
    setExpanded(true, true);
  }

  public void collapse() {
    setExpanded(false, true);
  }

  public void setExpanded(boolean expand) {
    setExpanded(expand, true);
  }

  public void setExpanded(boolean expand, boolean animate) {
    if (expand == isExpanded()) {
      return;
    }
    float target = expand ? 1f : 0f;
    if (animator != null) {
      animator.cancel();
      animator = null;
    }
    if (!animate) {
      setExpansion(target);
      return;
    }
    final int movingState = expand ? EXPANDING : COLLAPSING;
    animator = ValueAnimator.ofFloat(expansion, target);
    animator.setDuration(duration);
    animator.setInterpolator(interpolator);
    animator.addUpdateListener(a -> applyExpansion((float) a.getAnimatedValue(), movingState));
    animator.addListener(new AnimatorListenerAdapter() {
      private boolean cancelled;

      @Override
      public void onAnimationCancel(Animator animation) {
        cancelled = true;
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
          setExpansion(target);
        }
      }
    });
    state = movingState;
    animator.start();
  }

  /** Sets the fraction at once; 0 and 1 settle the state at COLLAPSED and EXPANDED. */
  public void setExpansion(float fraction) {
    int newState = fraction == 0f ? COLLAPSED : fraction == 1f ? EXPANDED
        : fraction > expansion ? EXPANDING : COLLAPSING;
    applyExpansion(fraction, newState);
  }

  private void applyExpansion(float fraction, int newState) {
    if (fraction == expansion && newState == state) {
      return;
    }
    expansion = fraction;
    state = newState;
    setVisibility(state == COLLAPSED ? View.GONE : View.VISIBLE);
    requestLayout();
    if (listener != null) {
      listener.onExpansionUpdate(fraction, state);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int height = getMeasuredHeight();
    // Only the height is scaled here; the library also scales the width for horizontal orientation
    // and offsets children by the parallax setting.
    setMeasuredDimension(getMeasuredWidth(), Math.round(height * expansion));
  }
}
