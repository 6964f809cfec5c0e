/*
 * An interface for a component attached to the upload activity, plus a factory that creates one
 * from an activity.
 */
package unnamed;

import android.app.Activity;

import com.google.android.apps.docs.shareitem.UploadActivity;

public interface UploadComponent {

    public interface Factory2 {
        UploadComponent createUploadComponent(Activity activity);
    }

    void attach(UploadActivity uploadActivity);
}
