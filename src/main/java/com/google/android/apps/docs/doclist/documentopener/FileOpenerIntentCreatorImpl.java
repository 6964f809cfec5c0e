/*
 * The nested builder holds an Intent template and the open method that puts a Uri into it, and
 * CREATOR rebuilds it from a Parcel. Each buildIntent call works on a copy, so the held template
 * never changes.
 */
package com.google.android.apps.docs.doclist.documentopener;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.apps.docs.documentopen.DocumentOpenMethod;

import unnamed.UriIntentBuilderImplCreator;

public final class FileOpenerIntentCreatorImpl {
/**
 * A simple implementation of {@link FileOpenerIntentCreator.UriIntentBuilder} that sets the
 * {@code Uri} on a copy of a given {@link Intent} through the open method.
 */
public static class UriIntentBuilderImpl
    implements FileOpenerIntentCreator.UriIntentBuilder {

  public static final Parcelable.Creator<UriIntentBuilderImpl> CREATOR = new UriIntentBuilderImplCreator();

  private Intent intent;
  private DocumentOpenMethod openMethod;

  /**
   * A null intent makes a builder whose buildIntent always returns null, and the open method is
   * then dropped; otherwise the intent is copied and a null open method throws.
   */
  public UriIntentBuilderImpl(
      Intent intent, DocumentOpenMethod openMethod) {
    if (intent == null) {
      this.intent = null;
      this.openMethod = null;
    } else {
      this.intent = new Intent(intent);
      if (openMethod == null) {
        throw new NullPointerException();
      }
      this.openMethod = openMethod;
    }
  }

  public int describeContents() {
    return 0;
  }

  @Override
  public final Intent buildIntent(Uri uri) {
    Intent intent = null;
    if (this.intent == null) {
      intent = null;
    } else {
      intent = new Intent(this.intent);
      openMethod.setIntentUri(intent, uri);
    }

    return intent;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A Parcel is read back in the order it was written, so the creator must read the intent first
    // and then the open method.
    dest.writeParcelable(this.intent, 0);
    dest.writeSerializable(this.openMethod);
  }

}
}
