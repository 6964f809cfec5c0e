package unnamed;

import javax.inject.Inject;

/**
 * The account banner of the doc list: the account it is bound to (none until bound), where the
 * screen's account is read, and the accounts on the device (the banner offers a switch only when
 * there are several).
 */
public final class BannerViewHolder {

  public final ActivityContext accountSource;
  public final SyncAccountTracker accountStore;
  public AccountId boundAccount;

  @Inject
  public BannerViewHolder(ActivityContext accountSource, SyncAccountTracker accountStore) {
    this.accountSource = accountSource;
    this.accountStore = accountStore;
  }
}
