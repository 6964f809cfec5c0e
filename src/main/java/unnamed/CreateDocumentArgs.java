/*
 * Holds the host activity and a FragmentTransactionSafeWatcher in two final fields, and is built
 * through its @Inject constructor.
 */
package unnamed;

import javax.inject.Inject;

public final class CreateDocumentArgs {
    public final HostActivity activity;
    public final FragmentTransactionSafeWatcher dialogHelper;

    @Inject
    public CreateDocumentArgs(HostActivity activity, FragmentTransactionSafeWatcher dialogHelper) {
        this.activity = activity;
        this.dialogHelper = dialogHelper;
    }
}
