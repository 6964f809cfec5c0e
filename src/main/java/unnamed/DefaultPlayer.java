/*
 * Wraps an Android MediaPlayer in a small state machine kept in stateHolder, whose listeners see
 * every change. Playback requested while the player is still loading moves it from CREATED to
 * WAITING. afterLoad2 then turns a finished load into READY or ERROR, and starts playback if play
 * was waiting. play and pause move the state between READY and PLAYING, and they take and give
 * back audio focus through AudioFocusManager. releaseResources ends at RELEASED.
 * MediaPlayerCallback receives the loaded MediaPlayer, attaches its listeners and hands it to the
 * load callback before ReleaseTask is posted to the main thread.
 */
package unnamed;

import com.google.android.apps.viewer.tracker.Category;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.google.android.apps.viewer.tracker.ActionCode;
import com.google.android.apps.viewer.viewer.media.Player;

import java.io.IOException;
import java.util.Arrays;

/**
 * Basic audio/video player facade.
 */
public class DefaultPlayer implements Player {
  /** The player state */
  public final ObservableSupport.BooleanListenerSet<Player.PlayerState> stateHolder = new ObservableSupport.BooleanListenerSet<>(Player.PlayerState.CREATED);

  /** The Android context */
  public final Context context;

  public PlayerFactory playerListener;

  /** The wrapped instance of {@link MediaPlayer} */
  public MediaPlayer mediaPlayer;

  /**
   * Stopwatch log that MediaPlayerCallback marks when the MediaPlayer arrives.
   */
  public final RealtimeStopwatch.CallbackBuilder log = new RealtimeStopwatch.CallbackBuilder();

  /** Set when the player is loading. */
  public boolean loading;

  public float volume;

  /**
   * Holds the audio focus listener and the noisy-audio receiver. play requests focus through it
   * and pause gives focus back.
   */
  private AudioFocusManager volumeHelper;

  /**
   * Proxy whose executor and server socket releaseResources shuts down before it drops the
   * reference.
   */
  public StreamingProxy streamingProxy;

  /**
   * Constructor.
   *
   * @param context the Android context
   */
  public DefaultPlayer(Context context, PlayerFactory playerFactory) {
    this.context = context;
    this.playerListener = playerFactory;
    // One focus manager is created per player and reused by every play and pause call.
    this.volumeHelper = new AudioFocusManager(context, this);
  }

  /**
   *  Verifies that the player is in one of the existing states.
   *
   *  @param message used for logging purposes
   *  @param expectedStates array of valid states
   *  @return returns true if expected state and emits an exception log if in an invalid state
   */
  private boolean checkValidStates(String message, PlayerState... expectedStates) {
    // Returns true at the first expected state that equals the current one. Otherwise it builds
    // the messages and hands an IllegalStateException to the logger.
    ObservableSupport.BooleanListenerSet<Player.PlayerState> holder = stateHolder;
    int length = expectedStates.length;
    boolean valid = false;
    for (int index = 0; index < length; ++index) {
      PlayerState expectedState = expectedStates[index];
      if (holder.value == expectedState) {
        return true;
      }
    }
    if (!valid) {
      // For example, pause() called in READY gives "From pause: Expected [WAITING, PLAYING] was
      // READY".
      String errorMessage =
          String.format("From %s: Expected %s was %s", new Object[]{message, Arrays.toString(expectedStates), stateHolder.value});
      String logMessage = String.format("checkValidStates/%s: %s", new Object[]{message, stateHolder.value});
      ViewerErrorLogger.logAndRethrow("DefaultPlayer", logMessage, new IllegalStateException(errorMessage));
    }
    // Reached only when no state matched and logAndRethrow returned, so callers see false.
    return valid;
  }

  /**
   *  Handles release of the {@link MediaPlayer} resources.
   */
  public void releaseResources() {
    // The streaming proxy is stopped before the player: its executor is interrupted and its socket
    // closed. Socket errors are logged, and the reference is cleared either way.
    if (streamingProxy != null) {
      StreamingProxy streamingProxy = this.streamingProxy;
      try {
        streamingProxy.executor.shutdownNow();
        streamingProxy.serverSocket.close();
      } catch (IOException e) {
        Log.e("StreamingMediaProxy", "Error while closing the socket", e);
      } catch(NullPointerException e) {
        // Ignored.
      }

      this.streamingProxy = null;
    }
    // While loading, the MediaPlayer is not released here, but the state still becomes RELEASED.
    // afterLoad2 sees that state and releases the player once loading ends.
    if ((!this.loading) && (mediaPlayer != null)) {
      try {
        this.mediaPlayer.release();
      } catch (RuntimeException e) {
        ViewerErrorLogger.logAndRethrow("DefaultPlayer", "release", e);
      }
    }
    stateHolder.set(PlayerState.RELEASED);
  }

