package unnamed;

import com.google.android.libraries.docs.time.Clocks;

/**
 * The clock impression sessions and their events are stamped with: the wall clock, in
 * milliseconds.
 */
public final class ClockHolder {
  public final Clock clock = Clocks.WALL;
}
