/*
 * Completes the link between an audio viewer fragment and the audio service. On connect it marks
 * the connector bound, records the service's notification and player, and points the
 * notification's tap intent back at the fragment's activity. It then hands the shared player to
 * this fragment and attaches the visualiser. If metadata has already loaded, it also fills in and
 * posts the notification. Disconnection clears only the bound flag.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;

import com.google.android.apps.viewer.client.Projector;
import com.google.android.apps.viewer.viewer.audio.AudioService;
import com.google.android.apps.viewer.viewer.audio.AudioVisualiserView;

final class AudioServiceConnection implements ServiceConnection {
  private AudioServiceConnector owner;

  AudioServiceConnection (AudioServiceConnector audioServiceConnector) {
    this.owner = audioServiceConnector;
  }

  @Override
  public final void onServiceConnected(ComponentName name, IBinder service) {
    AudioServiceConnector audioServiceConnector = this.owner;
    audioServiceConnector.bound = true;
    // The binder must be an AudioService.Binder; any other IBinder fails the cast.
    AudioService audioService = ((AudioService.Binder) service).service;
    audioServiceConnector.service = audioService.notification;
    // A detached fragment has no activity, so binding then ends in this exception.
    Activity activity = audioServiceConnector.fragment.getActivity();
    if (activity == null) {
      throw new NullPointerException("Must bind notification to non-null Activity.");
    } else {
      AudioNotification audioServiceNotificationManager =
          audioService.notification;
      audioServiceNotificationManager.activity = (activity);
      // Reuses the activity's own intent, retargeted at its own class, so a tap on the
      // notification returns to the same activity with its original extras.
      audioServiceNotificationManager.intent = activity.getIntent()
          .setClass(activity.getApplicationContext(), activity.getClass());
      audioServiceNotificationManager.intent.setFlags(603979776);
      PendingIntent activity2 = PendingIntent.
          getActivity(activity.getApplicationContext(), 0,
                      audioServiceNotificationManager.intent, 134217728);
      audioServiceNotificationManager.notification.contentIntent = activity2;

      if (audioServiceNotificationManager.activity != null) {
        int index = Projector.
            getIndex(audioServiceNotificationManager.activity.getIntent());
        audioServiceNotificationManager.intent.putExtra("android.intent.extra.INDEX", index);
      }

      AudioPlayerViewer audioPlayerViewer = audioService.player;
      audioServiceConnector.binding = audioPlayerViewer;
      AudioViewerFragment audioViewerFragment = audioServiceConnector.fragment;
      if (audioViewerFragment == null) {
        throw new NullPointerException("Cannot set active AudioViewer to null.");
      } else {
        // Only one viewer controls the shared player; if the previous controller is an
        // AudioViewerFragment, its resetPlayer pauses it and unbinds it before this fragment takes
        // over.
        if (audioPlayerViewer.controls != null) {
          ((MediaViewerBase) audioPlayerViewer.controls).resetPlayer();
        }
        audioPlayerViewer.controls = audioViewerFragment;
        ((MediaViewerBase) audioPlayerViewer.controls).setPlayer(audioPlayerViewer);
        AudioEffects audioEffects = audioPlayerViewer.effects;
        AudioVisualiserView audioVisualiserView = audioViewerFragment.visualiserView;
        if (ViewFlags.VISUALISER_ENABLED) {
          // The listener is replaced only when the view changes, and it requests FFT data only at
          // 10000 millihertz, that is 10 captures a second.
          if (audioEffects.visualiserView != audioVisualiserView) {
            audioEffects.visualiserView = audioVisualiserView;
            audioEffects.visualizer.setDataCaptureListener(
                new VisualizerDataListener(audioVisualiserView),
                10000, false, true);
          }
        }
        // Metadata may finish before or after binding; this branch posts the notification when
        // metadata came first, and MetadataLoadCallback does it when binding came first.
        if (audioServiceConnector.fragment.metadata != null) {
          AudioMetadata metadata = audioServiceConnector.fragment.metadata;
          if (audioServiceConnector.service == null) {
            throw new NullPointerException("AudioViewer must be bound to AudioService before AudioServiceNotificationManager exists.");
          }
          AudioNotification notification = audioServiceConnector.service;
          if (metadata == null) {
            throw new NullPointerException("Audio metadata must exist before notification is set.");
          }
          notification.contentViews.setTextViewText(2131689829, metadata.title);
          notification.contentViews.setTextViewText(2131689830, metadata.artist);
          Bitmap bitmap = metadata.getBitmap();
          if (bitmap == null) {
            notification.contentViews.setImageViewResource(2131689827, R.drawable.ic_notification_icon);
          } else {
            notification.contentViews.setImageViewBitmap(2131689827, bitmap);
          }
          if (notification.activity != null) {
            int index = Projector.getIndex(notification.activity.getIntent());
            notification.intent.putExtra("android.intent.extra.INDEX", index);
          }
          // Id 1 is also used by NotificationStateObserver, so every post replaces the same
          // notification.
          notification.notificationManager.notify(1, notification.notification);
        }
      }
    }
  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {
    // The binding and service references stay set until the fragment unbinds.
    this.owner.bound = false;
  }
}
