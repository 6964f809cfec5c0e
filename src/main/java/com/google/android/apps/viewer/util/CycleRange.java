package com.google.android.apps.viewer.util;

/**
 * The indices 0 to count-1 visited once each in a cycle that begins at a given index and runs
 * forwards or backwards, wrapping around at the ends (e.g. start 3 of 5 backwards: 3, 2, 1, 0, 4).
 */
public final class CycleRange {

  /** Which way the cycle runs. */
  public enum Direction {
    FORWARDS,
    BACKWARDS
  }

  public final int start;
  public final int count;
  public final Direction direction;

  public CycleRange(int start, int count, Direction direction) {
    this.start = start;
    this.count = count;
    this.direction = direction;
  }

  /** The index at the given step of the cycle. */
  public int get(int step) {
    int offset = direction == Direction.BACKWARDS ? -step : step;
    return ((start + offset) % count + count) % count;
  }

  public Iterator iterator() {
    return new Iterator();
  }

  /**
   * Walks the cycle one index at a time. {@link #current()} is the index last handed out by
   * {@link #next()}, and stays so while it is waited on; {@link #hasNext()} is true as long as
   * the walk holds an index (before the first step too), i.e. until it runs past the end.
   */
  public final class Iterator {
    public final CycleRange cycleRange = CycleRange.this;
    private int step = -1;

    public boolean hasNext() {
      return step < count;
    }

    /** Whether another index follows the current one. */
    public boolean hasMore() {
      return step + 1 < count;
    }

    /** Steps on and returns the new current index (null once past the end). */
    public Integer next() {
      if (step < count) {
        step++;
      }
      return current();
    }

    /** The current index (null before the first step). */
    public Integer current() {
      return step >= 0 && step < count ? get(step) : null;
    }
  }
}
