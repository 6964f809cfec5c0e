package unnamed;

/**
 * Struct type to represent a voucher's state.
 */
public final class Voucher {

	/**
	 * The voucher code.
	 */
	public final String id;

	/**
	 * The account the voucher is associated with, if any.
	 */
	public AccountId accountId;

	/**
	 * Whether the voucher was redeemed.
	 * <p>
	 * Stays {@code null} until a redemption attempt has completed.
	 */
	public Boolean granted;

	/**
	 * Constructor for initializing the {@code code} field.
	 *
	 * @param code the voucher code
	 */
	public Voucher(String code) {
		this.id = code;
	}

	@Override
	public final String toString() {
		// The values go in as a single Object[] varargs array, so a null code, redeemed or account
		// prints as "null" instead of failing.
		return String.format("Voucher %s, redeemed (%s) on account (%s)",
				new Object[] { id, granted, accountId });
	}

}
