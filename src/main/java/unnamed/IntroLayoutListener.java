package unnamed;

import android.view.ViewTreeObserver;

import com.google.bionics.scanner.ScannerIntroductionLayout;

/**
 * Redraws the scanner's introduction overlay whenever the window is laid out again, so the
 * editor buttons it draws over itself follow their views.
 */
public final class IntroLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  private final ScannerIntroductionLayout layout;

  public IntroLayoutListener(ScannerIntroductionLayout layout) {
    this.layout = layout;
  }

  @Override
  public final void onGlobalLayout() {
    layout.invalidate();
  }
}
