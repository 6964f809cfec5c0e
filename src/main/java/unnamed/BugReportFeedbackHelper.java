package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.view.View;

/**
 * Helper to send user feedback with a screenshot through the bug report service.
 */
public class BugReportFeedbackHelper {

    /**
     * Resolve the user feedback service and set it as the intent's component.
     * @param context The current context.
     * @param feedbackIntent Intent used to start the service.
     * @return Feedback service component name, or null if none was found.
     */
    public static ComponentName startFeedbackService(Context context, Intent feedbackIntent) {
        ComponentName feedbackComponentName = null;
        // With no matching service the intent is left unchanged and null is returned.
        ResolveInfo feedbackServiceInfo = ActivityLauncher.resolveService(feedbackIntent, context);
        if (feedbackServiceInfo != null) {
            feedbackComponentName = new ComponentName(feedbackServiceInfo.serviceInfo.packageName,
                            feedbackServiceInfo.serviceInfo.name);
            feedbackIntent.setComponent(feedbackComponentName);

            // String.valueOf turns a null package name into the text "null", so the length check
            // never sees null.
            String packageName = String.valueOf(feedbackServiceInfo.serviceInfo.packageName);
            if (packageName.length() != 0) {
                packageName = "Use Feeback service : ".concat(packageName);
            } else {
                // This branch builds a string that is then dropped.
                new String("Use Feeback service : ");
            }
        }
        return feedbackComponentName;
    }


    /**
     * Take a screenshot of the root of the view in parameter, scaled to fit 512x512.
     * @param view View used to capture screenshot.
     * @return Bitmap containing the screenshot if it succeeds, null otherwise.
     */
    public static Bitmap captureScreenshot(View view) {

        Bitmap bitmap = null;
        final int maxHeight = 512;
        final int maxWidth = 512;

        try {
            // First get the root view.
            view = view.getRootView();
            // The drawing cache is turned on and left on after capture.
            view.setDrawingCacheEnabled(true);

            Bitmap rawBitmap = view.getDrawingCache();
            if (rawBitmap != null) {
                // Compute bitmap scale.
                double denominator = Math.min(maxWidth / (double) rawBitmap.getWidth(),
                                /**/ maxHeight / (double) rawBitmap.getHeight());

                // Generate scaled bitmap.
                bitmap = Bitmap.createScaledBitmap(rawBitmap,
                                /**/ (int) Math.round(rawBitmap.getWidth() * denominator),
                                /**/ (int) Math.round(rawBitmap.getHeight() * denominator),
                                /**/ true);
            }
        } catch (Exception ex) {
            String exception = String.valueOf(ex.toString());
            if (exception.length() != 0) {
                exception = "Exception while getting screen shot : ".concat(exception);
            } else {
                new String("Exception while getting screen shot : ");
            }
        }
        return bitmap;
    }


    /**
     * Start the feedback service.
     *
     * @param activity Activity to give feedback.
     */
    public void startFeedback(Activity activity) {
        FeedbackServiceConnection connection = new FeedbackServiceConnection(activity);
        Intent feedBackIntent = new Intent(Intent.ACTION_BUG_REPORT);
        // The resolved component is set on the intent before binding; bindService needs an
        // explicit intent.
        if (startFeedbackService(activity, feedBackIntent) == null) {
            return;
        }
        activity.bindService(feedBackIntent, connection, Context.BIND_AUTO_CREATE);
    }

}
