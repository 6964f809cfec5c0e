/*
 * Fills the injectable fields of an ACL fixer dialog fragment from the providers captured at
 * construction. The dialogInjector field, declared on BaseDialogFragment, gets the
 * DialogController, and the fragment's controller gets an AclFixerManager.
 */
package unnamed;

import com.google.android.apps.docs.dialogs.BaseDialogFragment;
import com.google.android.apps.docs.discussion.ui.aclfixer.DiscussionAclFixerDialogFragment;

import dagger.MembersInjector;

public final class AclFixerDialogFragmentInjector implements MembersInjector {
  private Provider<DialogController> accountSessionProvider;
  private Provider<FeatureChecker> featureCheckerProvider;
  private Provider<AclFixerManager> aclFixerManagerProvider;

  public AclFixerDialogFragmentInjector(
      Provider<DialogController> accountSessionProvider,
      Provider<FeatureChecker> featureCheckerProvider,
      Provider<AclFixerManager> aclFixerManagerProvider) {
    this.accountSessionProvider = accountSessionProvider;
    this.featureCheckerProvider = featureCheckerProvider;
    this.aclFixerManagerProvider = aclFixerManagerProvider;
  }

  @Override
  public final void injectMembers(Object obj) {
    DiscussionAclFixerDialogFragment discussionAclFixerDialogFragment =
        (DiscussionAclFixerDialogFragment) obj;
    // A null target is rejected with NullPointerException before any provider is queried.
    if (discussionAclFixerDialogFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    Provider sessionProvider = this.accountSessionProvider;
    Provider checkerProvider = this.featureCheckerProvider;
    // Each injection calls get() once per provider, so whether instances are shared depends on how
    // the providers are scoped.
    DialogController accountSession = (DialogController) sessionProvider.get();
    checkerProvider.get();
    ((BaseDialogFragment) discussionAclFixerDialogFragment).dialogInjector = accountSession;
    discussionAclFixerDialogFragment.controller = aclFixerManagerProvider.get();
  }
}
