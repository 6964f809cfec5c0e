// Stand-in for protobuf-lite's message-or-builder marker interface.
package unnamed;

/** Marks the lite messages. */
public interface MessageLiteOrBuilder {
}
