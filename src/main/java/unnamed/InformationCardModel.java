/*
 * Groups the information card's adapter with a task runner and a contact info provider. Only the
 * task runner is checked, by throwing NullPointerException when it is null. EntryListHolder pairs
 * a list of entries with a title string, both stored as given.
 */
package unnamed;

import java.util.List;

import javax.inject.Singleton;

public final class InformationCardModel {
	public final InformationCardAdapter adapter;
    public final AsyncTaskRunner account;
    public final ContactInfoProvider settings;

    @Singleton
    InformationCardModel(InformationCardAdapter informationCardAdapter,
    		AsyncTaskRunner asyncTaskRunner, ContactInfoProvider settings) {
        adapter = informationCardAdapter;
        if (asyncTaskRunner == null) {
            throw new NullPointerException();
        } else {
            account = asyncTaskRunner;
            this.settings = settings;
            return;
        }
    }

    static final class EntryListHolder {

        public final List<EntryFields> entries;
        public final String title;

        EntryListHolder(List<EntryFields> list, String s) {
            entries = list;
            title = s;
        }
    }
}
