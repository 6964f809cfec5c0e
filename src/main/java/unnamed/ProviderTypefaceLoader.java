package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import unnamed.FontFamilyResolver.FontFamilyFile;

/**
 * Creates {@link Typeface} instances from font files served by a content provider.
 */
final class ProviderTypefaceLoader extends FontRequestCallback {

  /** Returns a {@link Typeface} instance for given {@link FontInfo} instances. */
  @Override
  public Typeface createFromFontInfo(Context context, FontFamilyFile[] fontInfo, int style) {
    // An empty array yields no typeface; callers must handle a null result.
    if (fontInfo.length <= 0) {
      return null;
    }

    FontFamilyFile bestInfo = findBestMatch(fontInfo, style, new SelectionItemAccessor());

    ContentResolver resolver = context.getContentResolver();
    // The descriptor is closed by try-with-resources whichever path returns, including the stream
    // fallback.
    try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(bestInfo.uri, "r", null)) {
      if (pfd == null) {
        return null;
      }
      File file = fileFromDescriptor(pfd);
      if (file != null) {
        if (file.canRead()) {
          // Prefer a file-backed typeface when the descriptor points at a readable regular file.
          return Typeface.createFromFile(file);
        }
      }

      // Fallback for descriptors that do not resolve to a readable regular file, such as pipes or
      // sockets, which still can be read as a stream.
      try (FileInputStream inputStream = new FileInputStream(pfd.getFileDescriptor())) {
        return createTypeface(context, inputStream);
      }
    } catch (IOException e) {
      // Any failure to open or read the provider's file yields null rather than an exception.
      return null;
    }
  }

  /** Returns a {@link File} instance from the given {@link ParcelFileDescriptor}. */
  private static File fileFromDescriptor(ParcelFileDescriptor descriptor) {
    File file;
    try {
      final int fd = descriptor.getFd();
      // The descriptor's path is recovered through the process's own fd symlink; this needs a
      // procfs mount.
      final String path = Os.readlink("/proc/self/fd/" + fd);

      // Only regular files qualify, so the caller falls back to streaming for anything else.
      file = OsConstants.S_ISREG(Os.stat(path).st_mode) ? new File(path) : null;
    } catch (ErrnoException e) {
      // ignore
      file = null;
    }

    return file;
  }
}
