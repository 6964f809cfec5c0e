/*
 * Copies bitmap data from a pipe file descriptor into the receiver's parcel bitmap on whichever
 * thread runs it. It then counts down the receiver's latch so a thread waiting on the transfer can
 * continue.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import com.google.android.apps.viewer.util.BitmapParcel;

/** A task that reads bitmap data over a NDK pipe and sets it on this strategy's Bitmap. */
public final class BitmapTransferTask implements Runnable {
  public BitmapTransferTask(BitmapParcel.PipedFdNativeStrategy receiver, ParcelFileDescriptor pfd) {
    this.receiver = receiver;
    this.descriptor = pfd;
  }

  @Override
  public final void run() {
    RealtimeStopwatch cbs = new RealtimeStopwatch();
    receiver.readFromFd(receiver.parcel.bitmap, descriptor);

    String.format("Receive bitmap native: %d ms.", SystemClock.elapsedRealtime() - cbs.startTime);
    String.format("Finished transfer: %d ms.", SystemClock.elapsedRealtime() - receiver.parcel.timer.startTime);
    // This is reached only after readFromFd returns; if the read throws, the latch is never
    // counted down.
    receiver.doneLatch.countDown();
  }

    private BitmapParcel.PipedFdNativeStrategy receiver;
    private ParcelFileDescriptor descriptor;
}