  /**
   *  Starts playback, or waits for it while loading, and requests audio focus.
   */
  @Override
  public void play() {
    TrackerHelper.tracker.trackEvent(new ViewerTrackerEvent.Builder().setEventCode(ActionCode.ACTION_PLAY_MEDIA.code).setCategory(Category.ACTION).setAction(ActionCode.ACTION_PLAY_MEDIA.label).build());
    // While loading, only CREATED may request playback. WAITING records the request so that
    // afterLoad2 starts the player if the load succeeds.
    if (loading) {
      checkValidStates("play-loading", new PlayerState[]{PlayerState.CREATED});
      stateHolder.set(PlayerState.WAITING);
    } else if (checkValidStates("play", new PlayerState[] { PlayerState.WAITING, PlayerState.READY })) {
      try {
        mediaPlayer.start();
      } catch (RuntimeException e) {
        ViewerErrorLogger.logAndRethrow("DefaultPlayer", "play", e);
        // Returning here skips the audio focus request when the player failed to start.
        return;
      }
      stateHolder.set(PlayerState.PLAYING);
    }
    AudioFocusManager helper = volumeHelper;
    AudioManager audioManager = (AudioManager) helper.context.getSystemService("audio");
    // Stream 3 is the music stream and 1 asks for a full focus gain; a result of 1 means the
    // request was granted. The noisy-audio receiver is registered only in that case.
    if (audioManager.requestAudioFocus(helper.focusListener, 3, 1) == 1) {
      helper.context.registerReceiver(helper.noisyReceiver, helper.noisyFilter);
    } else {
      Log.e("VolumeHelper", "Audio focus was not available");
    }
  }

  @Override
  public void pause() {
    checkValidStates("pause", new PlayerState[] { PlayerState.WAITING, PlayerState.PLAYING });
    // A PLAYING player is paused and goes back to READY. A WAITING one (play was called while
    // loading) drops back to CREATED, so afterLoad2 will only mark it READY and not start it.
    if (stateHolder.value == PlayerState.PLAYING) {
      try {
        mediaPlayer.pause();
      } catch (RuntimeException e) {
        ViewerErrorLogger.logAndRethrow("DefaultPlayer", "pause", e);
        return;
      }
      stateHolder.set(PlayerState.READY);
    } else {
      stateHolder.set(PlayerState.CREATED);
    }
    AudioFocusManager helper = volumeHelper;
    AudioManager audioManager = (AudioManager) helper.context.getSystemService("audio");
    audioManager.abandonAudioFocus(helper.focusListener);
    try {
      // Unregistering throws if play never registered the receiver because focus was refused, so
      // that failure is logged.
      helper.context.unregisterReceiver(helper.noisyReceiver);
    } catch (Exception e) {
      ViewerErrorLogger.logAndRethrow("VolumeHelper", "unregisterReceiver", e);
    }
  }

  @Override
  public final int getDuration() {
    // Stays 0 when the state check reports false, so callers get 0 before the player is prepared.
    int duration = 0;
    try {
      boolean valid = checkValidStates("getDuration", new PlayerState[] { PlayerState.READY, PlayerState.PLAYING });
      if (valid) {
        duration = mediaPlayer.getDuration();
      }
    } catch (RuntimeException e) {
      ViewerErrorLogger.logAndRethrow("DefaultPlayer", "getDuration", e);
    }
    return duration;
  }

  @Override
  public final int getCurrentPosition() {
    // Same pattern as getDuration: 0 outside READY and PLAYING, with getElapsed as the name in the
    // log messages.
    int position = 0;
    try {
      boolean valid = checkValidStates("getElapsed", new PlayerState[] { PlayerState.READY, PlayerState.PLAYING });
      if (valid) {
        position = mediaPlayer.getCurrentPosition();
      }
    } catch (RuntimeException e) {
      ViewerErrorLogger.logAndRethrow("DefaultPlayer", "getElapsed", e);
    }

    return position;
  }

  @Override
  public final Observable<Player.PlayerState> getStateObservable() {
    // Returns the holder itself, so observers see each later set() made by this class.
    return stateHolder;
  }

