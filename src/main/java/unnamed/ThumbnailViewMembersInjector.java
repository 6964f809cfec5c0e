/*
 * Sets a ThumbnailView's presenter field from the provider. ThumbnailOpenClickListener reads that
 * field when opening non-folder entries, and a null view is rejected.
 */
package unnamed;

import com.google.android.apps.docs.view.ThumbnailView;

import dagger.MembersInjector;

/**
 * Member injector that injects the document open listener into a ThumbnailView.
 */
public final class ThumbnailViewMembersInjector implements MembersInjector<ThumbnailView> {

  private Provider<DocumentOpenRequestListener> listenerProvider;

  public ThumbnailViewMembersInjector(Provider<DocumentOpenRequestListener> listenerProvider) {
    this.listenerProvider = listenerProvider;
  }

  @Override
  public final void injectMembers(ThumbnailView thumbnailView) {
    if (thumbnailView == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls the provider's get() again.
    thumbnailView.presenter = listenerProvider.get();
  }
}
