package unnamed;

import android.util.Base64;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Reads the notifications a push message ("heavy tickle") carries: the Base64 of a message
 * ({@link HeavyTickleMessage}) that names the recipient account (title) and holds its notifications
 * (items), each read as the notification server's feed items are.
 */
public final class NotificationParser {

  private static final String TAG = "NotificationParser";

  @Inject
  public NotificationParser() {
  }

  /** The notification items of the tickle; null when it can't be read or names no account. */
  public final List<NotificationViewDelegate.NotificationItem> parse(String heavyTickle) {
    HeavyTickleMessage message;
    try {
      byte[] bytes = Base64.decode(heavyTickle, Base64.DEFAULT);
      message = Message2.mergeFrom(new HeavyTickleMessage(), bytes, 0, bytes.length);
    } catch (RuntimeException e) {
      if (Log.ERROR >= LogConfig.level) {
        Log.e(TAG, "Failed to parse the pushed notification.", e);
      }
      return null;
    }
    if (message.title == null) {
      if (Log.ERROR >= LogConfig.level) {
        Log.e(TAG, "The pushed notification names no account.");
      }
      return null;
    }
    return new ArrayList<>(
        GunsDatamixerServiceImpl.convertItems(new AccountId(message.title), message.items));
  }
}
