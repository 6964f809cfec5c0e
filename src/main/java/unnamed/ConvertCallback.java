/*
 * Handles the file-info reply for a raw-image conversion by reading an AuthenticatedUri out of the
 * returned bundle. When one is present, loading is started on the main thread, and the loaded
 * Openable flows through a ContentTypeResolver into the task's result future with IMAGE as the
 * fallback type. A missing URI or any failure ends in ConversionFailureTask.
 */
package unnamed;

import android.net.Uri;

import com.google.android.apps.viewer.client.AuthenticatedUri;
import com.google.android.apps.viewer.data.DisplayType;

final class ConvertCallback extends Futures.SimpleCallback {
    public final ConvertImageTask task;

    ConvertCallback(ConvertImageTask convertImageTask) {
        this.task = convertImageTask;
    }

    @Override
    public final void onSuccess(Object obj) {
        FileProperty fileProperty;
        FileItem fileItem = (FileItem) obj;
        fileProperty = this.task.request;
        // The requested property is required to read the bundle; a null one fails at once rather
        // than later inside readValue.
        if (fileProperty == null) {
            throw new NullPointerException(null);
        }
        AuthenticatedUri authenticatedUri = (AuthenticatedUri) fileProperty.readValue(fileItem.bundle);
        if (authenticatedUri != null) {
            Futures.SettableFuture settableFuture = new Futures.SettableFuture();
            // The resolver is attached to settableFuture right after posting, so it waits for
            // UriResolveTask to fill that future with the fetched Openable.
            MainThreadUtils.post(new UriResolveTask(this, authenticatedUri, settableFuture));
            ProgressFutures.addCallback(settableFuture, new ContentTypeResolver(this.task.fetcher, authenticatedUri.uri, DisplayType.IMAGE, this.task.title), this.task.result);
            return;
        }
        onFailure(new FilmFetcher.NoUrlException("Conversion for raw image failed"));
    }

    @Override
    public final void onFailure(Throwable error) {
        MainThreadUtils.post(new ConversionFailureTask(this, error));
    }
}
