/*
 * Asynchronous sharing contract: it loads a resource's ACL set, writes an account's ACL set with
 * an option to notify, and checks a permission for a service. Each result arrives as a
 * ListenableFuture.
 */
package unnamed;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.util.Set;

/**
 * Loads and updates ACLs.
 *
 */
public abstract interface SharingService {

    ListenableFuture<Set<AclType>> loadAcls(ResourceSpec resourceSpec);
    ListenableFuture<?> updateAcls(final AccountId accountId, Set<AclType> acls, boolean sendNotification);
    ListenableFuture<Boolean> checkPermission(AccountId accountId, String service) throws SharingException;
}
