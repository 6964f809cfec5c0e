/*
 * Gathers the four notification renderers (access request, share cards, comment and storage) into
 * one immutable set on each get call.
 */
package unnamed;

import dagger.internal.Factory;

public final class NotificationSetFactory implements Factory {
  private Provider<AccessRequestRenderer> accessRequestRenderer;
  private Provider<DocumentNotificationCards> shareCardRenderer;
  private Provider<CommentRenderer> commentRenderer;
  private Provider<StorageNotificationProvider> subscriptionRenderer;

  public NotificationSetFactory(Provider<AccessRequestRenderer> accessRequestRenderer,
      Provider<DocumentNotificationCards> shareCardRenderer,
      Provider<CommentRenderer> commentRenderer,
      Provider<StorageNotificationProvider> subscriptionRenderer) {
    this.accessRequestRenderer = accessRequestRenderer;
    this.shareCardRenderer = shareCardRenderer;
    this.commentRenderer = commentRenderer;
    this.subscriptionRenderer = subscriptionRenderer;
  }

  @Override
  public final Object get() {
    // Each renderer provider is asked once per get call, in the order listed.
    ImmutableSet provided =
        ImmutableSet.construct(4, this.accessRequestRenderer.get(),
            this.shareCardRenderer.get(),
            this.commentRenderer.get(),
            this.subscriptionRenderer.get());
    // A null set is rejected with an explicit exception, because the providing method may not
    // return null.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
