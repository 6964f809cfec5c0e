package unnamed;

import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

/**
 * Utilities for checking whether descriptors are seekable.
 */
public final class SeekUtils {
  /**
   * Returns whether the descriptor is seekable.
   */
  public static boolean isSeekable(ParcelFileDescriptor fd) {
    try {
      // Seeking by zero from the current position leaves the offset unchanged, so the probe has no
      // side effect on success.
      Os.lseek(fd.getFileDescriptor(), 0, OsConstants.SEEK_CUR);
      return true;
    } catch (ErrnoException exc) {
      // Pipes and sockets fail lseek, so a failure means the descriptor is not seekable.
      return false;
    } 
  }
}
