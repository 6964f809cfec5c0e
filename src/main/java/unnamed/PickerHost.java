package unnamed;

import android.app.Activity;

import javax.inject.Inject;

/**
 * What the doc list's "new" menu item needs to create a document in the folder shown: the screen,
 * its account, the document creator, the navigation path (whose folder is resolved on the entry
 * task runner) and that runner.
 */
public final class PickerHost {

  public final Activity host;
  public final AccountId accountId;
  public final DocumentCreator creator;
  public final NavigationPathHolder dataSource;
  public final AsyncTaskRunner entryPicker;

  @Inject
  public PickerHost(Activity host, AccountId accountId, DocumentCreator creator,
      NavigationPathHolder dataSource, AsyncTaskRunner entryPicker) {
    this.host = host;
    this.accountId = accountId;
    this.creator = creator;
    this.dataSource = dataSource;
    this.entryPicker = entryPicker;
  }
}
