/*
 * Makes a remote preview service usable as an Openable. The constructor makes two remote calls,
 * one for the length and one for the source name, and caches the results. openWith hands the
 * object to a StreamOpenableAdapter, and only the service's binder goes into a Parcel.
 */
package com.google.android.apps.viewer.data;

import android.os.RemoteException;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;

import unnamed.ContentResolverWrapper;
import unnamed.RemotePreviewService;
import unnamed.StreamOpenableAdapter;
import unnamed.StreamOpenableCreator;

/**
 * An Openable backed by a remote stream service.
 */
public class StreamOpenable implements Openable, Parcelable {

  private static final String TAG = "StreamOpenable";

  public static final Creator<StreamOpenable> CREATOR = new StreamOpenableCreator();
  
  public final RemotePreviewService binder;

  public final String contentType;

  public final long length;

  /**
   * Either remote call may throw RemoteException, which propagates to the caller. The source name
   * is what getContentType later returns.
   */
  public StreamOpenable(RemotePreviewService binder) throws RemoteException {
    if (binder == null) {
      throw new NullPointerException();
    }
    this.binder = binder;
    this.length = binder.getLength();
    this.contentType = binder.getSourceName();
  }

  /**
   * Seeks the descriptor's shared file position back to 0 through a FileInputStream channel, so
   * the next read starts at the beginning. If the seek throws IOException, the error is logged and
   * the same descriptor is returned anyway.
   */
  public static ParcelFileDescriptor rewind(ParcelFileDescriptor descriptor) {
    FileInputStream inputStream = new FileInputStream(descriptor.getFileDescriptor());
    try {
      inputStream.getChannel().position(0);
    } catch (IOException e) {
      Log.e(TAG, "Reset failed ", e);
    }
    return descriptor;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String getContentType() {
    return contentType;
  }

  @Override
  public long length() {
    return length;
  }

  @Override
  public OpenedData openWith(ContentResolverWrapper resolverWrapper) {
    return new StreamOpenableAdapter(this);
  }
  
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Only the binder is written; the cached length and content type are not in the parcel.
    dest.writeStrongBinder(binder.asBinder());
  }
}
