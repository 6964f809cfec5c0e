// Stand-in for Guava's Stopwatch (with the timing log the viewer code keeps beside it).
package unnamed;

import android.os.SystemClock;
import java.util.concurrent.TimeUnit;

/**
 * Measures elapsed time with a ticker: start() and stop() add each run to {@code elapsedNanos}.
 * {@code startTime} is the uptime in milliseconds at which the stopwatch was made.
 */
public final class Stopwatch {
  public final Ticker ticker;
  public boolean isRunning;
  public long elapsedNanos;
  public long startTick;
  /** Milliseconds of {@link SystemClock#elapsedRealtime()} when this stopwatch was made. */
  public final long startTime = SystemClock.elapsedRealtime();

  public Stopwatch() {
    this(Ticker.systemTicker());
  }

  public Stopwatch(Ticker ticker) {
    if (ticker == null) {
      throw new NullPointerException("ticker");
    }
    this.ticker = ticker;
  }

  public static Stopwatch createUnstarted() {
    return new Stopwatch();
  }

  public static Stopwatch createStarted() {
    return new Stopwatch().start();
  }

  public boolean isRunning() {
    return isRunning;
  }

  public Stopwatch start() {
    if (isRunning) {
      throw new IllegalStateException("This stopwatch is already running.");
    }
    isRunning = true;
    startTick = ticker.read();
    return this;
  }

  public Stopwatch stop() {
    long tick = ticker.read();
    if (!isRunning) {
      throw new IllegalStateException("This stopwatch is already stopped.");
    }
    isRunning = false;
    elapsedNanos += tick - startTick;
    return this;
  }

  public Stopwatch reset() {
    elapsedNanos = 0;
    isRunning = false;
    return this;
  }

  private long elapsedNanos() {
    return isRunning ? ticker.read() - startTick + elapsedNanos : elapsedNanos;
  }

  public long elapsed(TimeUnit desiredUnit) {
    return desiredUnit.convert(elapsedNanos(), TimeUnit.NANOSECONDS);
  }

  @Override
  public String toString() {
    return elapsedNanos() + " ns";
  }

  /** A log of named steps, each with the milliseconds since the log was made. */
  public static final class TimingLog {
    public final Stopwatch stopwatch = new Stopwatch();
    public final StringBuffer log = new StringBuffer();

    public TimingLog() {
    }

    /** Appends "step:elapsed; " to the log. */
    public TimingLog add(String step) {
      log.append(step).append(":").append(SystemClock.elapsedRealtime() - stopwatch.startTime).append("; ");
      return this;
    }

    @Override
    public String toString() {
      return log.toString();
    }
  }
}
