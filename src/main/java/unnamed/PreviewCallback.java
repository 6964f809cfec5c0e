/*
 * Handles the outcome of building the preview view for one film frame. On success the view is
 * added under the PREVIEW stage unless the frame already has one, any waiting bitmap result is
 * completed, and a timing entry is appended to the frame's stopwatch log. A visible preview also
 * marks the frame's page tile LOADED and sends a tracking event; a hidden one is only logged as
 * late. Failure logs the error with its timing, marks the tile ERROR and sends the same tracking
 * event.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.google.android.apps.viewer.data.DisplayStage;
import com.google.android.apps.viewer.data.DisplayState;
import com.google.android.apps.viewer.data.DisplayType;
import com.google.android.apps.viewer.data.Openable;
import com.google.android.apps.viewer.tracker.Category;

final class PreviewCallback extends FutureSupport.SimpleCallback
  {
    PreviewCallback ( FilmFrame ff, Openable o, DisplayType dt ) 
      { 
        super();
        this.filmFrame2 = ff; 
        this.openable = o;
        this.displayType = dt;
      }

    private FilmFrame filmFrame2;
    private Openable openable;
    private DisplayType displayType;

    @Override
    public final void onSuccess(Object previewView)
      {
        View view = (View)previewView;
        // A second preview for a frame that already shows one is discarded with a warning, leaving
        // the first in place.
        if (this.filmFrame2.isShowing(DisplayStage.PREVIEW)) {
          String tagPrefix = "FilmFrame";
          int frameId = filmFrame2.frameId;
          String tag = new StringBuilder(22).append(tagPrefix).append("-#").append(frameId).toString();
          Log.w(tag, String.format("Already have a preview, discarding this one (%s), %s", new Object[] { this.openable.toString(), this.filmFrame2.views.get(DisplayStage.PREVIEW).getVisibility() }));
        } else
          {
            this.filmFrame2.addView(DisplayStage.PREVIEW, view);
            // The pending bitmap result is completed from the frame after the new view has been
            // added.
            if (this.filmFrame2.bitmapResult != null) {
              this.filmFrame2.bitmapResult.set(this.filmFrame2.getPreviewBitmap());
            }
            // Only a visible preview is recorded as loaded in page state and tracking; an
            // invisible one only gets a "Late Preview" timing entry.
            if (view.getVisibility() == View.VISIBLE) {
              RealtimeStopwatch.CallbackBuilder trace = filmFrame2.timer;
              // Each timing entry is the label followed by the milliseconds elapsed since the
              // frame's stopwatch started.
              StringBuffer buffer = trace.log.append("Preview").append(":");
              buffer.append(SystemClock.elapsedRealtime() - trace.timer.startTime).append("; ");
              
              int pageIndex = filmFrame2.frameId;
              DisplayType displayType2 = this.displayType;
              Integer viewerTypeCode = DisplayTypeEventMap.codes.get(displayType2);
              
              // The frame id keys the page-tile entry, which is created on first use and then
              // overwritten with viewer type, stage and state.
              if (PageStateRegistry.current != null)
                {
                  PageState pageState = PageStateRegistry.current;
                  DisplayInfo.DisplayInfoBuilder displayInfo = pageState.pageTiles.get(pageIndex);
                  if (displayInfo == null)
                    {
                      displayInfo = new DisplayInfo.DisplayInfoBuilder((byte) 0);
                      pageState.pageTiles.put(pageIndex, displayInfo);
                    }
                  displayInfo.viewerType = viewerTypeCode;
                  displayInfo.displayStage = DisplayStage.PREVIEW.code;
                  displayInfo.state = DisplayState.LOADED.code;
                }
              // The tracker's page count is set to the frame id before the event is built.
              TrackerHelper.AbstractTracker tracker = TrackerHelper.tracker.setPageCount(Integer.valueOf(this.filmFrame2.frameId));
              ViewerTrackerEvent.Builder eventBuilder = new ViewerTrackerEvent.Builder((byte) 0);
              Integer initialEventCode = 59000;
              if (initialEventCode == null) {
                throw new NullPointerException("Null eventCode");
              }
              eventBuilder.eventCode = initialEventCode;
              eventBuilder.category = Category.EVENT;
              eventBuilder.action = "previewLoaded";
              final String emptyLabel = "";
              eventBuilder.label = emptyLabel;
              Integer previewEventCode = 59053;
              if (previewEventCode == null) {
                throw new NullPointerException("Null eventCode");
              }
              // This overwrites the code set just above, so the built event carries this second
              // code.
              eventBuilder.eventCode = previewEventCode;
              tracker.trackEvent(eventBuilder.build());
            } else {
              RealtimeStopwatch.CallbackBuilder trace = filmFrame2.timer;
              StringBuffer buffer = trace.log.append("Late Preview").append(":");
              buffer.append(SystemClock.elapsedRealtime() - trace.timer.startTime).append("; ");
            }
          }
      }

    /**
     * The failure path mirrors the visible-success path but records ERROR, and it sends the same
     * "previewLoaded" action and event code.
     */
    @Override
    public final void onFailure(Throwable th) {
      int frameId = this.filmFrame2.frameId;
      new StringBuilder(22).append("FilmFrame-#").append(frameId);
      String openableName = String.valueOf(this.openable.toString());
      if (openableName.length() != 0)
        "Can't make preview with ".concat(openableName); 
      else  
        new String("Can't make preview with ");
      RealtimeStopwatch.CallbackBuilder trace = filmFrame2.timer;
      String message = String.format("Failed Preview (%s)", new Object[] { th });
      // The failure entry includes the throwable's text in its label, followed by the elapsed
      // time.
      StringBuffer buffer = trace.log.append(message).append(":");
      buffer.append(SystemClock.elapsedRealtime() - trace.timer.startTime).append("; ");
      
      int pageIndex = filmFrame2.frameId;
      DisplayType displayType2 = this.displayType;
      Integer viewerTypeCode = DisplayTypeEventMap.codes.get(displayType2);
 
      if (PageStateRegistry.current != null)
        {
          PageState pageState = PageStateRegistry.current;
          DisplayInfo.DisplayInfoBuilder displayInfo = pageState.pageTiles.get(pageIndex);
          if (displayInfo == null)
            {
              displayInfo = new DisplayInfo.DisplayInfoBuilder((byte) 0);
              pageState.pageTiles.put(pageIndex, displayInfo);
            }
          displayInfo.viewerType = viewerTypeCode;
          displayInfo.displayStage = DisplayStage.PREVIEW.code;
          displayInfo.state = DisplayState.ERROR.code;
        }
      TrackerHelper.AbstractTracker tracker = TrackerHelper.tracker.setPageCount(Integer.valueOf(this.filmFrame2.frameId));
      ViewerTrackerEvent.Builder eventBuilder = new ViewerTrackerEvent.Builder((byte) 0);
      Integer initialEventCode = 59000;
      if (initialEventCode == null) {
        throw new NullPointerException("Null eventCode");
      }
      eventBuilder.eventCode = initialEventCode;
      eventBuilder.category = Category.EVENT;
      eventBuilder.action = "previewLoaded";
      final String emptyLabel = "";
      eventBuilder.label = emptyLabel;
      Integer previewEventCode = 59053;
      if (previewEventCode == null) {
        throw new NullPointerException("Null eventCode");
      }
      eventBuilder.eventCode = previewEventCode;
      tracker.trackEvent(eventBuilder.build());
    }
  }
