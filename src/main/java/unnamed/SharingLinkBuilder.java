package unnamed;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.util.Collections;
import java.util.Set;

import javax.inject.Inject;

/**
 * Turns on link sharing for an entry: anyone with the link may view it. The entry's ACL is loaded
 * first; when it already has a link permission nothing changes, otherwise a new "anyone with the
 * link" reader permission is added without notifying anyone.
 */
public final class SharingLinkBuilder {
  private final SharingService sharingService;

  @Inject
  public SharingLinkBuilder(SharingService sharingService) {
    this.sharingService = sharingService;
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
            builder.resourceId = resourceSpec.resourceId;
            builder.scope = AclType.Scope.DEFAULT;
            builder.role = AclType.Role.READER;
            builder.withLink = true;
            builder.isNew = true;
            builder.sendNotification = false;
            Set<AclType> added = Collections.singleton(builder.build());
            return Futures.transform(
                sharingService.updateAcls(resourceSpec.accountId, added, false),
                new Function<Object, Boolean>() {
                  @Override
                  public Boolean apply(Object saved) {
                    return Boolean.TRUE;
                  }
                });
          }
        },
        MoreExecutors.directExecutor());
  }
}
