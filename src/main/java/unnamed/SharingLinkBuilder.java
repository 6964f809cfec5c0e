package unnamed;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.util.Collections;
import java.util.Set;

import javax.inject.Inject;

/**
 * Changes link sharing ("anyone with the link") of an entry: the entry's ACL is loaded first,
 * then its link permission is added, changed or removed without notifying anyone.
 */
public final class SharingLinkBuilder {
  private final SharingService sharingService;

  @Inject
  public SharingLinkBuilder(SharingService sharingService) {
    this.sharingService = sharingService;
  }

  /**
   * Sets the role of the entry's link permission ("anyone with the link"): an existing link
   * permission is changed to the role (removed for no access), and without one a new link
   * permission is added. The future is true once the change is saved, or at once when there is
   * nothing to change; it fails when loading or saving the ACL fails.
   */
  public final ListenableFuture<Boolean> buildUpdateRequest(final EntryFields entry,
      final AclType.CombinedRole role) {
    final ResourceSpec resourceSpec = entry.getResourceSpec();
    return Futures.transformAsync(sharingService.loadAcls(resourceSpec),
        new AsyncFunction<Set<AclType>, Boolean>() {
          @Override
          public ListenableFuture<Boolean> apply(Set<AclType> acls) {
            AclType link = null;
            for (AclType acl : acls) {
              if (AclType.Scope.DEFAULT.equals(acl.scope) && acl.withLink) {
                link = acl;
              }
            }
            if (link == null ? AclType.CombinedRole.NOACCESS.equals(role)
                : role.equals(link.combinedRole)) {
              return Futures.immediateFuture(Boolean.TRUE);
            }
            AclType.Builder builder = new AclType.Builder();
            builder.accountId = resourceSpec.accountId;
            builder.entrySpec = entry.getEntrySpec();
            builder.scope = AclType.Scope.DEFAULT;
            builder.withLink = true;
            builder.sendNotification = false;
            if (link != null) {
              builder.permissionId = link.permissionId;
            } else {
              builder.isNew = true;
            }
            builder.setCombinedRole(role);
            return save(resourceSpec, builder.build());
          }
        },
        MoreExecutors.directExecutor());
  }

  /**
   * A future that is true once the entry can be opened by anyone with its link (already so, or
   * after the new permission was saved); it fails when loading or saving the ACL fails.
   */
  public final ListenableFuture<Boolean> buildLink(final EntryFields entry) {
    final ResourceSpec resourceSpec = entry.getResourceSpec();
    return Futures.transformAsync(sharingService.loadAcls(resourceSpec),
        new AsyncFunction<Set<AclType>, Boolean>() {
          @Override
          public ListenableFuture<Boolean> apply(Set<AclType> acls) {
            for (AclType acl : acls) {
              if (AclType.Scope.DEFAULT.equals(acl.scope) && acl.withLink) {
                return Futures.immediateFuture(Boolean.TRUE);
              }
            }
            AclType.Builder builder = new AclType.Builder();
            builder.accountId = resourceSpec.accountId;
            builder.entrySpec = entry.getEntrySpec();
            builder.scope = AclType.Scope.DEFAULT;
            builder.role = AclType.Role.READER;
            builder.withLink = true;
            builder.isNew = true;
            builder.sendNotification = false;
            return save(resourceSpec, builder.build());
          }
        },
        MoreExecutors.directExecutor());
  }

  /** A future that is true once the permission is saved. */
  private ListenableFuture<Boolean> save(ResourceSpec resourceSpec, AclType acl) {
    return Futures.transform(
        sharingService.updateAcls(resourceSpec.accountId, Collections.singleton(acl), false),
        new Function<Object, Boolean>() {
          @Override
          public Boolean apply(Object saved) {
            return Boolean.TRUE;
          }
        });
  }
}
