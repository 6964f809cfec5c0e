package com.google.android.apps.viewer.viewer.audio;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import unnamed.AudioNotification;
import unnamed.AudioPlayerViewer;
import unnamed.NotificationStateObserver;

/**
 * Keeps audio playing while the viewer is in the background: it owns the player and its
 * notification, and goes to the foreground while playing (see NotificationStateObserver).
 * Viewers bind to it to reach the player.
 */
public class AudioService extends Service {

  /** What a bound viewer gets: the service itself. */
  public static final class Binder extends android.os.Binder {
    public final AudioService service;

    Binder(AudioService service) {
      this.service = service;
    }
  }

  public AudioNotification notification;
  public AudioPlayerViewer player;
  private Object stateObserver;

  @Override
  public void onCreate() {
    super.onCreate();
    notification = new AudioNotification(this);
    player = new AudioPlayerViewer(this, new MediaPlayer());
    stateObserver = player.stateHolder.addObserver(new NotificationStateObserver(this));
  }

  @Override
  public IBinder onBind(Intent intent) {
    return new Binder(this);
  }

  @Override
  public void onDestroy() {
    if (player != null) {
      player.stateHolder.removeObserver(stateObserver);
      player.releaseResources();
      player = null;
    }
    stopForeground(true);
    super.onDestroy();
  }
}
