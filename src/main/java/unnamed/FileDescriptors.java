package unnamed;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.google.android.apps.viewer.data.Openable;

import java.io.IOException;

/**
 * Collection of special-purpose file descriptor {@link BitmapSource}s.
 */
public final class FileDescriptors {
  /**
   * Descriptor wrapper which caches the resulting descriptor, and treats the underlying file descriptor as seekable
   * if the given flag says so.
   */
  public static final class CachingDescriptor implements BitmapSource {
    private Openable openable;
    private ContentResolverWrapper options;
    private ParcelFileDescriptor descriptor;
    private boolean readOnly;

    public CachingDescriptor(Openable openable, ContentResolverWrapper options, boolean readOnly) {
      this.openable = openable;
      this.options = options;
      this.readOnly = readOnly;
    }

    @Override
    public final ParcelFileDescriptor getDescriptor() throws IOException {
      if (descriptor == null) {
        // Opened once and reused on every later call, so callers share one descriptor and its
        // offset.
        descriptor = this.openable.openWith(this.options).openDescriptor();
      }

      return descriptor;
    }

    @Override
    public final boolean isSeekable() {
      return readOnly;
    }
  }

  /**
   * Descriptor wrapper which treats the underlying file descriptor as seekable if the underlying API level is high
   * enough for the call to take effect, and if an lseek call on the descriptor succeeds.
   */
  public static final class SeekAwareDescriptor implements BitmapSource {
    private Openable openable;
    private ContentResolverWrapper options;
    private boolean seekChecked;
    private ParcelFileDescriptor cachedDescriptor;

    public SeekAwareDescriptor(Openable openable, ContentResolverWrapper options) {
      // Starts true so the first call runs the probe; after a failed probe every call opens a
      // fresh descriptor.
      this.seekChecked = true;
      this.openable = openable;
      this.options = options;
    }

    @Override
    public final ParcelFileDescriptor getDescriptor() throws IOException {
      if (this.cachedDescriptor != null) {
        return this.cachedDescriptor;
      } else if (!this.seekChecked) {
        return this.openable.openWith(this.options).openDescriptor();
      }

      // The first call opens a descriptor only to probe it.
      ParcelFileDescriptor fd = this.openable.openWith(this.options).openDescriptor();
      // Below Lollipop the descriptor is never treated as seekable, whatever lseek says.
      boolean sdk14 = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
      this.seekChecked = sdk14 && SeekUtils.isSeekable(fd);

      if (this.seekChecked) {
        // Only a seekable descriptor is cached, since callers can rewind it rather than needing a
        // new one.
        this.cachedDescriptor = fd;
        return fd;
      }

      // The probed descriptor is not returned here; a separate fresh one is opened for the caller.
      fd.close();
      return this.openable.openWith(this.options).openDescriptor();
    }

    @Override
    public final boolean isSeekable() {
      return true;
    }
  }
}
