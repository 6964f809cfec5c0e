/*
 * Implements the sharing service by running each operation as a Callable on a private cached
 * thread pool and returning its future: AccessRequester for access requests, AclUpdater for ACL
 * changes and AclLoader for loading. Those callables read the public fields for Drive clients,
 * entry resolution, error messages and the language code. They also use the static helpers here to
 * build permission list requests, page through results, find the entry shared by a set of ACLs and
 * convert roles to API strings.
 */
package unnamed;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.Permission;
import com.google.api.services.drive.model.PermissionList;
import unnamed.MoreExecutors;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;

public final class AclManager implements SharingService{

  /**
   * Listening wrapper over a cached pool, so each submitted task returns a ListenableFuture and
   * idle threads are reused.
   */
  private ListenableExecutor executor;
  /**
   * Used by AclUpdater to turn batch results into a BatchError.
   */
  public final ShareErrorMessages accountManager;
  /**
   * Set on every permission insert request by AclUpdater.
   */
  public final String languageCode;
  public final EntryRepository<EntrySpec> entrySpecResolver;
  public final DriveFactory driveClientFactory;

  @Inject
  public AclManager(ShareErrorMessages shareeroutdatedmessages, DriveFactory drivefactory,
      String s, EntryRepository<EntrySpec> entryrepository) {
    // The thread factory receives the name format, a counter starting at zero and the builder's
    // daemon setting. Without a custom backing factory, the JDK default factory is used.
    ThreadFactoryBuilder builder = new ThreadFactoryBuilder();
    Object[] formatArgs = new Object[1];
    formatArgs[0] = 0;
    // Checks that the thread name format is valid before it is used
    String.format(Locale.ROOT, "csi-%d", formatArgs);
    builder.nameFormat = "csi-%d";
    String nameFormat = builder.nameFormat;
    Boolean daemon = builder.daemon;
    ThreadFactory backingFactory;
    if (builder.backingThreadFactory != null) {
      backingFactory = builder.backingThreadFactory;
    } else {
      backingFactory = Executors.defaultThreadFactory();
    }
    AtomicLong threadCount;
    if (nameFormat != null) {
      threadCount = new AtomicLong(0L);
    } else {
      threadCount = null;
    }
    executor = MoreExecutors.listeningDecorator(Executors.newCachedThreadPool(
        new FormattedThreadFactory(backingFactory, nameFormat, threadCount, daemon)));
    accountManager = shareeroutdatedmessages;
    languageCode = s;
    driveClientFactory = drivefactory;
    entrySpecResolver = entryrepository;
  }

  /**
   * Returns the entry spec shared by every ACL in the set, or null if any ACL has none or two of
   * them differ; for example {A, A} gives A and {A, B} gives null. An empty set throws
   * IllegalArgumentException.
   */
  static EntrySpec findCommonEntrySpec(Set<AclType> set) {
    if (set.isEmpty()) {
      throw new IllegalArgumentException();
    }
    Iterator iterator = set.iterator();
    EntrySpec entryspec = null;

    while (iterator.hasNext()) {
      AclType acltype = (AclType) iterator.next();
      if (acltype.entrySpec == null) {
        Object[] aobj =  new Object[1];
        aobj[0] = acltype;
        return null;
      }
      if (entryspec == null) {
        entryspec = acltype.entrySpec;
        continue;
      }

      if (!entryspec.equals(acltype.entrySpec)) {
        entryspec = null;
        break;
      }
    }

    return entryspec;
  }

  /**
   * Builds a permissions list request limited to the fields AclLoader reads, plus nextPageToken
   * for paging; callers add a page token when they need a later page.
   */
  static Drive.Permissions.List createPermissionsListRequest(DriveRequestFactory driveClient, String resourceId) {
    Drive.Permissions.List request = driveClient.listPermissions(resourceId);
    request.reason = "304";
    Drive.Permissions.List permissionsList = (Drive.Permissions.List) request
        .setFields("items(id,role,type,emailAddress,withLink,expirationDate,additionalRoles,teamDrivePermissionDetails,capabilities),nextPageToken");
    permissionsList.syncType = 2;
    permissionsList.openDrive = false;
    permissionsList.mutationPrecondition = false;
    permissionsList.errorRecovery = false;
    return permissionsList;
  }

  /**
   * Collects the given page and every later one. A page with no further token returns its own
   * items list; otherwise the items are copied into a new list before more are appended, and null
   * items start an empty list. For example, 2 items plus a token, then a page of 3 with no token,
   * gives 5. A null page ends paging.
   */
  static List<Permission> fetchAllPermissions(PermissionList permissionlist, DriveRequestFactory driveClient,
    ResourceSpec resourceSpec) throws IOException {
    String s = permissionlist.nextPageToken;
    List<Permission> list;
    if (permissionlist.items == null) {
      list = new ArrayList<>();
    } else if (s == null) {
      list = permissionlist.items;
    } else {
      list = new ArrayList<>(permissionlist.items);
    }
    while (s != null) {
      Drive.Permissions.List request = createPermissionsListRequest(
          driveClient,
          resourceSpec.resourceId);
      request.pageToken = s;
      PermissionList permissionlist1 = request.execute();
      if (permissionlist1 == null) {
        Object[] aobj =  new Object[1];
        aobj[0] = resourceSpec;
        s = null;
      } else {
        if (permissionlist1.items != null) {
          list.addAll(permissionlist1.items);
        }
        s = permissionlist1.nextPageToken;
      }
    }

    return list;
  }

  /**
   * Maps each role to its API string in the set's iteration order; a null set gives an empty
   * immutable list.
   */
  static List<String> toRoleNames(Set<AclType.AdditionalRole> set) {
    List<String> list;
    if (set == null) {
      list = Collections.emptyList();
    } else {
      list = new ArrayList<>();
      for (Iterator<AclType.AdditionalRole> iterator = set.iterator(); iterator.hasNext();) {
        AclType.AdditionalRole additionalrole = iterator.next();
        list.add(additionalrole.getApiValue());
      }
    }
    return list;
  }

  @Override
  public ListenableFuture<Boolean> checkPermission(AccountId accountId, String s) throws SharingException {
    return executor.submit(new AccessRequester(this, accountId, s));
  }

  @Override
  public ListenableFuture<?> updateAcls(AccountId accountId, Set<AclType> acls, boolean flag) {
    return executor.submit(new AclUpdater(this, accountId, acls, flag));
  }

  @Override
  public ListenableFuture<Set<AclType>> loadAcls(ResourceSpec resourceSpec) {
    return executor.submit(new AclLoader(this, resourceSpec));
  }
}
