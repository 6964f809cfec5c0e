/*
 * Identifies a flag by name and account. It prints as name@account, and its comparator orders keys
 * by name and then by account.
 */
package unnamed;

import java.util.Comparator;

public final class FlagKey
{
    public final String flagName;
    public final String account;

    /**
     * Takes the name first and the account second; neither is null-checked.
     */
    public FlagKey(String keyFlagName, String keyAccount)
    {
        this.account = keyAccount;
        this.flagName = keyFlagName;
    }

    @Override
    public final String toString()
    {
        String flagName = this.flagName;
        String account = this.account;
        // The builder is pre-sized to the exact length. A null field prints as "null", so name "x"
        // with a null account gives "x@null".
        return new StringBuilder(String.valueOf(flagName).length() + String.valueOf("@").length() + String.valueOf(account).length()).append(flagName).append("@").append(account).toString();
    }

    static final class FlagKeyComparator implements Comparator
    {
        @Override
        public final int compare(Object obj, Object obj2)
        {
            FlagKey flagKey = (FlagKey)obj;
            FlagKey flagKey2 = (FlagKey)obj2;
            // Both fields are dereferenced, so a null name or account throws. ("a","z") sorts
            // before ("b","a"), and ("a","x") before ("a","y").
            int order = flagKey.flagName.compareTo(flagKey2.flagName);
            if (order == 0)
            {
                order = flagKey.account.compareTo(flagKey2.account);
            }
            return order;
        }
    }
    
}
