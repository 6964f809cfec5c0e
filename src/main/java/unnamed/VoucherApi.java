package unnamed;

import com.google.android.apps.docs.welcome.VoucherStatus;

/**
 * A specialized API for the OEM voucher service.
 */
public interface VoucherApi {

  /**
   * Fetches the status of the given voucher code.
   *
   * @param code the voucher code
   *
   * @return the status of the voucher code
   */
  VoucherStatus fetchStatus(String code);

  /**
   * Redeems the given voucher code.
   *
   * @param code the voucher code
   * @param accountUuid the second argument of the request
   * @param retainOffer the third argument of the request
   */
  void redeem(String code, String accountUuid, String retainOffer);

}
