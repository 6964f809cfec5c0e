package com.google.android.apps.docs.sync.result;

import unnamed.ImmutableMap;

/**
 * Sync result codes. Each result has a code used for storage and lookup, and a severity.
 */
public enum SyncResult {
  /** The task succeeded. */
  SUCCESS(0,1),

  /** The task should be retried later. */
  RETRY_DELAYED(1,2),

  /** This individual task failed. */
  FAIL(2,3),

  /** The execution should abort. */
  FAIL_ABORT(3,4);

  /**
   * Filled once by the static initializer below, which runs after every constant exists; code
   * values must be unique or the builder may reject the duplicate.
   */
  private static ImmutableMap<Integer, SyncResult> resultsByCode;

  /**
   * Returns null both for a null code and for any code with no constant; the long is narrowed to
   * int, so a value outside int range wraps before lookup.
   */
  public static SyncResult fromCode(Long code) {
    return code == null ? null : resultsByCode.get(code.intValue());
  }

  final public int code;
  final public int severity;

  private SyncResult(int code, int severity) {
    this.code = code;
    this.severity = severity;
  }

  static {
    ImmutableMap.Builder<Integer, SyncResult> resultsByCodeBuilder =
        new ImmutableMap.Builder<Integer, SyncResult>();
    for (SyncResult syncResult : values()) {
      resultsByCodeBuilder.put(syncResult.code, syncResult);
    }
    resultsByCode = resultsByCodeBuilder.build();
  }
}
