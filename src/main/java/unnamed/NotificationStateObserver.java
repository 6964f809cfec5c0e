/*
 * Keeps the service's notification in step with the player state. Each change sets the button
 * icon, description and tap action, moves the service into or out of the foreground, and reposts
 * the notification.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.apps.viewer.viewer.audio.AudioService;
import com.google.android.apps.viewer.viewer.media.Player;

/**
 * Observer for updating the notification state depending on which audio is playing.
 */
public final class NotificationStateObserver implements Observable.Observer {
  private AudioService service;

  public NotificationStateObserver(final AudioService audioService) {
    this.service = audioService;
  }

  @Override
  public final void onChanged(Object oldValue, Object playerState) {
    final Player.PlayerState state = (Player.PlayerState) playerState;
    final AudioNotification audioNotification = service.notification;
    Intent intent = new Intent(audioNotification.service, AudioService.class);
    // Cases are Player.PlayerState ordinals.
    switch (state.ordinal()) {
      // These states show a play button that sends PLAY, and stopForeground(false) keeps the
      // notification while leaving the foreground.
      case 0:
      case 1:
      case 2:
        audioNotification.service.stopForeground(false);
        audioNotification.contentViews
            .setImageViewResource(R.id.state, R.drawable.ic_play_arrow_white_48dp);
        audioNotification.contentViews
            .setCharSequence(R.id.state, "setContentDescription",
                audioNotification.service.getString(R.string.audio_play_desc));
        intent.setAction("PLAY");
        break;
      case 3:
        // Only ordinal 3 moves the service into the foreground, with a pause button that sends
        // PAUSE.
        audioNotification.service.startForeground(1, audioNotification.notification);
        audioNotification.contentViews
            .setImageViewResource(R.id.state, R.drawable.ic_pause_white_48dp);
        audioNotification.contentViews
            .setCharSequence(R.id.state, "setContentDescription",
                audioNotification.service.getString(R.string.audio_pause_desc));
        intent.setAction("PAUSE");
        break;
      case 4:
      // The icon stays as it was, and the intent has no action, yet it is still bound to the
      // button below.
      case 5:
        audioNotification.service.stopForeground(false);
        break;
      default:
        break;
    }

    // Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its action
    // each time, so the button carries the latest action.
    PendingIntent pendingIntent = PendingIntent.getService(audioNotification.service, 1,
        intent, PendingIntent.FLAG_UPDATE_CURRENT);

    audioNotification.contentViews.setOnClickPendingIntent(R.id.state, pendingIntent);
    audioNotification.notificationManager.notify(1, audioNotification.notification);
    final String state2 = String.valueOf(state);
    new StringBuilder(state2.length() + 21).append("Notification updated ").append(state2);
  }

  @Override
  public final String toString() {
    return "AudioService#notificationPlayerStateObserver";
  }
}
