package unnamed;

import android.view.HapticFeedbackConstants;
import android.view.View;

import com.google.bionics.scanner.rectifier.Quadrilateral;

/** Gives the haptic feedback of a quadrilateral editor through its view (a key-press buzz). */
public final class HapticListener implements Quadrilateral.HapticFeedback {
  private final View view;

  public HapticListener(View view) {
    this.view = view;
  }

  @Override
  public void provideFeedback() {
    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
  }
}
