/*
 * Exposes stories as content Uris with a readable table-of-contents label. An ExternalStory points
 * at a provider authority and a toc file name, while a ZipArchiveStory registers a zip archive
 * with FileProvider and reads its toc from an entry inside it. Both inner classes use the outer
 * shop's Context to resolve content and its FileUtils to read the archive. getLabel passes every
 * toc stream through readToString, so a missing or unreadable toc becomes an empty label rather
 * than an exception.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.apps.docs.sync.filemanager.FileProvider;
import com.google.android.apps.docs.sync.filemanager.ZippedFileSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

public final class CachedStoryShop {

  public final Context context;
  public final FileUtils reader;

  /** A story whose content is served by a content provider. */
  class ExternalStory implements ContentLink {
    /** The root content Uri */
    public Uri contentUri;

    /** The Uri of the toc file */
    public Uri tocUri;

    ExternalStory(String authority, String fileName) {
      String packageUri = "content://";
      String s = String.valueOf(authority);
      packageUri = s.length() != 0 ? packageUri.concat(s) : new String(packageUri);
      contentUri = Uri.parse(packageUri);
      tocUri = contentUri.buildUpon().appendPath(fileName).build();
    }

    @Override
    public Uri getUri() {
      return contentUri;
    }

    @Override
    public String getLabel() {
      ContentResolver cr = context.getContentResolver();
      InputStream is = null;
      // If opening fails, the stream stays null and readToString turns it into "".
      try {
        is = cr.openInputStream(tocUri);
      } catch (IOException e1) {
        String tocString = String.valueOf(tocUri);
        String s = String.valueOf(tocString);
        String errorMsg =
            new StringBuilder(s.length() + 44).append("Can't read toc file from external provider: ")
                .append(tocString).toString();
        if (6 >= LogConfig.level) {
          Log.e("ExternalStoryShop", errorMsg, e1);
        }
      }
      return readToString(is);
    }
  }

  public final class ZipArchiveStory extends ExternalStory {
    private String entryPath, archivePath;

    public ZipArchiveStory(String absolutePath, String entryPath) {
      // The empty authority gives a placeholder contentUri and tocUri, which stay in place if
      // registering the archive below throws.
      super("", entryPath);
      if (entryPath == null) {
        throw new NullPointerException();
      }
      this.entryPath = entryPath;
      if (absolutePath == null) {
        throw new NullPointerException();
      }
      archivePath = absolutePath;
      File archive = new File(archivePath);
      String archivePathStr = archive.getAbsolutePath();
      try {
        final ZippedFileSource contentSource =
            new ZippedFileSource(reader, archive, false);
        StreamingContentOpener opener = new StreamingContentOpener(contentSource);
        contentUri = FileProvider.createUriForFile(opener);
        // The toc is the entry path resolved under the Uri that FileProvider assigned to the
        // archive.
        tocUri = Uri.withAppendedPath(contentUri, entryPath);
      } catch (Exception t) {
        String s = String.valueOf(archivePathStr);
        String errorMessage =
            s.length() != 0 ? "Error while registering the archive file ".concat(s)
                : new String("Error while registering the archive file ");
        if (5 >= LogConfig.level) {
          Log.w("CachedStoryShop", errorMessage, t);
        }
      }
    }

  }

  @Inject
  public CachedStoryShop(Context context, FileUtils reader, TempFileStore tempStore) {
    this.context = context;
    this.reader = reader;
  }

  /**
   * Reads the whole stream and decodes it with the platform default charset. A null stream or a
   * read error yields "", and a non-null stream is closed either way.
   */
  protected String readToString(InputStream inputStream) {
    String data = "";
    if (inputStream != null) {
      try {
        data = new String(FileUtils.readAllBytes(inputStream));
      } catch (IOException e) {
        // Fall through with an empty result.
      } finally {
        try {
          inputStream.close();
        } catch (IOException e) {
        }
      }
    }
    return data;
  }

}
