package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.apps.docs.entry.ResourceSpec;

/**
 * {@link OpenerOption} to open a document using an application installed on the
 * device.
 */
abstract class NativeAppDocumentOpener extends OpenerOption {
    public final Context context;
    public final DriveAppAuthorizer resolver;
    public final String appName;

    NativeAppDocumentOpener(OpenerOption.OpenerInfo openerInfo,
                            Context context, DriveAppAuthorizer resolver,
                            String appName, String name, boolean isNative) {
        super(openerInfo, name, isNative);
        if (context == null) {
            throw new NullPointerException();
        }
        this.context = context;
        if (resolver == null) {
            throw new NullPointerException();
        }
        this.resolver = resolver;
        if (appName == null) {
            throw new NullPointerException();
        }
        this.appName = appName;
    }

    /**
     * Creates an {@link Intent} to target the application to open
     * the given Entry at the specified URI.
     *
     * @param entry Entry to be opened in the target application.
     * @param uri   Address at which the Entry may be found.
     */
    protected abstract Intent createIntent(LegacyEntry entry, Uri uri);

    @Override
    public final ListenableFuture<SelectionCallbacks> createOpenTask(
            DocumentOpenTaskFactory.OpenCallback openCallback, LegacyEntry entry, Bundle arguments) {
        // Entries without a ResourceSpec yield a completed future holding null rather than a task.
        ResourceSpec resourceSpec = entry.getResourceSpec();
        SelectionCallbacks task =
                (resourceSpec != null)
                        ? new NativeAppOpenTask(this, entry.getFileName(),
                        resourceSpec, entry, openCallback)
                        : null;
        return Futures.immediateFuture(task);
    }

    /**
     * Always available, whatever the flags; subclasses cannot override this since it is final.
     */
    @Override
    public final boolean isAvailable(boolean driveNativeSupported,
                              boolean googleFeaturesEnabled) {
        return true;
    }
}
