/*
 * Offers a details panel for a file whose display URI the DocsAppUriUtils check accepts.
 * isEnabledFor requires both a local preview URI and a local display URI in the record's bundle.
 * execute then asks the content provider behind the display URI for a ready-made intent and starts
 * it for a result. Each read of a FileProperty static first checks it for null and throws
 * NullPointerException when it is absent.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.google.android.apps.viewer.client.FileAction;
import com.google.android.apps.viewer.tracker.ActionCode;

final class DetailsActionHandler extends ActionHandler {

    private Activity activity;

    DetailsActionHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns null instead of throwing when the provider call fails with a RuntimeException or
     * answers with no bundle; otherwise it returns the intent the provider placed under
     * EXTRA_INTENT, which may itself be null.
     */
    private static Intent buildDetailsIntent(FileRecord fileRecord, Activity activity) {
        Bundle data = new Bundle();

        Bundle result;
        try {
            FileProperty<Uri> fileProperty = FileProperty.localDisplayUri;
            if (fileProperty == null) {
                throw new NullPointerException();
            }
            // The display URI is passed to the provider as the EXTRA_STREAM argument and is also
            // the URI the call is addressed to.
            data.putParcelable(Intent.EXTRA_STREAM, (Parcelable) fileProperty.readValue(fileRecord.bundle));

            // Ask the provider of the local URI for the details panel intent through the
            // "detailsPreview" method.
            ContentResolver cr = activity.getContentResolver();

            FileProperty<Uri> fileProperty1 = FileProperty.localDisplayUri;
            if (fileProperty1 == null) {
                throw new NullPointerException();
            }
            result = cr.call(fileProperty1.readValue(fileRecord.bundle),
                    "detailsPreview", null, data);
        } catch (RuntimeException re) {
            Log.w("DetailsActionHandler", "Error creating intent for details panel", re);
            return null;
        }
        return result == null ? null : (Intent) result.getParcelable(Intent.EXTRA_INTENT);
    }

    @Override
    protected String getName() {
        return "DetailsActionHandler";
    }

    @Override
    protected FileAction getFileAction() {
        return FileAction.SHOW_DETAILS;
    }

    @Override
    protected ActionCode getActionCode(FileRecord key) {
        return ActionCode.ACTION_OPEN_DETAILS;
    }

    @Override
    public int getMenuId() {
        return R.id.menu_view_details;
    }

    @Override
    public boolean execute(FileRecord key, Resumable resumable) {
        boolean success = false;
        // A null record or a null intent from the provider leaves success false, so the caller
        // sees the action as not run.
        if (key != null) {
            Intent intent = buildDetailsIntent(key, activity);
            if (intent != null) {
                ActivityLauncher.tryStartForResult(activity, intent, 1);
                success = true;
            }
        }
        return success;
    }

    @Override
    public boolean isEnabledFor(FileRecord key, Resumable resumable) {
        if (key != null) {
            FileProperty<Uri> fileProperty = FileProperty.localPreviewUri;
            if (fileProperty == null) {
                throw new NullPointerException();
            }
            // All three conditions must hold; a missing preview or display URI, or a display URI
            // the DocsAppUriUtils check rejects, makes this false.
            if (fileProperty.readValue(key.bundle) != null) {
                FileProperty<Uri> fileProperty1 = FileProperty.localDisplayUri;
                if (fileProperty1 == null) {
                    throw new NullPointerException();
                }
                if (fileProperty1.readValue(key.bundle) != null) {
                    FileProperty<Uri> fileProperty2 = FileProperty.localDisplayUri;
                    if (fileProperty2 == null) {
                        throw new NullPointerException();
                    }
                    if (DocsAppUriUtils.isDocsAppUri(fileProperty2.readValue(key.bundle))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
