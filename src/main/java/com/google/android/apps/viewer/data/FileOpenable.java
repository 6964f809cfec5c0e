package com.google.android.apps.viewer.data;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileNotFoundException;

import unnamed.ContentResolverWrapper;
import unnamed.FileOpenableCreator;

/**
 * An Openable backed by a local file, with its content type if known.
 */
public class FileOpenable implements Openable, Parcelable {

  public static final Creator<FileOpenable> CREATOR = new FileOpenableCreator();

  public final File file;
  private final String contentType;

  /** @throws FileNotFoundException if the file does not exist (yet). */
  public FileOpenable(File file, String contentType) throws FileNotFoundException {
    if (!file.exists()) {
      throw new FileNotFoundException("File not found: " + file.getPath());
    }
    this.file = file;
    this.contentType = contentType;
  }

  /** Opens a file: URI; the content type is left unknown. */
  public FileOpenable(Uri uri) throws FileNotFoundException {
    this(fileOf(uri), null);
  }

  private static File fileOf(Uri uri) throws FileNotFoundException {
    if (!"file".equals(uri.getScheme()) || uri.getPath() == null) {
      throw new FileNotFoundException("Not a file uri: " + uri);
    }
    return new File(uri.getPath());
  }

  @Override
  public OpenedData openWith(ContentResolverWrapper resolverWrapper) {
    return resolverWrapper.openUri(Uri.fromFile(file));
  }

  @Override
  public String getContentType() {
    return contentType;
  }

  @Override
  public long length() {
    return file.length();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    return (this == o) || ((o instanceof FileOpenable) && ((FileOpenable) o).file.equals(file));
  }

  @Override
  public int hashCode() {
    return file.hashCode();
  }

  @Override
  public String toString() {
    return String.format("FileOpenable(%s, %s)", file.getPath(), contentType);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Read back by FileOpenableCreator in this order: path, then content type.
    dest.writeString(file.getPath());
    dest.writeString(contentType);
  }
}
