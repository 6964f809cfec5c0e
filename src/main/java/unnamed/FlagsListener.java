/*
 * Change callback; FlagsEditor passes the account whose flags were written, or null for overrides.
 */
package unnamed;

public interface FlagsListener {
    void onFlagsChanged(AccountId accountId);
}
