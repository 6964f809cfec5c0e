/*
 * Runnable that calls a() on the FeatureHighlightFragment it holds, each time it is run.
 */
package unnamed;

import com.google.android.libraries.material.featurehighlight.FeatureHighlightFragment;

public final class HighlightShowRunnable implements Runnable {

  private final FeatureHighlightFragment target;

  public HighlightShowRunnable(FeatureHighlightFragment target) {
    this.target = target;
  }

  @Override
  public final void run() {
    target.a();
  }
}
