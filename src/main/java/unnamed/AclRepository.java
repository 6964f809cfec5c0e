/*
 * Loads and saves access-control models for a resource through the sharing service. Both
 * operations first check the active network and return an already failed future holding
 * ContentException when offline. Loading maps the service's result into a model with a function
 * that keeps this repository and the resource. Saving sends the changed entries, then refreshes
 * using the entries that keep access.
 */
package unnamed;

import android.net.NetworkInfo;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.entry.ResourceSpec;
import com.google.android.libraries.docs.device.Connectivity;
import unnamed.MoreExecutors;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public final class AclRepository {
    public final ContactInfoProvider accountProvider;
    private SharingService aclLoader;
    private Connectivity connectivity;
    public final EntryExecutor executor;

    @Inject
    public AclRepository(SharingService aclLoader, ContactInfoProvider accountProvider, Connectivity connectivity, EntryExecutor executor) {
        this.aclLoader = aclLoader;
        this.accountProvider = accountProvider;
        this.connectivity = connectivity;
        this.executor = executor;
    }

    public final ListenableFuture<AclModel> loadModel(ResourceSpec resourceSpec) {
        boolean isConnected;
        // getActiveNetworkInfo may return null when no network is active, which counts as offline.
        NetworkInfo activeNetworkInfo = this.connectivity.connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            isConnected = false;
        } else {
            isConnected = true;
        }
        if (!isConnected) {
            return Futures.immediateFailedFuture(new ContentException());
        }
        return Futures.transform(this.aclLoader.loadAcls(resourceSpec), new AclSetToWorkflowFunction(this, resourceSpec), MoreExecutors.DirectExecutor.INSTANCE);
    }

    public final ListenableFuture<AclModel> saveChanges(AclModel aclModel) {
        boolean isConnected;
        NetworkInfo activeNetworkInfo = this.connectivity.connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            isConnected = false;
        } else {
            isConnected = true;
        }
        if (!isConnected) {
            return Futures.immediateFailedFuture(new ContentException());
        }
        if (!aclModel.isLoaded()) {
            // An unloaded model has nothing to save, so the result completes at once with null.
            return Futures.immediateFuture(null);
        }
        List members = aclModel.getMembers();
        Set remainingAcls = new HashSet();
        Set changedAcls = new HashSet();
        Iterator it = members.iterator();
        while (it.hasNext()) {
            AclMember aclMember = (AclMember) it.next();
            // Members set to no access are left out of the remaining set, but they are still sent
            // as changed when their role changed.
            if (!aclMember.permission.aclType.combinedRole.equals(AclType.CombinedRole.NOACCESS)) {
                remainingAcls.add(aclMember.permission.aclType);
            }
            if (aclMember.permission.roleChanged) {
                changedAcls.add(aclMember.permission.aclType);
            }
        }
        // All raw entries from getAclTypes join both sets, and the sets drop duplicates by AclType
        // equality.
        changedAcls.addAll(aclModel.getAclTypes());
        remainingAcls.addAll(aclModel.getAclTypes());
        ResourceSpec resourceSpec = aclModel.getResourceSpec();
        // The direct executor runs the refresh function on whichever thread completes the update.
        return Futures.transform(this.aclLoader.updateAcls(resourceSpec.accountId, changedAcls, aclModel.isTeamDrive()), new AclRefreshFunction(this, resourceSpec, remainingAcls), MoreExecutors.DirectExecutor.INSTANCE);
    }
}
