package unnamed;

import android.widget.LinearLayout;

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
  /** Loads the bound account's avatar. */
  public final AuthClientHolder authClientHolder;
  /** Shows the banner's popup; its context builds the banner's view. */
  public final PopupController host;
  /** What the banner shows ({@link ViewInflation} options): the avatar and the account name. */
  public final int displayOptions = ViewInflation.SHOW_AVATAR | ViewInflation.SHOW_NAME;

  /** How long the banner stays up, in milliseconds (a guess). */
  private static final long BANNER_MILLIS = 3000;

  @Inject
  public BannerViewHolder(ActivityContext accountSource, SyncAccountTracker accountStore,
      AuthClientHolder authClientHolder, PopupController host) {
    this.accountSource = accountSource;
    this.accountStore = accountStore;
    this.authClientHolder = authClientHolder;
    this.host = host;
  }

  /** Shows the built banner view in the popup, announced by the bound account's name. */
  public final void showBanner(LinearLayout bannerLayout, AnchoredPopupController.PopupToken token) {
    host.showFor(bannerLayout, BANNER_MILLIS, boundAccount.name, token);
  }
}
