package com.google.android.apps.viewer.data;

import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.io.IOException;
import java.io.InputStream;

import unnamed.ContentResolverWrapper;

/**
 * A source of data to pass to the viewer.
 */
public interface Openable extends Parcelable {

  /**
   * Opens the data, using the given resolver wrapper where needed.
   */
  OpenedData openWith(ContentResolverWrapper resolverWrapper);

  /**
   * @return The content-type if known, otherwise null.
   */
  String getContentType();

  /**
   * @return The size of the underlying resource if known, otherwise -1.
   */
  long length();

  /**
   * An interface representing the result the opening the Openable (which might take some time).
   */
  public interface OpenedData {

    /**
     * @return A format-agnostic description of the data's contents, if available.
     */
    String getContentType();

    /**
     * @return The size of the underlying resource if known, otherwise -1.
     */
    long length();

    /**
     * @return if the Openable can provide a file descriptor to its data, use this.
     */
    ParcelFileDescriptor openDescriptor() throws IOException;

    /**
     * @return A stream over the data.
     */
    InputStream openStream();
  }
}
