// Stand-in for gRPC's CallOptions: per-call settings (here the deadline), passed along with each call.
package io.grpc;

import java.util.concurrent.TimeUnit;

/** Per-call settings. Immutable. */
public final class CallOptions {
  public static final CallOptions DEFAULT = new CallOptions(null);

  /** The deadline as System.nanoTime(), or null for none. */
  private final Long deadlineNanos;

  private CallOptions(Long deadlineNanos) {
    this.deadlineNanos = deadlineNanos;
  }

  public CallOptions withDeadlineAfter(long duration, TimeUnit unit) {
    return new CallOptions(System.nanoTime() + unit.toNanos(duration));
  }

  /** Whether the deadline, if any, has passed. */
  public boolean isExpired() {
    return deadlineNanos != null && System.nanoTime() - deadlineNanos >= 0;
  }
}
