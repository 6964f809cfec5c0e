/*
 * Sets up the MediaPlayer for the viewer's item when the base class reports it is ready to load:
 * it resets the player, chooses the data source by openable type and prepares synchronously.
 * Release needs no work here.
 */
package unnamed;

import android.media.MediaPlayer;
import android.net.Uri;

import com.google.android.apps.viewer.client.AuthenticatedUri;
import com.google.android.apps.viewer.data.ContentOpenable;
import com.google.android.apps.viewer.data.FileOpenable;
import com.google.android.apps.viewer.data.HttpOpenable;

import java.io.IOException;

final class MediaPlayerPreparer implements MediaViewerBase.LoadCallback {
  private DisplayData source;
  private AudioViewerFragment fragment;

  MediaPlayerPreparer(AudioViewerFragment audioViewerFragment, DisplayData displayData) {
    this.fragment = audioViewerFragment;
    this.source = displayData;
  }

  @Override
  public final void onReleased() {
  }

  @Override
  public final void onMediaLoaded(MediaPlayer mediaPlayer, Uri uri) throws IOException {
    // Reset returns the player to the idle state, so setDataSource is legal even if the player was
    // used before.
    mediaPlayer.reset();
    if ((this.source.openable instanceof HttpOpenable)) {
      AuthenticatedUri authenticatedUri = ((HttpOpenable) this.source.openable).uri;
      // HTTP sources send the headers from the openable's authenticated URI, but the uri argument
      // is what gets played.
      mediaPlayer.setDataSource(this.fragment.getActivity(), uri, authenticatedUri.getHeaders());
    }
    else if ((this.source.openable instanceof ContentOpenable)) {
      mediaPlayer.setDataSource(this.fragment.getActivity(), uri);
    }
    else if ((this.source.openable instanceof FileOpenable)) {
      mediaPlayer.setDataSource(this.fragment.getActivity(), uri);
    }
    else {
      String valueOf = String.valueOf(this.source.openable.getClass().getSimpleName());
      if (valueOf.length() != 0) {
        valueOf = "Bad openable when attempting to set up MediaPlayer: ".concat(valueOf);
      }
      else {
        valueOf = new String("Bad openable when attempting to set up MediaPlayer: ");
      }
      throw new IllegalStateException(valueOf);
    }
    // A RuntimeException from prepare goes through ViewerErrorLogger.logAndRethrow; an IOException
    // passes straight to the caller.
    try {
      mediaPlayer.prepare();
    }
    catch (RuntimeException e) {
      ViewerErrorLogger.logAndRethrow("AudioViewer", "onMediaPlayerAvailable-audio-prepare", e);
    }
  }
}
