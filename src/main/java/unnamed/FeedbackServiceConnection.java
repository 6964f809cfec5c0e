package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Implementation of {@link ServiceConnection} used to start feedback service.
 */
final class FeedbackServiceConnection implements ServiceConnection {

    private Activity activity;

    FeedbackServiceConnection(Activity activity) {
        this.activity = activity;
    }

    /**
     * Called when the connection to the service has been established.
     * @param name The service's component name.
     * @param service Service's interface implemented with {@link android.os.Binder}.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Transaction code 1 with the bitmap as the only payload; nothing is expected back.
        final int transactionCode = 1;
        // The parcel is taken from the pool and must be recycled in finally.
        Parcel request = Parcel.obtain();
        try {
            // Take screenshot and start feedback.
            Bitmap b = BugReportFeedbackHelper.captureScreenshot(this.activity.getWindow().getDecorView());

            if (b != null) {
                String.format("Attach bitmap (%d kb)", b.getByteCount());
                // With no screenshot an empty parcel is still sent.
                b.writeToParcel(request, 0);
            }
            service.transact(transactionCode, request, null, 0);

        } catch (RemoteException e) {
            ViewerErrorLogger.logThrowable("FeedbackHelper", "startFeedback", e);
        } finally {
            // Stop binding to avoid leaks.
            this.activity.unbindService(this);
            request.recycle();
        }
    }

    /**
     * Called when the connection to the service has been lost.
     *
     * <b>Warning:</b> This is called when the binder which performs services has crashed,
     * not when the user closes the feedback panel.
     * @param name The service's component name.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
