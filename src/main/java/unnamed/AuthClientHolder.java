/*
 * Builds a Google API client with the accounts API, configured with a fixed client application ID,
 * and registers a ConnectionListener with the lifecycle host so connection events can reach this
 * holder. The nested banner class redraws the account banner by inflating a layout and handing it,
 * with the popup token, to the banner view holder. When avatar loading fails or there is no
 * client, the layout is inflated with a null bitmap. When an avatar arrives, it is inflated with
 * that bitmap. Either way the banner is redrawn only when the account store reports more than one
 * account.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.Locale;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;

public final class AuthClientHolder {
  public final GoogleApiClient client;
  public ExecutorService executor;

  @Inject
  public AuthClientHolder(Context context, LifecycleHost host) {
    GoogleApiClient.Builder clientBuilder = new GoogleApiClient.Builder(context);
    AccountsApi.Options.Builder optionsBuilder = new AccountsApi.Options.Builder();
    optionsBuilder.clientApplicationId = 152;
    if (optionsBuilder.clientApplicationId < 0) {
      throw new IllegalArgumentException("Must provide valid client application ID!");
    }
    client = clientBuilder
        .addApi(AccountsApi.API, new AccountsApi.Options(optionsBuilder))
        .build();
    // The client field is assigned before this, so the listener, which is given this holder, sees
    // a built client.
    host.addListener(new ConnectionListener(this));
  }

  public static final class AccountInfoBanner {
    public final String accountName;
    public final LayoutInflater inflater;
    public final AnchoredPopupController.PopupToken callback;
    public final BannerViewHolder bannerView;

    public AccountInfoBanner(BannerViewHolder view, String acctName, LayoutInflater inflater,
        AnchoredPopupController.PopupToken callback) {
      this.bannerView = view;
      this.accountName = acctName;
      this.inflater = inflater;
      this.callback = callback;
    }

    /**
     * Failure path: logs at error level when LogConfig.level permits, then redraws with a null
     * bitmap, matching showWithoutClient.
     */
    public void loadAvatar() {
      // 6 is Log.ERROR
      if (6 >= LogConfig.level) {
        Log.e("AccountInfoBanner", String.format(
            Locale.US, "Failed to load avatar. Reverting to default."));
      }
      // Rebuild the banner only when there is more than one account to show
      if (bannerView.accountStore.getAccounts().length > 1) {
        bannerView.showBanner(
            (LinearLayout) ViewInflation.inflate(bannerView.host.context, null,
                bannerView.boundAccount, bannerView.displayOptions, 2130968608, inflater, true),
            callback);
      }
    }

    /** Shows the banner with the loaded avatar (only when there is more than one account). */
    public void showAvatar(Bitmap avatar) {
      if (bannerView.accountStore.getAccounts().length > 1) {
        bannerView.showBanner(
            (LinearLayout) ViewInflation.inflate(bannerView.host.context, avatar,
                bannerView.boundAccount, bannerView.displayOptions, 2130968608, inflater, true),
            callback);
      }
    }

    /** With no accounts client to load the avatar, shows the banner with the default avatar. */
    public void showWithoutClient() {
      // Passing null makes the inflation use no bitmap, the same result as the failure path in
      // loadAvatar.
      showAvatar(null);
    }
  }
}
