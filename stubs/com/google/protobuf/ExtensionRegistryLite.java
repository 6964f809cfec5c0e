// Stand-in for protobuf-lite's extension registry: the lite messages here declare no extensions.
package com.google.protobuf;

/** Passed through lite parsing; no extension is registered, so it holds nothing. */
public final class ExtensionRegistryLite {

  private static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite();

  private ExtensionRegistryLite() {}

  public static ExtensionRegistryLite getEmptyRegistry() {
    return EMPTY;
  }
}
