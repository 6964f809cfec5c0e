/*
 * Shows one audio item, with album art, title, artist and media controls, while playback runs in a
 * bound audio service. When contents arrive it resolves an authenticated URI and loads metadata
 * from the shared cache or in the background. It starts preparing the player if one is already
 * attached; otherwise setPlayer does that when the player arrives. Binding happens in onStart and
 * on player events. resetPlayer, onDestroy and a resumed onExit each unbind when bound.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.apps.viewer.client.AuthenticatedUri;
import com.google.android.apps.viewer.client.TokenSource;
import com.google.android.apps.viewer.data.ContentOpenable;
import com.google.android.apps.viewer.data.DisplayType;
import com.google.android.apps.viewer.data.FileOpenable;
import com.google.android.apps.viewer.data.HttpOpenable;
import com.google.android.apps.viewer.data.Openable;
import com.google.android.apps.viewer.viewer.audio.AudioVisualiserView;
import com.google.android.apps.viewer.viewer.media.MediaControlsView;
import com.google.android.apps.viewer.viewer.media.Player;

/**
 * Fragment subclass for displaying audio
 */
public final class AudioViewerFragment extends MediaViewerBase
    implements MediaControlsView.AudioPlayerCallback {
  public View controlsView;
  public ImageView albumArt;
  public ImageView albumArtBackground;
  public TextView titleView;
  public TextView artistView;
  public AudioVisualiserView visualiserView;

  /**
   * Set in onContentsAvailable; setPlayer starts a load only once this is non-null.
   */
  private DisplayData source;
  private LoadCallback playerCallback;

  /**
   * Created in onCreateView, so it exists before onStart calls bind.
   */
  public AudioServiceConnector serviceConnector;

  /**
   * Set by onPlayerPaused and onAudioPlayerEvent; the next setPlayer plays the new player and
   * clears it.
   */
  private boolean pendingStart;

  /**
   * Token from addObserver, kept so onDestroy can remove the fullscreen observer.
   */
  private Object subscription;

  private int baseTopMargin;

  /**
   * Set by MetadataLoadCallback and read by onServiceConnected to fill the notification.
   */
  public AudioMetadata metadata;

  /**
   * Until true, neither updateControlsVisibility nor ControlsVisibilityObserver shows the
   * controls.
   */
  public boolean loaded;

  @Override
  public final View createView(LayoutInflater inflater, ViewGroup container) {
    View view = inflater.inflate(R.layout.audio_viewer, container, false);
    this.albumArt = view.findViewById(R.id.audio_image_view);
    this.albumArt.setImageResource(R.drawable.ic_music);
    this.albumArtBackground = view.findViewById(R.id.audio_image_view_background);
    this.titleView = view.findViewById(R.id.audio_title_text_view);
    this.artistView = view.findViewById(R.id.audio_artist_text_view);
    this.controlsView = view.findViewById(R.id.media_controls);
    RelativeLayout.LayoutParams layoutParams =
        (RelativeLayout.LayoutParams) this.controlsView.getLayoutParams();
    // Saved once from the layout so applyInsets adds to a fixed base and repeated calls don't
    // accumulate.
    this.baseTopMargin = layoutParams.topMargin;
    this.visualiserView = view.findViewById(R.id.audio_visualiser);
    return view;
  }

  @Override
  public final void resetPlayer() {
    // Saves the position before the base class detaches the player, then unbinds and drops the
    // connector's player reference.
    this.pauseAndSavePosition();
    super.resetPlayer();
    AudioServiceConnector audioServiceConnector = this.serviceConnector;
    if (audioServiceConnector.bound) {
      audioServiceConnector.fragment.getActivity().unbindService(audioServiceConnector.connection);
      audioServiceConnector.binding = null;
      audioServiceConnector.bound = false;
    }
  }

  @Override
  public final void applyInsets(OverlayInsets insets) {
    // The margin is recomputed from the base each time; with a base of 16 px, a top overlay of 24
    // and an action bar of 56, the controls sit 96 px down.
    super.applyInsets(insets);
    ((RelativeLayout.LayoutParams) this.controlsView.getLayoutParams()).topMargin =
        this.baseTopMargin + (insets.topOverlayPx + insets.actionbarHeightPx);
  }

  @Override
  protected final void onContentsAvailable(DisplayData source, Bundle savedInstanceState) {
    this.source = source;
    this.playerCallback = new MediaPlayerPreparer(this, this.source);

    AuthenticatedUri uri = null;
    String str = "Bad openable when attempting to set up MediaPlayer: ";
    // Only HTTP, content and file openables are supported; HTTP keeps its own authenticated URI,
    // and the others wrap the plain URI with TokenSource.NULL_SOURCE.
    if ((this.source.openable instanceof HttpOpenable)) {
      uri = ((HttpOpenable) this.source.openable).uri;
    } else if ((this.source.openable instanceof ContentOpenable)) {
      uri = new AuthenticatedUri(this.source.uri, TokenSource.NULL_SOURCE);
    } else if ((this.source.openable instanceof FileOpenable)) {
      uri = new AuthenticatedUri(this.source.uri, TokenSource.NULL_SOURCE);
    } else {
      // getSimpleName is empty for anonymous classes, which leads to the else branch with the bare
      // message.
      String valueOf = String.valueOf(this.source.openable.getClass().getSimpleName());
      if (valueOf.length() != 0) {
        valueOf = str.concat(valueOf);
      } else {
        valueOf = new String("Bad openable when attempting to set up MediaPlayer: ");
      }
      throw new IllegalStateException(valueOf);
    }

    Activity context = this.getActivity();
    if (AudioMetadataCache.instance == null) {
      AudioMetadataCache.instance = new AudioMetadataCache(context);
    }
    AudioMetadataCache audioMetadata = AudioMetadataCache.instance;

    // The item's display name becomes the title when the file has no usable title tag.
    String fallbackTitle = this.source.name;
    AuthenticatedUri uri2 = uri;
    ProgressFuture<AudioMetadata> f;
    AudioMetadata cachedMetadata = audioMetadata.getCachedMetadata(uri2);
    // A cache hit is wrapped in a completed future, so both paths end in the same
    // MetadataLoadCallback.
    if (cachedMetadata != null) {
      f = new Futures.ImmediateFuture<>(cachedMetadata);
    } else {
      // Load the metadata in the background
      audioMetadata.eventLogger = new RealtimeStopwatch.CallbackBuilder();
      f = ProgressFutures.submit(new MetadataLoader(audioMetadata, uri2, fallbackTitle));
    }
    f.addCallback(new MetadataLoadCallback(this));

    // If a player was attached before the contents arrived, loading starts here; otherwise
    // setPlayer starts it.
    if (this.player != null) {
      Openable openable = this.source.openable;
      LoadCallback loadCallback = this.playerCallback;
      DefaultPlayer mediaPlayer = this.player;
      // The loading flag prevents a second load while one is in progress; this block mirrors the
      // one in setPlayer.
      if (!mediaPlayer.loading) {
        mediaPlayer.log.mark("Called");
        mediaPlayer.loading = true;
        // The old MediaPlayer is released and the state is reset to CREATED before PlayerLoadTask
        // is submitted with the openable and playerCallback.
        if (mediaPlayer.mediaPlayer != null) {
          mediaPlayer.mediaPlayer.release();
          mediaPlayer.mediaPlayer = null;
        }
        if (mediaPlayer.stateHolder.value != Player.PlayerState.CREATED) {
          mediaPlayer.stateHolder.set(Player.PlayerState.CREATED);
        }
        mediaPlayer.log.mark("Reset");
        ProgressFutures.submit(new PlayerLoadTask(mediaPlayer, openable, loadCallback));
      }
    }
  }

  @Override
  public final void setPlayer(DefaultPlayer mediaPlayer) {
    // Registers this fragment for player events before the base class attaches the player.
    this.mediaControls.setAudioPlayerCallback(this);
    super.setPlayer(mediaPlayer);

    // Covers the case where contents arrived before the player.
    if (this.source != null) {
      Openable openable = this.source.openable;
      LoadCallback loadCallback = this.playerCallback;
      DefaultPlayer defaultPlayer = this.player;
      if (!defaultPlayer.loading) {
        defaultPlayer.log.mark("Called");
        defaultPlayer.loading = true;
        if (defaultPlayer.mediaPlayer != null) {
          defaultPlayer.mediaPlayer.release();
          defaultPlayer.mediaPlayer = null;
        }
        if (defaultPlayer.stateHolder.value != Player.PlayerState.CREATED) {
          defaultPlayer.stateHolder.set(Player.PlayerState.CREATED);
        }
        defaultPlayer.log.mark("Reset");
        ProgressFutures.submit(new PlayerLoadTask(defaultPlayer, openable, loadCallback));
      }
    }

    // A start requested while no player was attached runs here on the new player.
    if (this.pendingStart) {
      mediaPlayer.play();
      this.pendingStart = false;
    }
  }

  @Override
  public final void onPlayerPaused() {
    this.pendingStart = true;
  }

  @Override
  public final void onPlaybackStarted() {
    super.onPlaybackStarted();
    // Leaving fullscreen lets ControlsVisibilityObserver show the controls once metadata has
    // loaded.
    this.fullScreenControl.setFullScreen(false);
  }


  @Override
  public final Observable.Observer<Boolean> createVisibilityObserver() {
    return new ImageFitObserver(this);
  }

  @Override
  protected final String getViewerName() {
    return "AudioViewer";
  }

  @Override
  public final void onStart() {
    super.onStart();
    // bind does nothing when the connector is already bound.
    this.serviceConnector.bind();
  }

  @Override
  public final void onExit() {
    // A fragment that isn't resumed skips the pause, the unbind and the base exit entirely.
    if (this.isResumed()) {
      this.pauseAndSavePosition();
      AudioServiceConnector audioServiceConnector = this.serviceConnector;
      if (audioServiceConnector.bound) {
        audioServiceConnector.fragment.getActivity()
            .unbindService(audioServiceConnector.connection);
        audioServiceConnector.binding = null;
        audioServiceConnector.bound = false;
      }
      super.onExit();
    }
  }

  @Override
  public final DisplayType getDisplayType() {
    return DisplayType.AUDIO;
  }

  @Override
  public final void onAudioPlayerEvent() {
    // onServiceConnected passes the player through setPlayer, where the pending start begins
    // playback.
    this.serviceConnector.bind();
    this.pendingStart = true;
  }

  final void updateControlsVisibility() {
    if (this.fullScreenControl != null) {
      // In fullscreen the controls are left as they are; otherwise they appear once loaded, and
      // the observer added below follows later fullscreen changes.
      if (this.fullScreenControl.getFullScreenState().getValue().booleanValue()) {
      } else if (this.loaded) {
        this.controlsView.setVisibility(View.VISIBLE);
      }
      this.subscription =
          this.fullScreenControl.getFullScreenState()
              .addObserver(new ControlsVisibilityObserver(this));
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The connector must exist before the base class builds the view and before onStart binds.
    this.serviceConnector = new AudioServiceConnector(this);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public final void onDestroy() {
    if (this.subscription != null) {
      this.fullScreenControl.getFullScreenState().removeObserver(this.subscription);
    }
    AudioServiceConnector audioServiceConnector = this.serviceConnector;
    if (audioServiceConnector.bound) {
      audioServiceConnector.fragment.getActivity().unbindService(audioServiceConnector.connection);
      audioServiceConnector.binding = null;
      audioServiceConnector.bound = false;
    }
    // The player is destroyed only after the service binding is released.
    this.destroyPlayer(false);
    super.onDestroy();
  }

  @Override
  public final void setFullScreenControl(FullScreenController fullScreenControl) {
    super.setFullScreenControl(fullScreenControl);
    this.updateControlsVisibility();
  }
}
