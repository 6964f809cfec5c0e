package unnamed;

import com.google.android.apps.docs.app.model.navigation.AccountCriterion;
import com.google.android.apps.docs.app.model.navigation.Criterion;
import com.google.android.apps.docs.app.model.navigation.CriterionSet;
import com.google.android.apps.docs.app.model.navigation.CriterionSetImpl;
import com.google.android.apps.docs.app.model.navigation.NavigationPathElement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One load of the team drive list: the cursor of the account's team drives, numbered for the
 * debug log, and the request to fetch more of them from the server.
 */
public final class TeamDriveNavigationItem implements SyncMoreRequest {
  private static final AtomicInteger lastInstanceId = new AtomicInteger();

  /** Numbers the loads in the order they were made. */
  public final int instanceId = lastInstanceId.incrementAndGet();
  public final TeamDriveRequest owner;
  private final AccountRef account;
  private final NavigationPathElement pathElement;
  private final DocListFeedTaskFactory feedTaskFactory;
  private CachingSyncMore syncMore;

  public TeamDriveNavigationItem(TeamDriveRequest owner, CriterionFactory criterionFactory,
      DocListFeedTaskFactory feedTaskFactory) {
    if (owner == null) {
      throw new NullPointerException();
    }
    this.owner = owner;
    this.account = owner.getAuth();
    this.feedTaskFactory = feedTaskFactory;
    // The team drive list is the account's list shown in TEAM_DRIVE_ROOTS mode.
    List<Criterion> criteria = new ArrayList<>();
    criteria.add(new AccountCriterion(account.accountId));
    this.pathElement = new NavigationPathElement(new CriterionSetImpl(criteria),
        NavigationPathElement.Mode.TEAM_DRIVE_ROOTS);
  }

  @Override
  public final AccountId getAccount() {
    return account.accountId;
  }

  @Override
  public final NavigationPathElement getPathElement() {
    return pathElement;
  }

  /** The team drive list is not a folder. */
  @Override
  public final boolean isFolderSyncable() {
    return false;
  }

  /** Made on first use and kept, so every caller shares one fetch. */
  @Override
  public final CachingSyncMore getSyncMore() {
    if (syncMore == null) {
      syncMore = new CachingSyncMore(feedTaskFactory, account, pathElement.criterionSet);
    }
    return syncMore;
  }
}
