// Stand-in for the device's VideoView: the framework's own code plays through the MediaPlayer.
package unnamed;

import android.widget.VideoView;

import org.robolectric.annotation.Implements;

/**
 * Robolectric's VideoView shadow only records the calls made to it, and never makes a player.
 * On a device the view opens a MediaPlayer on its URI once its surface is made; this shadow lets
 * the framework's VideoView code run, with its surface made when it is in a window (as
 * {@link FileCamera.Preview} does for surface views).
 */
@Implements(VideoView.class)
public class HostVideoView extends FileCamera.Preview {
}
