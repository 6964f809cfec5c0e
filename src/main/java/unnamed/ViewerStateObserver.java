/*
 * Relays viewer state changes for one film frame. Each notification goes to the frame's optional
 * stateListener, even when the state is unchanged; only a real change appends a timing entry to
 * the frame's stopwatch log and calls onViewStateChanged.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.apps.viewer.viewer.Viewer;

final class ViewerStateObserver implements Observable.Observer
  {
    ViewerStateObserver ( FilmFrame ff ) { this.filmFrame = ff; }
    private FilmFrame filmFrame;
    
    @Override
    public final void onChanged(Object oldState, Object newState)
      {
        Viewer.ViewState oldVs = (Viewer.ViewState) oldState;
        Viewer.ViewState vs = (Viewer.ViewState) newState;
        // The frame's own listener sees every notification, including repeats of the same state.
        if (filmFrame.stateListener != null) {
          filmFrame.stateListener.onChanged(oldVs, vs);
        }
        // vs must be non-null here; a null old state simply counts as a change.
        if (!vs.equals(oldVs)) {
          int frameId = filmFrame.frameId;
          new StringBuilder(22).append("FilmFrame-#").append(frameId);
          String.format("Viewer state change %s to %s ", oldVs, vs);
          RealtimeStopwatch.CallbackBuilder trace = filmFrame.timer;
          Object obj3 = vs;
          String label = new StringBuilder(8 + String.valueOf(obj3).length()).append("Viewer: ").append(obj3).toString();
          StringBuffer buffer = trace.log.append(label).append(":");
          buffer.append(SystemClock.elapsedRealtime() - trace.timer.startTime).append("; ");
          if ((vs == Viewer.ViewState.VIEW_READY) || (vs == Viewer.ViewState.ERROR)) {
            int frameId2 = filmFrame.frameId;
            new StringBuilder(22).append("FilmFrame-#").append(frameId2);
            String.format("%s: %s", new Object[] {filmFrame.viewer, filmFrame.timer });
          }
          // Called after the timing entry, and only when the state actually changed.
          filmFrame.onViewStateChanged(vs);
        }
      }
    
    @Override
    public final String toString()
      {
        int frameId = filmFrame.frameId;
        return new StringBuilder(42).append("FilmFrame#viewerStateObserver @").append(frameId).toString();
      }
  }
