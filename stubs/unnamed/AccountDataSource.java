// Stand-in for Play services' people avatar manager: where the account switcher gets account pictures from (the people client).
package unnamed;

import android.content.Context;

/** Loads the avatars of accounts through a people client; it keeps the client and context it is given. */
public class AccountDataSource {
  public final Context context;
  public final GoogleApiClient client;

  public AccountDataSource(Context context, GoogleApiClient client) {
    this.context = context;
    this.client = client;
  }
}
