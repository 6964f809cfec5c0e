/*
 * Applies loaded metadata once the metadata future succeeds. It stores the metadata on the
 * fragment, marks the fragment loaded, shows the art and text, and re-checks control visibility.
 * If the fragment is bound and still controls the player, it also refreshes and reposts the
 * notification. AudioServiceConnection does the same when binding completes after loading.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.apps.viewer.client.Projector;

final class MetadataLoadCallback extends Futures.SimpleCallback {
  private AudioViewerFragment fragment;

  MetadataLoadCallback(AudioViewerFragment audioViewerFragment) {
    this.fragment = audioViewerFragment;
  }

  @Override
  public final void onSuccess(Object data) {
    AudioMetadata audioMetadata = (AudioMetadata) data;

    this.fragment.metadata = audioMetadata;

    // Must be set before updateControlsVisibility below, which shows the controls only when loaded
    // is true.
    this.fragment.loaded = true;
    this.fragment.albumArt.setImageBitmap(audioMetadata.getBitmap());
    boolean embeddedPicture = audioMetadata.getBitmap() != null;
    if (embeddedPicture) {
      this.fragment.albumArt.getLayoutParams().width = -1;
      this.fragment.albumArt.getLayoutParams().height = -1;
    }
    else {
      this.fragment.albumArt.getLayoutParams().width = -2;
      this.fragment.albumArt.getLayoutParams().height = -2;
    }
    this.fragment.albumArtBackground.setImageBitmap(audioMetadata.getBitmap());
    // The title view changes only for a non-null title.
    if (audioMetadata.title != null) {
      this.fragment.titleView.setText(audioMetadata.title);
      this.fragment.titleView.setVisibility(View.VISIBLE);
      this.fragment.titleView.setSelected(true);
    }
    // The artist line is always shown, as album then artist, for example "Live - Band".
    this.fragment.artistView.setText(String.format("%s - %s",
        new Object[]{audioMetadata.album, audioMetadata.artist}));
    this.fragment.artistView.setVisibility(View.VISIBLE);
    this.fragment.artistView.setSelected(true);
    this.fragment.updateControlsVisibility();

    // Only a bound fragment has a service notification to update.
    if (this.fragment.serviceConnector.bound) {
      AudioPlayerViewer binding = this.fragment.serviceConnector.binding;
      AudioViewerFragment current = this.fragment;
      if (current == null) {
        throw new NullPointerException("Should not check if a null AudioViewer is active.");
      }
      // Another viewer may have taken the player over in onServiceConnected; only the current
      // controller updates the notification.
      if (binding.controls == current) {
        AudioServiceConnector connector = this.fragment.serviceConnector;
        if (connector.service == null) {
          throw new NullPointerException("AudioViewer must be bound to AudioService before AudioServiceNotificationManager exists.");
        }
        AudioNotification notification = connector.service;
        if (audioMetadata == null) {
          throw new NullPointerException("Audio metadata must exist before notification is set.");
        }
        notification.contentViews.setTextViewText(2131689829, audioMetadata.title);
        notification.contentViews.setTextViewText(2131689830, audioMetadata.artist);
        Bitmap bitmap = audioMetadata.getBitmap();
        if (bitmap == null) {
          notification.contentViews.setImageViewResource(2131689827, R.drawable.ic_notification_icon);
        } else {
          notification.contentViews.setImageViewBitmap(2131689827, bitmap);
        }
        if (notification.activity != null) {
          int index = Projector.getIndex(notification.activity.getIntent());
          notification.intent.putExtra("android.intent.extra.INDEX", index);
        }
        // Id 1 matches the service's notification, so this replaces it instead of adding another.
        notification.notificationManager.notify(1, notification.notification);
      }
    }
  }

  @Override
  public final String toString() {
    return "AudioViewer#loadMetaData Callback";
  }
}
