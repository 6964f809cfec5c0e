/*
 * Defines a one-way binder callback that receives Progress updates for a stream. StreamCallback is
 * the receiving side: it writes each update to the owning StreamFetcher's timing log and turns the
 * update's status into calls on a ProgressFuture.FutureCallback. On success it hands over a
 * StreamOpenable built on the fetcher's RemotePreviewService. ProgressCallbackProxy is the sending
 * side and transacts code 1 one-way, with a presence flag before the Progress.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;

import com.google.android.apps.viewer.client.streaming.Progress;
import com.google.android.apps.viewer.data.StreamOpenable;

public interface StreamSession extends IInterface {
    void onProgress(Progress progress) throws RemoteException;

    static final class StreamCallback extends Binder implements StreamSession {
        private ProgressFuture.FutureCallback callback;
        /**
         * Set by the first DOWNLOADING update so that only that update is written to the timing
         * log.
         */
        private boolean started;
        /**
         * Supplies the timing log, the registry the stream is removed from, and the
         * RemotePreviewService given to the success callback.
         */
        private StreamFetcher streamOwner;
        /**
         * Divisor for the progress fraction reported to the callback.
         */
        private long total;

        /**
         * Registers this object under the ProgressCallback descriptor so that queryLocalInterface
         * finds it in-process; it sets no other field.
         */
        public StreamCallback() {
            attachInterface(this, "com.google.android.apps.viewer.client.streaming.ProgressCallback");
        }

        public StreamCallback(StreamFetcher streamFetcher, ProgressFuture.FutureCallback callback, long total) {
            this();
            streamOwner = streamFetcher;
            this.callback = callback;
            this.total = total;
            started = false;
        }

        static final class ProgressCallbackProxy implements StreamSession {
            private IBinder remote;

            ProgressCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void onProgress(Progress progress) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.google.android.apps.viewer.client.streaming.ProgressCallback");
                    if (progress != null) {
                        data.writeInt(1);
                        progress.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flag 1 makes the call one-way, so no reply parcel is passed and the sender
                    // does not wait for onProgress to run.
                    this.remote.transact(1, data, null, 1);
                } finally {
                    data.recycle();
                }
            }
        }

        @Override
        public final void onProgress(Progress progress) {
            // Any status other than DOWNLOADING is treated as final: it is appended to the log as
            // 'STATUS:millis; ', timed from the timer's start, and the stream is unregistered
            // before the callback is told.
            if (progress.status != Progress.Status.DOWNLOADING) {
                RealtimeStopwatch.CallbackBuilder callbackBuilder = streamOwner.timing;
                String valueOf = String.valueOf(progress.status);
                callbackBuilder.log.append(new StringBuilder(String.valueOf(valueOf).length()).append(valueOf).toString()).append(":").append(SystemClock.elapsedRealtime() - callbackBuilder.timer.startTime).append("; ");
                String valueOf2 = String.valueOf(callbackBuilder);
                new StringBuilder(valueOf2.length() + 13).append("open Stream: ").append(valueOf2);
                streamOwner.registry.unregister(streamOwner.stream);
            } else if (!started) {
                RealtimeStopwatch.CallbackBuilder callbackBuilder2 = streamOwner.timing;
                String valueOf3 = String.valueOf(progress.status);
                callbackBuilder2.log.append(new StringBuilder(String.valueOf(valueOf3).length() + 5).append(valueOf3).append(" ... ").toString()).append(":").append(SystemClock.elapsedRealtime() - callbackBuilder2.timer.startTime).append("; ");
                started = true;
            }
            ProgressFuture.FutureCallback onPreviewAvailable = this.callback;
            RemotePreviewService stream = this.streamOwner.stream;
            long j = this.total;
            // Dispatches on the ordinal of the progress status.
            switch (progress.status.ordinal()) {
                case 0:
                    onPreviewAvailable.onProgress(((float) progress.length) / ((float) j));
                    return;
                case 1:
                    try {
                        // Building the StreamOpenable can throw RemoteException, which is passed
                        // to onFailure instead of success.
                        onPreviewAvailable.onSuccess(new StreamOpenable(stream));
                        return;
                    } catch (RemoteException e) {
                        onPreviewAvailable.onFailure(e);
                        return;
                    }
                case 2:
                    onPreviewAvailable.onFailure(new Exception("cancelled"));
                    return;
                case 3:
                    onPreviewAvailable.onFailure(new Exception("failed"));
                    return;
                case 4:
                    // Ordinal 4 fails with HttpUriOpener.OfflineException rather than a generic
                    // Exception.
                    onPreviewAvailable.onFailure(new HttpUriOpener.OfflineException());
                    return;
                default:
                    return;
            }
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Progress progress;
            switch (code) {
                case 1:
                    data.enforceInterface("com.google.android.apps.viewer.client.streaming.ProgressCallback");
                    // The int flag written by the proxy says whether a Progress follows; 0 gives
                    // null.
                    if (data.readInt() != 0) {
                        progress = Progress.CREATOR.createFromParcel(data);
                    } else {
                        progress = null;
                    }
                    // Nothing is written to the reply, which matches the proxy's one-way call.
                    onProgress(progress);
                    return true;
                case 1598968902:
                    reply.writeString("com.google.android.apps.viewer.client.streaming.ProgressCallback");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
