/*
 * Applies a set of ACL changes for one resource in a single Drive batch. All ACLs must share one
 * entry spec, which is resolved to the resource id, and each ACL then queues a delete, patch or
 * insert paired with its result holder. After the batch runs, the manager's error message builder
 * inspects the pairs. Any error it reports becomes a SharingException with its title, message and
 * retry flag.
 */
package unnamed;

import android.accounts.AuthenticatorException;
import android.util.Pair;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveRequest;
import com.google.api.services.drive.model.Permission;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

final class AclUpdater
  implements Callable {

  AclUpdater(AclManager aclmanager, AccountId accountId, Set acls, boolean confirmed) {
    manager = aclmanager;
    account = accountId;
    this.acls = acls;
    this.confirmed = confirmed;
  }

  @Override
  public Object call()
      throws IOException, SharingException, AuthenticatorException, AccountException {

    // An empty ACL set reaches findCommonEntrySpec and fails there with IllegalArgumentException.
    DriveRequestFactory driveClient = manager.driveClientFactory.createDrive(account);
    ArrayList batchEntries = new ArrayList();
    BatchRequest batchRequest = driveClient.drive.batch();
    EntrySpec entrySpec = AclManager.findCommonEntrySpec(acls);
    if (entrySpec == null) {
      throw new SharingException("EntrySpec does not exist");
    }
    ResourceSpec resourceSpec = manager.entrySpecResolver.toResourceSpec(entrySpec);
    if (resourceSpec == null) {
      Object aobj1[] = new Object[1];
      aobj1[0] = entrySpec;
      throw new SharingException("ResourceSpec does not exist");
    }
    String resourceId = resourceSpec.resourceId;
    for (AclType acltype : (Set<AclType>) acls) {
      ResultHolder resultHolder = new ResultHolder<>();
      AclManager aclmanager = manager;
      boolean flag5 = confirmed;
      boolean memberMayAdd;
      // The code deletes instead of updating when a member ACL has a file role, its member role
      // equals the requested combined role, and its flags allow removal.
      boolean isMemberAcl = acltype.teamDriveMemberAcl != null;
      int deleteInstead;
      if (isMemberAcl && acltype.fileRole != null
          && acltype.teamDriveMemberAcl.combinedRole == acltype.combinedRole
          && acltype.teamDriveMemberAcl.permissionFlags.canRemove) {
        deleteInstead = 1;
      } else {
        deleteInstead = 0;
      }
      // NOACCESS always maps to deleting the existing permission, which requires a permission id.
      if (AclType.Role.NOACCESS.equals(acltype.combinedRole.role) || deleteInstead != 0) {
        if (acltype.permissionId == null) {
          throw new NullPointerException(String.valueOf("Need a permission id for deletion"));
        }
        Drive.Permissions.Delete delete = driveClient.deletePermission(resourceId, acltype.permissionId);
        // Member deletions carry a reason value, while other deletions leave it unset.
        if (isMemberAcl) {
          delete.reason = "505";
        }
        delete.queue(batchRequest, resultHolder);
      } else {
        // At this point the role is not NOACCESS and no delete applies, so the permission is
        // either patched in place or inserted.
        Permission permission = new Permission();
        String s2 = acltype.combinedRole.role.getApiValue();
        permission.role = s2;
        String s3 = acltype.emailAddress;
        permission.value = s3;
        AclType.Scope scope = acltype.scope;
        String s4 = scope.getApiValue();
        permission.type = s4;
        List<String> list = AclManager.toRoleNames(acltype.combinedRole.additionalRoles);
        permission.additionalRoles = list;
        permission.withLink = acltype.withLink;
        // Whether the member's capabilities allow adding them with the requested role
        if (acltype.teamDriveMemberAcl != null) {
          PermissionFlags permissionflags = acltype.teamDriveMemberAcl.permissionFlags;
          // The flag is picked by the combined role's ordinal. Any ordinal outside the five listed
          // gives false, as does an ACL without a member ACL.
          switch (acltype.combinedRole.ordinal()) {
            case 0:
              memberMayAdd = permissionflags.canChangeToReader;
              break;
            case 1:
              memberMayAdd = permissionflags.canAddAsOwner;
              break;
            case 2:
              memberMayAdd = permissionflags.canAddAsOrganizer;
              break;
            case 3:
              memberMayAdd = permissionflags.canAddAsWriter;
              break;
            case 4:
              memberMayAdd = permissionflags.canAddAsCommenter;
              break;
            default:
              memberMayAdd = false;
              break;
          }
        } else {
          memberMayAdd = false;
        }
        DriveRequest<Permission> drivePermissionsRequest;
        // An existing permission is patched unless the member's flags allow adding with this role;
        // in that case a new permission is inserted even if an id exists.
        if (acltype.permissionId != null && !memberMayAdd) {
          String s5 = acltype.permissionId;
          Drive.Permissions permissions1 = driveClient.drive.permissions();
          Drive.Permissions.Patch patch = permissions1.patch(resourceId, s5, permission);
          patch.supportsTeamDrives = true;
          Integer integer1;
          // The reason value differs only by whether the ACL has a member ACL.
          if (acltype.teamDriveMemberAcl == null) {
            integer1 = Integer.valueOf(908);
          } else {
            integer1 = Integer.valueOf(505);
          }
          String s7 = String.valueOf(integer1);
          patch.reason = s7;
          patch.syncType = 2;
          patch.openDrive = false;
          patch.mutationPrecondition = false;
          patch.errorRecovery = false;
          // Patching also asks for any expiration on the permission to be removed.
          patch.removeExpiration = true;
          drivePermissionsRequest = patch;
        } else {
          Drive.Permissions.Insert insert = driveClient.insertPermission(resourceId, permission);
          String s6 = aclmanager.languageCode;
          insert.languageCode = s6;
          Integer integer;
          if (acltype.teamDriveMemberAcl == null) {
            integer = Integer.valueOf(908);
          } else {
            integer = Integer.valueOf(505);
          }
          String s8 = String.valueOf(integer);
          insert.reason = s8;
          insert.syncType = 2;
          insert.openDrive = false;
          insert.mutationPrecondition = false;
          insert.errorRecovery = false;
          boolean sendEmails;
          // Inserts allowed by member flags never send notification emails; otherwise the ACL's
          // own choice is used.
          if (memberMayAdd) {
            sendEmails = false;
          } else {
            sendEmails = acltype.sendNotification;
          }
          insert.sendNotificationEmails = sendEmails;
          // The confirmed flag given to the constructor is passed to every insert.
          insert.confirmed = flag5;
          if (acltype.emailMessage != null) {
            String s9 = acltype.emailMessage;
            insert.emailMessage = s9;
          }
          drivePermissionsRequest = insert;
        }
        drivePermissionsRequest.queue(batchRequest, resultHolder);
      }
      // Each ACL is paired with its holder so the error builder can match each result to the
      // change that produced it.
      Pair batchentry = new Pair(acltype, resultHolder);
      batchEntries.add(batchentry);
    }

    batchRequest.execute();

    // A null result means no error was reported, and the call returns null.
    BatchError batchReason = manager.accountManager.buildMessage(entrySpec, batchEntries);
    if (batchReason != null) {
      throw new SharingException("Batch request failed", batchReason.title, batchReason.message, batchReason.retryable);
    }
    return null;
  }

  private AclManager manager;
  private AccountId account;
  private Set acls;
  private boolean confirmed;
}
