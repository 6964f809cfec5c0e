// Stand-in for protobuf-lite's UninitializedMessageException: a message was built with required fields unset.
package unnamed;

/** Thrown by a build when the message reports that it is not initialized. */
public class MessageNotInitializedException extends RuntimeException {
  public MessageNotInitializedException() {
    super("Message was missing required fields.");
  }
}
