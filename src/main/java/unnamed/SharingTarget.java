/*
 * Abstract description of a sharing target: an account id, an address and an ACL scope.
 */
package unnamed;

import com.google.android.apps.docs.acl.AclType;

public abstract class SharingTarget {
    public abstract AccountId getAccountId();

    public abstract String getAddress();

    public abstract AclType.Scope getScope();
}