  @Override
  protected void finalize()
    throws Throwable
  {
    // Logs when the player is collected without having reached RELEASED or ERROR.
    checkValidStates("finalize", new PlayerState[] { PlayerState.RELEASED, PlayerState.ERROR });
    super.finalize();
  }

  /**
   * Runs when loading ends; success tells whether the load worked. loading is cleared first so
   * that play(), called from the WAITING case, takes the start branch instead of the loading
   * branch.
   */
  final void afterLoad2(boolean success) {
    loading = false;
    switch (stateHolder.value) {
      case CREATED:
        {
          Player.PlayerState nextState;
          if (success) {
            nextState = PlayerState.READY;
          } else {
            nextState = PlayerState.ERROR;
          }
          stateHolder.set(nextState);
          break;
        }
      // play was requested during loading. On success the state becomes READY, which play accepts,
      // and playback starts at once.
      case WAITING:
        {
          Player.PlayerState nextState;
          if (success) {
            nextState = PlayerState.READY;
          } else {
            nextState = PlayerState.ERROR;
          }
          stateHolder.set(nextState);
          if (success) {
            play();
          }
          break;
        }
      // releaseResources ran while loading and skipped the MediaPlayer, so it is released here.
      case RELEASED:
        try {
          mediaPlayer.release();
        } catch (RuntimeException e) {
          ViewerErrorLogger.logAndRethrow("DefaultPlayer", "afterLoad-release", e);
        }
        break;
      default:
        String.format("Unexpected afterLoad(%s) in state %s.", success, stateHolder.value);
    }
  }

  @Override
  public String toString() {
    return String.format("%s state:%s ", new Object[]{"DefaultPlayer", stateHolder.value});
  }

  @Override
  public final void setVolume(float volume) {
    try {
      // The same value is applied to the left and the right channel.
      mediaPlayer.setVolume(volume, volume);
    } catch (RuntimeException e) {
      ViewerErrorLogger.logAndRethrow("DefaultPlayer", "setVolume", e);
    }
  }

  @Override
  public final float getVolume() {
    return volume;
  }

  @Override
  public final void seekTo(int position) {
    checkValidStates("seek", new PlayerState[] { PlayerState.READY, PlayerState.PLAYING });
    try {
      // The position is passed to MediaPlayer unchanged, in milliseconds.
      mediaPlayer.seekTo(position);
    } catch (RuntimeException e) {
      ViewerErrorLogger.logAndRethrow("DefaultPlayer", "seekTo", e);
    }
  }

  /**
   * Receives the result of the asynchronous MediaPlayer load for the enclosing player.
   */
  final class MediaPlayerCallback
      extends Futures.SimpleCallback {
    private Uri uri;
    public final MediaViewerBase.LoadCallback loadCallback;
    public final DefaultPlayer player = DefaultPlayer.this;

    public MediaPlayerCallback(MediaViewerBase.LoadCallback loadCallback, Uri uri) {
      this.loadCallback = loadCallback;
      this.uri = uri;
    }

    @Override
    public final void onSuccess(Object mediaPlayerObject) {
      MediaPlayer mediaPlayer = (MediaPlayer) mediaPlayerObject;
      try {
        DefaultPlayer.this.log.mark("MediaPlayer loaded");
        DefaultPlayer outerClass = DefaultPlayer.this;
        // at this point we have successfully loaded the mediaPlayer
        outerClass.mediaPlayer = mediaPlayer;
        mediaPlayer.setWakeMode(outerClass.context, 26);
        // Buffering, completion and error events go to listeners that each hold this player.
        mediaPlayer.setOnBufferingUpdateListener(new BufferingUpdateListener(outerClass));
        mediaPlayer.setOnCompletionListener(new CompletionListener(outerClass));
        mediaPlayer.setOnErrorListener(new ErrorListener(outerClass));
        // The load callback gets the fully configured player before ReleaseTask is posted to the
        // main thread.
        loadCallback.onMediaLoaded(mediaPlayer, this.uri);
        MainThreadUtils.post(new ReleaseTask(this));
      } catch (Exception e) {
        // Any exception during setup is treated as a load failure, so CloseTask is posted instead.
        onFailure(e);
      }
    }

    @Override
    public final void onFailure(Throwable throwable) {
      ViewerErrorLogger.logThrowable("DefaultPlayer", "MediaPlayerCallback", throwable);
      // The close step is posted to the main thread rather than run on the callback's thread.
      MainThreadUtils.post(new CloseTask(this));
    }
  }

}
