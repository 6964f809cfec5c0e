/*
 * Action for the trash row of the sheet. It asks the model's navigator to open the collection view
 * filtered to trashed entries, then reports completion to the model's listener.
 */
package unnamed;

import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;
import com.google.android.apps.docs.doclist.entryfilters.drive.DriveEntriesFilter;

final class NavigateToTrashAction implements Runnable {
    private TrashActionSheetModel model;

    NavigateToTrashAction(TrashActionSheetModel trashActionSheetModel) {
        this.model = trashActionSheetModel;
    }

    @Override
    public final void run() {
        this.model.navigator.onNavigate(NavigationPathElement.Mode.COLLECTION, DriveEntriesFilter.TRASH);
        this.model.listener.onActionComplete();
    }
}
