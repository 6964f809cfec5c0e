package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * Gives the shared elements back their own transition names once the transition has captured
 * them under the swapped names.
 */
final class SharedElementNameRestorer implements Runnable {
  private final int count;
  private final ArrayList<View> targetViews;
  private final ArrayList<String> targetNames;
  private final ArrayList<View> sourceViews;
  private final ArrayList<String> sourceNames;

  SharedElementNameRestorer(int count, ArrayList<View> targetViews, ArrayList<String> targetNames,
      ArrayList<View> sourceViews, ArrayList<String> sourceNames) {
    this.count = count;
    this.targetViews = targetViews;
    this.targetNames = targetNames;
    this.sourceViews = sourceViews;
    this.sourceNames = sourceNames;
  }

  @Override
  public final void run() {
    for (int i = 0; i < count; i++) {
      targetViews.get(i).setTransitionName(targetNames.get(i));
      sourceViews.get(i).setTransitionName(sourceNames.get(i));
    }
  }
}
