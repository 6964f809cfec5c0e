/*
 * Holds touch-down coordinates and a state value, and passes a move notification to each
 * registered listener.
 */
package com.google.android.apps.docs.doclist.selection.view;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class MoveDetector {
  /**
   * Backed by a WeakHashMap, so the detector does not keep listeners alive, and an unreachable
   * listener drops out of the set.
   */
  public final Set<MoveListener> listeners =  Collections.newSetFromMap(
      new WeakHashMap<MoveListener, Boolean>());

  public State state = State.UNITIALIZED;
  public float downX;
  public float downY;

  /**
   * Returns false when no listener is registered; otherwise it calls onMove on each listener and
   * returns true.
   */
  public final boolean dispatchMove() {
    if (listeners.isEmpty()) {
      return false;
    }
    for (MoveListener moveListener : listeners) {
      moveListener.onMove();
    }
    return true;
  }

  public enum State {
    UNITIALIZED,
    DOWN_DETECTED,
    MOVE_DETECTED;
  }

  public interface MoveListener {
    void onMove();
  }
}
