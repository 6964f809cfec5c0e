package unnamed;

import com.google.android.apps.docs.doclist.thumbnail.ThumbnailSource;
import com.google.android.apps.docs.doclist.thumbnail.impl.DocsThumbnailHolder;
import com.google.android.apps.docs.entry.fetching.FetchSpec;

import java.lang.ref.WeakReference;
import java.util.concurrent.CancellationException;

/**
 * A {@link FutureCallback} that applies a fetched thumbnail to a {@link DocsThumbnailHolder}.
 */
public final class WeakThumbnailCallback implements FutureCallback<ReferenceCounted> {

  private WeakReference<DocsThumbnailHolder> holderRef;
  private FetchSpec fetchSpec;

  public WeakThumbnailCallback(DocsThumbnailHolder thumbnailHolder, FetchSpec fetchSpec) {
    if (thumbnailHolder == null) {
      throw new NullPointerException();
    }
    this.holderRef = new WeakReference<DocsThumbnailHolder>(thumbnailHolder);
    if (fetchSpec == null) {
      throw new NullPointerException();
    }
    this.fetchSpec = fetchSpec;
  }

  @Override
  public final void onSuccess(ReferenceCounted r) {
    ReferenceCounted resource = r;
    // A null result is ignored. When the holder is already gone, nothing is applied and the
    // resource is closed here.
    if (resource != null) {
      try {
        DocsThumbnailHolder holder = this.holderRef.get();
        if (holder != null) {
          holder.applyFetchResult(this.fetchSpec, resource, true, false);
        } else {
          resource.close();
        }
      } catch (Throwable e) {
        // Releases the resource only when it could not be handed to the holder.
        resource.close();
        throw e;
      }
    }
  }

  @Override
  public final void onFailure(Throwable exception) {
    Throwable throwable = exception;
    Object[] arrayOfObject = new Object[] {this.fetchSpec};
    DocsThumbnailHolder holder = this.holderRef.get();
    if (holder != null) {
      // A cancellation resets the holder to IDLE only when it is still waiting for this same spec.
      // This stops a stale cancel from clobbering a newer request.
      if ((throwable instanceof CancellationException)) {
        if ((this.fetchSpec.equals(holder.fetchSpec))
            && (DocsThumbnailHolder.State.WAITING_FOR_THUMBNAIL.equals(holder.state))) {
          holder.callback.onThumbnailLoaded(ThumbnailSource.UNKNOWN, false);
          holder.state = DocsThumbnailHolder.State.IDLE;
        }
      } else {
        // Any other failure shows the placeholder for this spec.
        holder.applyPlaceholder(this.fetchSpec, true);
      }
    }
  }
}
