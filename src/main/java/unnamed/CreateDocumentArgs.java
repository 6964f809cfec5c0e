package unnamed;

import javax.inject.Inject;

/**
 * Holds the host activity and helper handed to document creation.
 */
public final class CreateDocumentArgs {
    public final HostActivity activity;
    public final DocListProvider2 dialogHelper;

    @Inject
    public CreateDocumentArgs(HostActivity activity, DocListProvider2 dialogHelper) {
        this.activity = activity;
        this.dialogHelper = dialogHelper;
    }
}
