/*
 * Injection entry points for the document-creation screens, with one inject method each for the
 * create-document activity, the create sheet fragment and the floating action button fragment.
 */
package unnamed;

import com.google.android.apps.docs.drive.doclist.createdocument.CreateDocumentActivity;
import com.google.android.apps.docs.drive.doclist.createdocument.CreateSheetFragment;
import com.google.android.apps.docs.drive.doclist.createdocument.FabFragment;

public interface DocumentCreationInjector {
    void inject(CreateDocumentActivity createDocumentActivity);

    void inject(CreateSheetFragment createSheetFragment);

    void inject(FabFragment fabFragment);
}
