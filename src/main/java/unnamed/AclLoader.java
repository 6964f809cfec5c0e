/*
 * Loads the sharing entries of one resource as a set of AclType values. It resolves the entry
 * spec, then sends the first permissions page and the file's domain fields together in one batch.
 * It pages through any remaining permissions with AclManager.fetchAllPermissions and converts each
 * Permission with an AclType.Builder, and every built entry shares the same domain details. It
 * runs on the AclManager executor, and failures of authentication, I/O or the account become a
 * SharingException.
 */
package unnamed;

import android.accounts.AuthenticatorException;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.acl.DasherInfo;
import com.google.android.apps.docs.acl.TeamDriveMemberAcl;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.Permission;
import com.google.api.services.drive.model.PermissionList;

import java.io.IOException;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

final class AclLoader implements Callable {

    /**
     * The manager supplies the Drive clients and the entry resolver; the spec names the account
     * and resource to load.
     */
    AclLoader(AclManager aclmanager, ResourceSpec resourcespec) {
        manager = aclmanager;
        resourceSpec = resourcespec;
    }

    private Set<AclType> loadAcl() throws SharingException {
        Set<AclType> hashset = new HashSet<>();
        Throwable cause;
        try {
            EntrySpec entryspec = manager.entrySpecResolver.toEntrySpec(resourceSpec);
            // A spec that cannot be mapped to an entry fails before any network request is made.
            if (entryspec == null) {
                Object aobj1[] = new Object[1];
                aobj1[0] = resourceSpec;
                throw new SharingException("EntrySpec does not exist");
            }
            BatchRequest batchrequest = manager.driveClientFactory.createDrive(resourceSpec.accountId).drive.batch();
            ResultHolder permissionsHolder = new ResultHolder<>();
            ResultHolder fileHolder = new ResultHolder<>();
            DriveRequestFactory driveClient = manager.driveClientFactory.createDrive(resourceSpec.accountId);
            // Permissions and file metadata are fetched in a single batch
            AclManager.createPermissionsListRequest(driveClient, resourceSpec.resourceId)
                    .queue(batchrequest, permissionsHolder);
            // Only owners, primaryDomainName and organizationDisplayName are requested, and the
            // code below reads just the last two.
            Drive.Files.Get get = driveClient.getFile(resourceSpec.resourceId);
            get.reason = "304";
            get.syncType = 2;
            get.openDrive = false;
            get.mutationPrecondition = false;
            get.errorRecovery = false;
            ((Drive.Files.Get) get.setFields("owners,primaryDomainName,organizationDisplayName"))
                    .queue(batchrequest, fileHolder);
            batchrequest.execute();
            PermissionList permissionList = (PermissionList) permissionsHolder.result;
            // A missing first page yields an empty set rather than an exception.
            if (permissionList == null) {
                Object aobj2[] = new Object[1];
                aobj2[0] = resourceSpec;
                return hashset;
            }
            File file = (File) fileHolder.result;
            DasherInfo dasherInfo;
            // Missing file metadata is treated as a file outside any domain, so entries still get
            // a DasherInfo, just with no domain names set.
            if (file == null) {
                dasherInfo = new DasherInfo(false);
            } else {
                String domainName = file.primaryDomainName;
                boolean flag;
                // A non-empty primary domain marks the file as belonging to a domain. For example,
                // a domain with no display name uses the domain itself as the organization name.
                if (!Strings.isNullOrEmpty(domainName))
                    flag = true;
                else
                    flag = false;
                dasherInfo = new DasherInfo(flag);
                if (flag) {
                    String organizationName;
                    if (file.organizationDisplayName == null) {
                        organizationName = domainName;
                    } else {
                        organizationName = file.organizationDisplayName;
                    }
                    dasherInfo.domainName = domainName;
                    dasherInfo.organizationName = organizationName;
                }
            }
            // fetchAllPermissions follows nextPageToken to the last page, so this loop may issue
            // further list requests outside the batch.
            for (Permission permission : AclManager.fetchAllPermissions(permissionList, driveClient, resourceSpec)) {
                // Fields that are null on the Permission stay at the builder's defaults; only
                // non-null values are copied.
                AclType.Builder builder = new AclType.Builder();
                builder.permissionId = permission.id;
                builder.dasherInfo = dasherInfo;
                builder.entrySpec = entryspec;
                if (permission.role != null) {
                    builder.role = AclType.Role.fromString(permission.role);
                }
                if (permission.type != null) {
                    builder.scope = AclType.Scope.fromString(permission.type);
                }
                if (permission.emailAddress != null) {
                    builder.emailAddress = permission.emailAddress;
                }
                if (permission.withLink != null) {
                    builder.withLink = permission.withLink;
                }
                if (permission.expirationDate != null) {
                    builder.expiration = new AclType.Expiration(permission.expirationDate.value);
                }
                if (permission.additionalRoles != null) {
                    for (String roleName : permission.additionalRoles) {
                        AclType.AdditionalRole additionalrole = AclType.AdditionalRole.fromString(roleName);
                        builder.additionalRoles.add(additionalrole);
                    }
                }
                if (permission.teamDrivePermissionDetails != null) {
                    // Each detail is reduced to a combined role. A MEMBER detail sets the member
                    // ACL with flags taken from the permission's capabilities, and a FILE detail
                    // sets the file role. If several details share a type, the last one wins.
                    for (Permission.TeamDrivePermissionDetails details : permission.teamDrivePermissionDetails) {
                        TeamDriveMemberAcl.TeamDriveMemberType memberType =
                                TeamDriveMemberAcl.TeamDriveMemberType.fromString(details.teamDrivePermissionType);
                        AclType.Role role = AclType.Role.fromString(details.role);
                        Set<AclType.AdditionalRole> additionalRoles = EnumSet.noneOf(AclType.AdditionalRole.class);
                        if (details.additionalRoles != null) {
                            for (String roleName : details.additionalRoles) {
                                additionalRoles.add(AclType.AdditionalRole.fromString(roleName));
                            }
                        }
                        AclType.CombinedRole combinedRole = AclType.CombinedRole.fromRoles(role, additionalRoles);
                        if (TeamDriveMemberAcl.TeamDriveMemberType.MEMBER.equals(memberType)) {
                            builder.teamDriveMemberAcl = new TeamDriveMemberAcl(combinedRole,
                                    new PermissionFlags.PermissionFlagsBuilder(permission.capabilities).build());
                        }
                        if (TeamDriveMemberAcl.TeamDriveMemberType.FILE.equals(memberType)) {
                            builder.fileRole = combinedRole;
                        }
                    }
                }
                // Entries go into a HashSet, so entries equal by AclType equality collapse into
                // one.
                hashset.add(builder.build());
            }
            return hashset;
        } catch (AuthenticatorException authenticatorexception) {
            cause = authenticatorexception;
        } catch (IOException | AccountException exception) {
            cause = exception;
        }
        // Authentication, I/O and account failures are wrapped here with their original cause.
        Object aobj3[] = new Object[1];
        aobj3[0] = resourceSpec;
        throw new SharingException("Unable to load acl", cause);
    }

    @Override
    public Object call() throws SharingException {
        return loadAcl();
    }

    private AclManager manager;
    private ResourceSpec resourceSpec;
}
