/*
 * Looks up the entry that a navigation path points to for an account. run() turns the path into an
 * entry spec through DocListActivity, loads that entry from the repository it receives, and
 * returns it for a subclass's onResult.
 */
package unnamed;

import com.google.android.apps.docs.app.DocListActivity;
import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;

import java.util.List;

/**
 * Resolves the entry at the end of a navigation path in the background.
 */
public abstract class DocListCallback extends AsyncCallback {
  private List<NavigationPathElement> navigationPath;
  private AccountId account;

  DocListCallback(List<NavigationPathElement> navigationPath, AccountId account) {
    super((byte) 0);
    this.navigationPath = navigationPath;
    this.account = account;
  }

  @Override
  public final Object run(Object result) {
    // The argument is the entry repository passed in by the task runner. The same store is used
    // both to resolve the spec and to load the entry.
    EntryRepository entrySpecStore = (EntryRepository) result;
    return entrySpecStore.getEntryNew(DocListActivity.resolveEntrySpec(entrySpecStore, navigationPath,
        account));
  }
}
