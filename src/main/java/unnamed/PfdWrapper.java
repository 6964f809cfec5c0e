/*
 * Pairs an open ParcelFileDescriptor with the BlobInfo it was opened for. close releases the
 * descriptor and swallows any IOException, so closing never throws. pfd must be non-null; info is
 * stored as given.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.Closeable;
import java.io.IOException;

public final class PfdWrapper implements Closeable {
	  public final BlobInfo             info;
	  public final ParcelFileDescriptor pfd;
	  
	  PfdWrapper(ParcelFileDescriptor pfd, BlobInfo info) {
	    if (pfd == null) {
	      throw new NullPointerException();
	    }
	    this.pfd = pfd;
	    this.info = info;
	  }
	  
	  @Override
	  public final void close() {
	    try {
	      pfd.close();
	    } catch (IOException e) {}
	  }
	}
