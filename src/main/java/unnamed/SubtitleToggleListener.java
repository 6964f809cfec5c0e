/*
 * Turns subtitles on or off on the controller's MediaPlayer, then updates accessibility and
 * analytics to match. A non-null selectedTrackIndex is the only record that subtitles are on. If
 * it is set, a click deselects that track and clears the index; otherwise the click selects the
 * first subtitle or timed-text track and stores its index. The local enable ends as the new state
 * and chooses the announcement, the button's content description and the tracked action.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.View;

import com.google.android.apps.viewer.viewer.media.MediaControlsView;

/**
 * Listener which toggles a video's subtitles track.
 */
public final class SubtitleToggleListener implements View.OnClickListener {
    private MediaControlsView view;

    public SubtitleToggleListener(MediaControlsView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View button) {
        // Without a controller the click does nothing at all, not even an announcement.
        if (view.subtitlesController != null) {
            MediaControlsView.SubtitlesController controller = view.subtitlesController;
            boolean enable = false;
            if (controller.mediaPlayer != null) {
                if (controller.selectedTrackIndex != null) {
                    enable = true;
                }
                if (enable) {
                    // Subtitles are enabled - need to disable them by deselecting the corresponding subtitle track.
                    if (controller.selectedTrackIndex == null) {
                        throw new NullPointerException();
                    }
                    try {
                        // The Integer index is unboxed to the int track position that
                        // deselectTrack expects.
                        controller.mediaPlayer.deselectTrack(controller.selectedTrackIndex);
                        controller.selectedTrackIndex = null;
                        enable = false;
                    } catch (RuntimeException e) {
                        // A failed deselect is only logged; enable is still set to false, so the
                        // interface reports subtitles off.
                        Log.e("VideoViewer", "Error deselecting subtitles track", e);
                        enable = false;
                    }
                } else {
                    // Subtitles are disabled - need to turn them on by selecting the first subtitle track we can find.
                    enable = true;
                    MediaPlayer.TrackInfo[] trackInfos = null;
                    try {
                        trackInfos = controller.mediaPlayer.getTrackInfo();
                    } catch (RuntimeException e) {
                        // If logAndRethrow returns, trackInfos stays null and no track is
                        // selected.
                        ViewerErrorLogger.logAndRethrow("VideoViewer", "enableSubtitles-getTrackInfo", e);
                    }
                    if (trackInfos != null) {
                        int subtitleTrack = -1;
                        for (int i = 0; i < trackInfos.length; i++) {
                            // Types 4 and 3 are the platform's subtitle and timed-text track
                            // types; the first match wins, so tracks [video, audio, timed text]
                            // select index 2.
                            if (trackInfos[i].getTrackType() == 4 || trackInfos[i].getTrackType() == 3) {
                                subtitleTrack = i;
                                break;
                            }
                        }
                        if (subtitleTrack != -1) {
                            try {
                                controller.mediaPlayer.selectTrack(subtitleTrack);
                                // The index is stored only after selectTrack returns normally, so
                                // a failed select leaves subtitles recorded as off.
                                controller.selectedTrackIndex = Integer.valueOf(subtitleTrack);
                            } catch (RuntimeException e) {
                                ViewerErrorLogger.logAndRethrow("VideoViewer", "enableSubtitles-selectTrack", e);
                            }
                        }
                    }
                }
            }
            if (enable) {
                Context context = view.getContext();
                AccessibilityHelper.announce(context, button, context.getString(R.string.toggle_subtitles_on));
                // The content description names the action the next click will perform.
                view.subtitlesButton.setContentDescription(view.getContext().getString(R.string.caption_disable));
                TrackerHelper.tracker.trackAction("enableSubtitles");
            } else {
                Context context2 = view.getContext();
                AccessibilityHelper.announce(context2, button, context2.getString(R.string.toggle_subtitles_off));
                view.subtitlesButton.setContentDescription(view.getContext().getString(R.string.caption_enable));
                TrackerHelper.tracker.trackAction("disableSubtitles");
            }
        }
    }
}
