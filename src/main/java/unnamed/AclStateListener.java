/*
 * Keeps an AclFixerManager's view of document access current from sharing workflow updates. Each
 * change stores the global option and rebuilds the set of lowercased emails whose combined role
 * maps to commenter or writer; errors are ignored.
 */
package unnamed;

import com.google.android.apps.docs.sharing.option.SharingVisitorOption;

import java.util.HashSet;

final class AclStateListener implements SharingWorkflowRegistry.SharingWorkflowObserver {
  private AclFixerManager manager;

  /*package*/ AclStateListener(AclFixerManager aclFixerManager) {
    this.manager = aclFixerManager;
  }

  @Override
  public final void onError(String str) {
  }

  @Override
  public final void onWorkflowChanged(AclModel aclModel) {
    AclFixerManager aclFixerManager = this.manager;
    aclFixerManager.globalOption = aclModel.getGlobalOption();
    // A fresh set replaces the old one, so members who lost access drop out.
    HashSet<String> hashSet = new HashSet<>();
    for (AclMember next : aclModel.getMembers()) {
      SharingVisitorOption option = SharingVisitorOption.fromRole(next.permission.aclType.combinedRole, null);
      if (option == SharingVisitorOption.COMMENTER || option == SharingVisitorOption.WRITER) {
        for (String email : next.principal.emails) {
          hashSet.add(email.toLowerCase());
        }
      }
    }
    aclFixerManager.allowedEmails = hashSet;
  }
}
