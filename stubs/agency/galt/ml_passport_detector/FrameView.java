// Stand-in for agency.galt.ml_passport_detector.FrameView (a private SDK with no public
// coordinates): the overlay of the passport-detection screen; so far only the view itself, as the
// layout inflates it.
package agency.galt.ml_passport_detector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FrameView extends View {
  public FrameView(Context context) {
    super(context);
  }

  public FrameView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
