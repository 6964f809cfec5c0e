package unnamed;

import com.google.android.apps.docs.doclist.view.legacy.DocListView;

import javax.inject.Inject;

/**
 * A class for binding team drive selector's header to its corresponding list view.
 */
public final class TeamDriveHeaderController {

    /**
     * Header adapter for the corresponding list view.
     */
    public final SingleItemListAdapter adapter;

    /**
     * A holder class for the {@link DocListView}; may be null.
     */
    public DocListViewContainer container = null;

    @Inject
    public TeamDriveHeaderController() {
        // Adapter and controller reference each other, so the adapter is created here with this
        // controller.
        adapter = new SingleItemListAdapter(this);
    }

    /**
     * A container class for {@link #container}. Not protected by any types of synchronization.
     */
    public static final class DocListViewContainer {

        public final DocListView listView;

        public DocListViewContainer(DocListView listView) {
            this.listView = listView;
        }

    }
}
