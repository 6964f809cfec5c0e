/*
 * Waits for the contact future, stores the contact in the builder, checks the required fields and
 * creates a StickyHeaderModelImpl. It blocks the calling thread until the contact arrives, and
 * passes on interruption or a failed load as the declared exceptions.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

/**
 * Callable that builds a StickyHeaderModel once the contact has been loaded.
 */
public final class StickyHeaderModelBuildCallable implements Callable {
  private StickyHeaderModel.Builder builder;
  private ListenableFuture contactFuture;

  public StickyHeaderModelBuildCallable(StickyHeaderModel.Builder builder, ListenableFuture contactFuture) {
    this.builder = builder;
    this.contactFuture = contactFuture;
  }

  @Override
  public Object call() throws InterruptedException, ExecutionException {
    StickyHeaderModel.Builder bb = builder;
    // Blocks here; a failed contact load comes out as an ExecutionException.
    ContactInfo contact = (ContactInfo) contactFuture.get();
    if (contact == null) {
      throw new NullPointerException("Null contact");
    } else {
      // The shared builder is changed in place, so a later build from it sees this contact.
      bb.contact = contact;
      String concat = "";
      // searchTerm is not checked. For example, if closeListener and the photo loader are both
      // null, the message reads Missing required properties: closeListener
      // contactPhotoLoaderSingleton.
      if (bb.closeListener == null) {
        concat = String.valueOf(concat).concat(" closeListener");
      }
      if (bb.contact == null) {
        concat = String.valueOf(concat).concat(" contact");
      }
      if (bb.contactPhotoLoaderSingleton == null) {
        concat = String.valueOf(concat).concat(" contactPhotoLoaderSingleton");
      }
      if (!concat.isEmpty()) {
        String message = String.valueOf(concat);
        throw new IllegalStateException(message.length() != 0 ?
            "Missing required properties:".concat(message) :
            new String("Missing required properties:"));
      } else {
        return new StickyHeaderModelImpl(bb.searchTerm, bb.closeListener, bb.contact, bb.contactPhotoLoaderSingleton);
      }
    }
  }
}
