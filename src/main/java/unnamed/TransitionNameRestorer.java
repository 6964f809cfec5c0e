/*
 * Renames views for a transition. Each view with a name that matches a value in the map takes that
 * entry's key. Named views with no match lose their name, and views without a name are left alone.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

final class TransitionNameRestorer implements Runnable {

  private ArrayList views;

  private Map nameMapping;

  TransitionNameRestorer(ArrayList views, Map map) {
    this.views = views;
    this.nameMapping = map;
  }

  @Override
  public final void run() {
    String originalName;
    int size = this.views.size();
    for (int curr = 0; curr < size; ++curr) {
      View view = (View) this.views.get(curr);
      if ((originalName = view.getTransitionName()) == null) {
        continue;
      }
      boolean handled = false;
      // When several keys map to the same name, the first match in the map's iteration order wins.
      Iterator itr = this.nameMapping.entrySet().iterator();
      while (itr.hasNext()) {
        Map.Entry entry = (Map.Entry) itr.next();
        if (originalName.equals(entry.getValue())) {
          String customName = (String) entry.getKey();
          view.setTransitionName(customName);
          handled = true;
          break;
        }
      }
      if (!handled) {
        view.setTransitionName(null);
      }
    }
  }
}
