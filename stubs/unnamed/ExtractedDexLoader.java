// Stand-in for the support library's MultiDex extractor: copies the secondary dex files out of the APK.
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public final class ExtractedDexLoader {

  private ExtractedDexLoader() {}

  /**
   * Extracts classes2.dex, classes3.dex ... of the APK each into its own zip in the directory and
   * returns those zips; empty when the APK is absent or has no secondary dex files.
   */
  public static List<File> loadExtractedDex(Context context, ApplicationInfo info, File dexDir)
      throws IOException {
    List<File> files = new ArrayList<File>();
    if (info == null || info.sourceDir == null) {
      return files;
    }
    File apk = new File(info.sourceDir);
    if (!apk.isFile()) {
      return files;
    }
    try (ZipFile zip = new ZipFile(apk)) {
      for (int index = 2; ; index++) {
        ZipEntry entry = zip.getEntry("classes" + index + ".dex");
        if (entry == null) {
          break;
        }
        File out = new File(dexDir, apk.getName() + ".classes" + index + ".zip");
        try (InputStream in = zip.getInputStream(entry);
            ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(out))) {
          ZipEntry dex = new ZipEntry("classes.dex");
          dex.setTime(entry.getTime());
          zipOut.putNextEntry(dex);
          byte[] buffer = new byte[16384];
          for (int n; (n = in.read(buffer)) != -1; ) {
            zipOut.write(buffer, 0, n);
          }
          zipOut.closeEntry();
        }
        files.add(out);
      }
    }
    return files;
  }
}
