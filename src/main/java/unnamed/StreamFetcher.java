/*
 * A ProgressFuture whose result comes from a remote preview stream. Adding a callback registers
 * the stream with a StreamRegistry, reads its length and installs a StreamCallback that reports to
 * that callback, appending each step to the shared timing log. Failures while starting go to the
 * callback's onFailure instead of being thrown.
 */
package unnamed;

import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.apps.viewer.data.Openable;

public final class StreamFetcher implements ProgressFuture<Openable> {
   public final RemotePreviewService stream;
   public final RealtimeStopwatch.CallbackBuilder timing;
   public final StreamRegistry registry;

   public StreamFetcher(StreamRegistry registry, RemotePreviewService stream, RealtimeStopwatch
     .CallbackBuilder timing) {
      this.registry = registry;
      this.stream = stream;
      this.timing = timing;
   }

   @Override
   public final void addCallback(ProgressFuture.FutureCallback<Openable> callback) {
      // Registration comes before anything can fail, so the registry's closeAll also reaches
      // streams whose start failed.
      this.registry.register(stream);

      long size;
      try{
         RealtimeStopwatch.CallbackBuilder timing = this.timing;

         timing.appendFormat("get (%s)", new Object[] {stream});

         // Must not run on the main thread, since getLength below is a blocking remote call.
         if(MainThreadUtils.isMainThread()) {
            // The generic handler below catches this, so a main-thread call fails the callback
            // instead of throwing to the caller.
            throw new IllegalStateException();
         } else {
            // The length is read once and handed to the StreamCallback together with the callback.
            size = stream.getLength();
            timing = this.timing;
            timing.log.append("start").append(":").append(SystemClock.elapsedRealtime() - timing
              .timer.startTime).append("; ");
            stream.setProgressCallback(new StreamSession
              .StreamCallback(this, callback, size));
         }
      } catch (RemoteException exception){
         RealtimeStopwatch.CallbackBuilder timing = this.timing;
         String description = String.valueOf(exception);
         timing.log.append(new StringBuilder(7 + description.length()).append("failed ")
           .append(description).toString()).append(":").append(SystemClock.elapsedRealtime() -
           timing.timer.startTime).append("; ");
         // Remote failures reach the callback here; other exceptions are logged and reported below.
         callback.onFailure(exception);
      } catch (Exception exception2){
         RealtimeStopwatch.CallbackBuilder timing = this.timing;
         String description = String.valueOf(exception2);
         timing.log.append(new StringBuilder(7 + description.length()).append("failed ")
           .append(description).toString()).append(":").append(SystemClock.elapsedRealtime() -
           timing.timer.startTime).append("; ");
         Log.e("StreamFetcher", "Streaming: unexpected exception", exception2);
         callback.onFailure(exception2);
      }
      // Appended after both success and failure, so every start attempt ends the log with this
      // step.
      RealtimeStopwatch.CallbackBuilder timing = this.timing;
      timing.log.append("starting...").append(":").append(SystemClock.elapsedRealtime() -
        timing.timer.startTime).append("; ");


   }
}
