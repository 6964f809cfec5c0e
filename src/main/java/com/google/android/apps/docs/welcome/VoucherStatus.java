/*
 * Maps voucher outcomes to integer codes: USED is 1, UNAVAILABLE is -1 and UNKNOWN is 0.
 */
package com.google.android.apps.docs.welcome;

/**
 * Status of a voucher offer.
 */
public enum VoucherStatus {
  USED(1),
  UNAVAILABLE(-1),
  UNKNOWN(0);

  public final int code;

  private static VoucherStatus[] cachedValues = {
    USED, UNAVAILABLE, UNKNOWN
  };

  VoucherStatus(int i) {
    this.code = i;
  }
}
