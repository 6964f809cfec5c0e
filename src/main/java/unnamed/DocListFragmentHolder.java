package unnamed;

import com.google.android.apps.docs.fragment.DocListFragment;

/**
 * Simple container for a {@link DocListFragment}.
 */
public final class DocListFragmentHolder {

    /**
     * Only holds the reference; no null check is made.
     */
    public final DocListFragment fragment;

    public DocListFragmentHolder(DocListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Simple container for a {@link TeamDriveListModeManager}.
     */
    public static final class FragmentPresenterHolder {
        /**
         * Only holds the reference; no null check is made.
         */
        public final TeamDriveListModeManager presenter;

        public FragmentPresenterHolder(TeamDriveListModeManager presenter) {
            this.presenter = presenter;
        }
    }
}
