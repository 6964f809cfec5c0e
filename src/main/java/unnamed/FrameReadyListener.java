/*
 * Observer that, on any change, makes sure the film strip holds a frame for the discussion view's
 * current page and then adds the comment anchors; both change values are ignored. A missing frame
 * is built on demand: a FrameLayout sized by the tab width is appended to the film view, wrapped
 * in a FilmFrame showing the unknown-type icon, stored in frames, and an iconLoaded tracking event
 * is sent. The frame's state listener is cleared before anchors are added, whether the frame was
 * found or built.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.apps.viewer.data.FileType;
import com.google.android.apps.viewer.film.FilmView;
import com.google.android.apps.viewer.tracker.Category;

public final class FrameReadyListener implements Observable.Observer {
  private DiscussionController.DiscussionsLoadedHandler callbacks;


  public FrameReadyListener(DiscussionController.DiscussionsLoadedHandler handler) {
    this.callbacks = handler;
  }

  @Override
  public final void onChanged(Object obj, Object obj2) {
    FilmStrip filmStrip = this.callbacks.discussionView.viewerPager;
    int pageIndex = this.callbacks.discussionView.pageIndex;
    FilmFrame filmFrame = filmStrip.frames.get(pageIndex);
    if (filmFrame == null) {
      FilmView filmView = filmStrip.filmView;
      FrameLayout frameLayout = new FrameLayout(filmView.getContext());
      // Frame ids are the page index plus 100, so page 3 gets id 103.
      frameLayout.setId(pageIndex + 100);
      if (ViewerFeatureFlags.flagJ) {
        // The background color is set only when ViewerFeatureFlags.flagJ is on.
        frameLayout.setBackgroundColor(-65281);
      }
      // Width comes from tabWidth for this page, height is -1 (MATCH_PARENT), and margins are 2px
      // left and right.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(filmView.tabWidth(pageIndex), -1);
      layoutParams.setMargins(2, 0, 2, 0);
      ((LinearLayout) filmView).addView(frameLayout, layoutParams);
      FilmFrame filmFrame2 = new FilmFrame(frameLayout, pageIndex, filmStrip.viewerManager, filmStrip.previewFactory);
      filmFrame2.showIcon(filmStrip.iconFactory.createIconView(FileType.UNKNOWN));
      filmStrip.frames.put(pageIndex, filmFrame2);
      String.format("Built frame #%d", Integer.valueOf(pageIndex));
      ViewerTrackerEvent.Builder builder = new ViewerTrackerEvent.Builder();
      // This code is replaced before build, so the sent event carries the second code below.
      Integer eventCode = 59000;
      if (eventCode == null) {
        throw new NullPointerException("Null eventCode");
      }
      builder.eventCode = eventCode;
      builder.category = Category.EVENT;
      builder.action = "iconLoaded";
      builder.label = "";
      Integer loadedEventCode = 59001;
      if (loadedEventCode == null) {
        throw new NullPointerException("Null eventCode");
      }
      builder.eventCode = loadedEventCode;
      TrackerHelper.tracker.trackEvent(builder.build());
      filmFrame = filmFrame2;
    }
    filmFrame.stateListener = null;
    // Runs on every change, whether or not a frame had to be built.
    this.callbacks.discussionView.addCommentAnchors();
  }
}
