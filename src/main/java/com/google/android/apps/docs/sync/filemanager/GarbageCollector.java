package com.google.android.apps.docs.sync.filemanager;

import java.util.concurrent.TimeUnit;

import unnamed.Duration;
import unnamed.Flags;

/**
 * Runs content garbage collection, either on a schedule or right away on request.
 */
public interface GarbageCollector {

  public enum Reason {
    STARTUP, FULL_SYNC, OUT_OF_SPACE;
  }

  /**
   * Interval between content garbage collection runs, in milliseconds.
   */
  public static final Flags.FlagReader<Duration> GC_RATE =
      Flags.durationBuilder("contentGcRateMilliseconds", 5, TimeUnit.SECONDS)
      .withFallbackUnit(TimeUnit.MILLISECONDS)
      .readSingle();

  /**
   * Starts the content garbage collector.
   */
  public void startCollecting();

  /**
   * Clears the content cache (content not kept offline) and waits until it is done.
   */
  public void stopCollecting();

  /** Run the garbage collector immediately. */
  public void collectGarbage(Reason reason);

}
