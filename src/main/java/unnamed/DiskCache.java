/*
 * Stores fetched content as files in a "projector" directory under the app cache, named by a
 * salted hash of each URI, and keeps each entry's MIME type in memory. Writers go through
 * CacheOutputStream, which writes into a sibling tmp directory and moves the file into the cache
 * directory only on commit, so a half-written download never appears under its cache name. Readers
 * use hasCacheFile and openCacheFile, and deleteCacheFile drops both the file and its MIME type.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.apps.viewer.data.FileOpenable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DiskCache {
   /**
    * Drawn once when the class loads, so the same URI maps to a different file name after the
    * class is loaded again.
    */
   private static long salt = CacheFileHashUtils.random.nextLong();

   public final File cacheDir;
   
   /**
    * Holds types only for entries committed while this object exists; openCacheFile passes null
    * for a URI that has none.
    */
   public final Map<Uri, String> contentTypes = new ConcurrentHashMap();

   public final File tmpDir;

   public DiskCache(Context context) {
      cacheDir = new File(context.getCacheDir(), "projector");
      tmpDir = new File(context.getCacheDir(), "projector-tmp");
      cacheDir.mkdir();
      tmpDir.mkdir();
   }

   public static File getProjectorDir(Context context) {
      return new File(context.getCacheDir(), "projector");
   }

   /**
    * Deletes only the direct entries of the directory, and a non-empty subdirectory fails to
    * delete and stays.
    */
   public static void clearDirectory(File dir) {
      if(dir.exists()) {
         for(File entry : dir.listFiles()) {
            entry.delete();
         }
      }

   }

   static String cacheFileName(Uri uri) {
      String s = uri.toString();
      long l = DiskCache.salt;
      return CacheFileHashUtils.hash((new StringBuilder(20 + String.valueOf(s).length())).append(s)
        .append(l).toString());
   }

   // Prepares an empty file in the tmp directory; runs before the stream's super constructor.
   private static File createTmpFile(DiskCache cache, Uri keyUri) throws IOException {
      // commit uses the same name to find this file and as its final name in cacheDir.
      File file = new File(cache.tmpDir, cacheFileName(keyUri));
      cache.tmpDir.mkdir();
      // Deleting before creating leaves an empty file even when an earlier interrupted write left
      // data under this name.
      file.delete();
      file.createNewFile();
      return file;
   }

   public final boolean hasCacheFile(Uri uri) {
      File file = new File(cacheDir, cacheFileName(uri));
      Object[] args = new Object[4];
      args[0] = file;
      args[1] = Long.valueOf(file.length());
      args[2] = Boolean.valueOf(file.exists());
      args[3] = contentTypes.get(uri);
      String.format("Has cache file %s ? %db. %s, mime=%s", args);
      // File.length returns 0 for a missing file, so both a missing file and a zero-length one
      // count as absent and get fetched again.
      return file.length() > 0L;
   }

   public final void deleteCacheFile(Uri keyUri) {
      File file = new File(cacheDir, cacheFileName(keyUri));
      contentTypes.remove(keyUri);
      if(file.exists() && !file.delete()) {
         String uriString = String.valueOf(keyUri);
         Log.w("DiskCache", (new StringBuilder(35 + String.valueOf(uriString).length()))
           .append("Error deleting cache file for URI: ").append(uriString).toString());
      }

   }

   public final FileOpenable openCacheFile(Uri uri)
   {
      could_not_get_file:
      { FileOpenable localOpenable;
        try {
          // A FileNotFoundException from the FileOpenable constructor ends in a null return, which
          // FetchTask turns into a failure.
          localOpenable = new FileOpenable(new File(cacheDir, cacheFileName(uri)),  contentTypes.get(uri));
          return localOpenable;
        }
        catch (FileNotFoundException e) {
          break could_not_get_file;
        }
      }
      return null;
   }

   /**
    * commit is the only step that moves the entry into cacheDir and records its content type;
    * close alone leaves the file in tmpDir.
    */
   public final class CacheOutputStream extends FileOutputStream {
      private DiskCache owner;
      private String contentType;
      private boolean closed;
      private Uri uri;

      public CacheOutputStream(Uri uri, String contyType) throws IOException {
         // createTmpFile runs inside the super argument because a constructor can run nothing
         // before its super call, so the stream opens an emptied tmp file.
         super(createTmpFile(DiskCache.this, uri));
         this.owner = DiskCache.this;
         this.uri = uri;
         this.contentType = contyType;
      }



      public final void commit() throws IOException {
         // Closing first flushes the bytes and checks the content type; a null type throws here,
         // before anything is moved.
         this.close();
         if(!(new File(owner.tmpDir, cacheFileName(uri))).exists()) {
            throw new IOException("Temporary cache file does not exist");
         } else {
            owner.cacheDir.mkdir();
            // renameTo reports failure by returning false, so a failed move becomes an IOException
            // and the content type is not recorded.
            if(!(new File(owner.tmpDir, cacheFileName(this.uri))).renameTo(new File(owner.cacheDir, DiskCache.cacheFileName(uri)))) {
               throw new IOException("Error moving cache file from tmp directory");
            } else {
                owner.contentTypes.put(this.uri, this.contentType);
            }
         }
      }

      @Override
      public final void close() throws IOException {
         // The flag turns a second close, such as the cleanup close after commit, into a no-op; it
         // is set only after the content type check passes.
         if(!this.closed) {
            super.close();
            if(this.contentType == null) {
               throw new IOException("ContentType not set for cache entry.");
            } else {
               Object[] args = new Object[3];
               args[0] = DiskCache.cacheFileName(this.uri);
               args[1] = this.contentType;
               args[2] = Long.valueOf((new File(owner.cacheDir, DiskCache.cacheFileName(this.uri))).length());
               String.format("Created cache file %s / %s : %db.", args);
               this.closed = true;
            }
         }
      }

      @Override
      public final String toString() {
         Object[] args = new Object[3];
         args[0] = "CacheOutputStream";
         args[1] = this.contentType;
         args[2] = this.uri;
         return String.format("%s for - %s - %s", args);
      }
   }
}
