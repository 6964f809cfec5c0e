// Stand-in for protobuf-lite's Parser: reads a message of one type from its encoded bytes.
package com.google.protobuf;

/** Reads messages of type {@code T}. */
public interface Parser<T> {

  /** Parses a whole encoded message. */
  T parseFrom(byte[] data);
}
