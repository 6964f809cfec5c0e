/*
 * Exposes a StreamOpenable as opened data. Each descriptor is fetched fresh through the stream's
 * remote binder and passed through StreamOpenable.rewind. openStream wraps one in an
 * AutoCloseInputStream, so closing the stream also closes its descriptor. Length and content type
 * are read directly from the stream.
 */
package unnamed;

import android.os.ParcelFileDescriptor;
import android.os.ParcelFileDescriptor.AutoCloseInputStream;
import android.os.RemoteException;

import com.google.android.apps.viewer.data.Openable;
import com.google.android.apps.viewer.data.StreamOpenable;

import java.io.IOException;
import java.io.InputStream;

import lombok.SneakyThrows;

/**
 * Adapter from {@link StreamOpenable} to a {@link Openable.OpenedData}.
 */
public final class StreamOpenableAdapter implements Openable.OpenedData {
  private StreamOpenable stream;

  public StreamOpenableAdapter(StreamOpenable stream) {
    this.stream = stream;
  }

  @Override
  public final InputStream openStream() {
    return new AutoCloseInputStream(openDescriptor());
  }

  @Override
  @SneakyThrows
  public final ParcelFileDescriptor openDescriptor() {
    try {
      return StreamOpenable.rewind(this.stream.binder.openDescriptor());
    } catch (RemoteException remoteExc) {
      // A binder RemoteException becomes an IOException, and @SneakyThrows lets it escape without
      // a throws clause.
      throw new IOException("Unable to obtain FD", remoteExc);
    }

  }

  @Override
  public final long length() {
    return this.stream.length;
  }

  @Override
  public final String getContentType() {
    return this.stream.contentType;
  }
}
