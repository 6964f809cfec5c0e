package unnamed;

import android.util.Log;

import java.io.File;

/**
 * Deletes a temporary file once the last reference to it is released.
 */
final class TempFileReleaser implements ReferenceCounted.Releaser<File> {
  @Override
  public final void release(File file) {
    if (file != null && file.exists() && !file.delete() && 5 >= LogConfig.level) {
      Log.w("TempFileStore", String.format("Could not delete temporary file %s", file));
    }
  }
}
