/*
 * Click listener that starts a create-document activity for the activity's account and entry,
 * using the intent built by a CreateDocumentActionHandler, and then hides the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.apps.docs.drive.doclist.createdocument.CreateDocumentActivity;

public final class NewDocumentClickListener implements View.OnClickListener {
    private CreateDocumentActivity activity;
    private CreateDocumentActionHandler intentFactory;

    public NewDocumentClickListener(CreateDocumentActivity activity, CreateDocumentActionHandler intentFactory) {
        this.activity = activity;
        this.intentFactory = intentFactory;
    }

    @Override
    public final void onClick(View view) {
        CreateDocumentActivity activity = this.activity;
        Intent intent = this.intentFactory.createIntent(activity, activity.accountId, activity.entrySpec);
        // Request code 0 is passed here; the handler's own getRequestCode is not used.
        activity.startActivityForResult(intent, 0);
        // The activity is hidden but not finished, so it is still there to receive the result of
        // the launched activity.
        activity.setVisible(false);
    }
}
