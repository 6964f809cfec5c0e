/*
 * Loads font bytes into read-only memory-mapped buffers, either from a raw resource copied through
 * a temporary cache file or straight from a content URI. The resource path creates a unique temp
 * file, copies the resource into it, maps it and then deletes the file whatever the outcome. A
 * failure at any step gives null or false instead of an exception.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

final class TypefaceFileUtil {
    public static File createTempFontFile(Context context) {
        // The name mixes process and thread ids, so concurrent callers start from different names;
        // suffixes 0 to 99 are tried until createNewFile creates a new file.
        String prefix = ".font" + Process.myPid() + '-' + Process.myTid() + '-';
        for (int attempt = 0; attempt < 100; attempt++) {
            File file = new File(context.getCacheDir(), prefix + attempt);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
            }
        }
        // Null once all 100 names are taken or fail.
        return null;
    }

    public static ByteBuffer loadFontFromResource(Context context, Resources resources, int fontResource) {
        File tmpFile = createTempFontFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (copyResourceToFile(tmpFile, resources, fontResource)) {
                // The mapping is made before the finally deletes the file, and a MappedByteBuffer
                // stays valid after its channel is closed.
                return mapFile(tmpFile);
            }
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    /**
     * Maps the whole content behind the URI; the descriptor and stream close on return while the
     * returned mapping remains usable, and any IOException gives null.
     */
    public static ByteBuffer loadFontFromUri(Context context, CancellationSignal cancellationSignal, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r", cancellationSignal);
             FileInputStream fis = new FileInputStream(pfd.getFileDescriptor())) {
            FileChannel fileChannel = fis.getChannel();
            long size = fileChannel.size();
            return fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, size);
        } catch (IOException e) {
            return null;
        }
    }

    private static ByteBuffer mapFile(File file) {
        try (FileInputStream fis = new FileInputStream(file)) {
            FileChannel fileChannel = fis.getChannel();
            long size = fileChannel.size();
            return fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, size);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Opens the raw resource, copies it into the file and always closes the stream, ignoring
     * errors on close.
     */
    public static boolean copyResourceToFile(File file, Resources resources, int fontResource) {
        InputStream is = null;
        try {
            is = resources.openRawResource(fontResource);
            return copyStreamToFile(file, is);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Overwrites the file, copying in 1024-byte chunks until read returns -1; an I/O error is
     * logged and yields false, and the output stream is closed either way.
     */
    public static boolean copyStreamToFile(File file, InputStream is) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = is.read(buffer);
                int readLen = read;
                if (read == -1) {
                    break;
                }
                fos.write(buffer, 0, readLen);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
