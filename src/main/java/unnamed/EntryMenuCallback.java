/*
 * Connects an asynchronous entry load to menu setup. When EntryAsyncTask finishes, the loaded
 * fields go to DocListMenuController.configureMenu along with the stored menu and target spec. If
 * onEmpty runs instead, null goes in their place.
 */
package unnamed;

import android.view.Menu;

import com.google.android.apps.docs.entry.EntrySpec;

public final class EntryMenuCallback extends EntryAsyncTask {
    private Menu menu;
    private EntrySpec targetSpec;
    private DocListMenuController controller;

    /**
     * entrySpec is the entry the task loads. tdEntrySpec is only passed through to configureMenu.
     */
    public EntryMenuCallback(DocListMenuController controller, EntrySpec entrySpec, Menu menu, EntrySpec tdEntrySpec) {
        super(entrySpec);
        this.controller = controller;
        this.menu = menu;
        this.targetSpec = tdEntrySpec;
    }

    @Override
    protected final void onEntryLoaded(EntryFields entryFields) {
        this.controller.configureMenu(this.menu, this.targetSpec, entryFields);
    }

    @Override
    protected final void onEmpty() {
        this.controller.configureMenu(this.menu, this.targetSpec, null);
    }
}
