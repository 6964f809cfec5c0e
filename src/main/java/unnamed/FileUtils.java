/*
 * Static file and stream helpers for the offline and caching code: sanitizing names, finding the
 * external files directory, copying, reading whole streams, and deleting or sizing directory
 * trees. They also build encrypting and decrypting ciphers from an EncryptionSpec, naming the
 * cipher by the key's algorithm followed by the spec's transformation and wrapping the checked JCE
 * failures in EncryptionException. copyStream always closes its input and closes the output only
 * on request. getLastModified is the one instance method; it walks FileListing children to report
 * the newest timestamp in a tree.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public final class FileUtils {
    /**
     * Each match is replaced by '-': pipe, backslash, ?, *, <, double quote, colon, >, +, square
     * brackets, slash and any control character.
     */
    private static Pattern illegalCharPattern = Pattern.compile("[|\\\\?*<\":>+\\[\\]/\\p{Cntrl}]");

    /**
     * A null context is rejected at once. A NullPointerException or ArrayIndexOutOfBoundsException
     * thrown inside getExternalFilesDir is swallowed and reported as null, the same result as when
     * no external directory is available.
     */
    public static File getExternalDir(Context context) {
        if (context == null) {
            throw new NullPointerException();
        }
        try {
            return context.getExternalFilesDir(null);
        } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Empty, all-dot or all-whitespace names become "file". Otherwise each illegal character
     * becomes '-' and the result is cut to 255 UTF-16 chars, so "a:b?.txt" gives "a-b-.txt". A
     * null name throws NullPointerException.
     */
    public static String sanitizeFileName(String str) {
        if (str.equals("") || str.matches("\\.+") || str.matches("\\s+")) {
            return "file";
        }
        String replaceAll = illegalCharPattern.matcher(str).replaceAll("-");
        return replaceAll.length() > 255 ? replaceAll.substring(0, 255) : replaceAll;
    }

    /**
     * Mode 1 is Cipher.ENCRYPT_MODE. The IV is passed only when the spec has one; otherwise init
     * uses whatever parameters the provider chooses.
     */
    public static CipherOutputStream newEncryptingStream(EncryptionSpec encryptionSpec, OutputStream outputStream) throws EncryptionException {
        try {
            SecretKey secretKey = encryptionSpec.key;
            String str = encryptionSpec.transformation;
            byte[] iv = encryptionSpec.iv;
            String algorithm = String.valueOf(secretKey.getAlgorithm());
            String valueOf = String.valueOf(str);
            // The two parts are joined with no separator, so algorithm "AES" with transformation
            // "/CBC/PKCS5Padding" gives "AES/CBC/PKCS5Padding". The transformation must carry its
            // own leading slash, and an empty one leaves the algorithm alone.
            Cipher instance = Cipher.getInstance(valueOf.length() != 0 ? algorithm.concat(valueOf) : new String(algorithm));
            if (iv != null) {
                instance.init(1, secretKey, new IvParameterSpec(iv));
            } else {
                instance.init(1, secretKey);
            }
            // The returned stream owns the cipher, and the final block and padding are written
            // only when the caller closes it.
            return new CipherOutputStream(outputStream, instance);
        } catch (NoSuchAlgorithmException e) {
            throw new EncryptionException(e);
        } catch (NoSuchPaddingException e) {
            throw new EncryptionException(e);
        } catch (InvalidKeyException e) {
            throw new EncryptionException(e);
        } catch (InvalidAlgorithmParameterException e) {
            throw new EncryptionException(e);
        }
    }

    /**
     * Uses the same cipher naming as newEncryptingStream but in mode 2 (Cipher.DECRYPT_MODE). The
     * input is read in 16 KiB chunks, each partial plaintext is written, and doFinal's output is
     * written at end of stream. Neither stream is closed here.
     */
    public static void decrypt(EncryptionSpec encryptionSpec, InputStream inputStream, OutputStream outputStream) throws IOException, EncryptionException {
        try {
            SecretKey secretKey = encryptionSpec.key;
            String str = encryptionSpec.transformation;
            byte[] iv = encryptionSpec.iv;
            String algorithm = String.valueOf(secretKey.getAlgorithm());
            String valueOf = String.valueOf(str);
            Cipher instance = Cipher.getInstance(valueOf.length() != 0 ? algorithm.concat(valueOf) : new String(algorithm));
            if (iv != null) {
                instance.init(2, secretKey, new IvParameterSpec(iv));
            } else {
                instance.init(2, secretKey);
            }
            byte[] buffer = new byte[16384];
            while (true) {
                int read = inputStream.read(buffer);
                if (read != -1) {
                    byte[] update = instance.update(buffer, 0, read);
                    // update returns null when the chunk only filled the cipher's internal block
                    // buffer, in which case there is nothing to write yet.
                    if (update != null) {
                        outputStream.write(update);
                    }
                } else {
                    // doFinal processes the last block and checks the padding; a wrong key or
                    // corrupted data typically fails here with BadPaddingException, which is
                    // wrapped below.
                    outputStream.write(instance.doFinal());
                    return;
                }
            }
        } catch (NoSuchAlgorithmException e) {
            throw new EncryptionException(e);
        } catch (NoSuchPaddingException e) {
            throw new EncryptionException(e);
        } catch (InvalidKeyException e) {
            throw new EncryptionException(e);
        } catch (IllegalBlockSizeException e) {
            throw new EncryptionException(e);
        } catch (BadPaddingException e) {
            throw new EncryptionException(e);
        } catch (InvalidAlgorithmParameterException e) {
            throw new EncryptionException(e);
        }
    }

    /**
     * Copies the listing's file over the target path. Both streams are closed on success and on
     * failure, and on failure the original throwable is rethrown after closing. If the output
     * cannot be opened, the input is still closed.
     */
    public static void copyFile(FileListing fileListing, File file) throws IOException {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(fileListing.file);
            outputStream = new FileOutputStream(file);
            StreamCopier.copy(inputStream, outputStream);
        } catch (Throwable th) {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
            throw th;
        }
        inputStream.close();
        outputStream.close();
    }

    /**
     * The input is closed even if copying throws. The output is closed only when closeOutput is
     * true, so callers can keep writing to it or manage its lifetime themselves.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream, boolean closeOutput) throws IOException {
        try {
            StreamCopier.copy(inputStream, outputStream);
        } finally {
            inputStream.close();
            if (closeOutput) {
                outputStream.close();
            }
        }
    }

    public static boolean entryExists(FileListing fileListing) {
        return fileListing.file.exists();
    }

    public static boolean fileExists(File file) {
        return file.exists();
    }

    /**
     * Buffers the whole stream in memory and closes it. Closing a ByteArrayOutputStream has no
     * effect, so toByteArray still works afterwards.
     */
    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        copyStream(inputStream, byteArrayOutputStream, true);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Deletes depth-first, children before their directory, because File.delete fails on a
     * non-empty directory. It stops at the first failure and returns false, which can leave the
     * tree partly deleted. An unlistable directory (listFiles returns null) returns false with
     * nothing deleted.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles == null) {
                return false;
            }
            for (File file2 : listFiles) {
                if (!deleteRecursively(file2)) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    /**
     * Sums file lengths under a directory, recursing into subdirectories; directory entries
     * themselves add nothing. A directory holding a 10-byte file and a subdirectory with a 5-byte
     * file gives 15. For a plain file listFiles is null, so the result is 0, not the file's
     * length.
     */
    public static long computeSize(File file) {
        long j = 0;
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            int length = listFiles.length;
            int i = 0;
            while (i < length) {
                File file2 = listFiles[i];
                j += file2.isDirectory() ? computeSize(file2) : file2.length();
                i++;
            }
        }
        return j;
    }

    /**
     * For a plain file this is just its own timestamp. For a directory it is the newest
     * lastModified among the directory and all its descendants, found by recursing through
     * listChildren. A directory stamped 100 with children stamped 300 and 200 yields 300.
     */
    public final long getLastModified(FileListing fileListing) {
        long lastModified;
        if (!fileListing.file.isDirectory()) {
            return fileListing.file.lastModified();
        }
        long lastModified2 = fileListing.file.lastModified();
        Iterator it = fileListing.listChildren().iterator();
        // lastModified holds the running maximum, and a child's value replaces it only when
        // strictly greater.
        while (true) {
            lastModified = lastModified2;
            if (!it.hasNext()) {
                break;
            }
            lastModified2 = getLastModified((FileListing) it.next());
            if (lastModified2 <= lastModified) {
                lastModified2 = lastModified;
            }
        }
        return lastModified;
    }

    /**
     * Bundles a key, a transformation suffix and an optional IV. The IV array is kept by
     * reference, not copied, so changing it later changes this spec.
     */
    public static final class EncryptionSpec {
        public final byte[] iv;
        public final SecretKey key;
        public final String transformation;

        /**
         * Key and transformation must be non-null. The IV may be null, in which case the cipher is
         * initialised without parameters.
         */
        public EncryptionSpec(SecretKey secretKey, String transformation, byte[] iv) {
            if (secretKey == null) {
                throw new NullPointerException();
            }
            this.key = secretKey;
            if (transformation == null) {
                throw new NullPointerException();
            }
            this.transformation = transformation;
            this.iv = iv;
        }

        /**
         * Keys are compared with SecretKey.equals, transformations as strings and IVs by content,
         * so two specs whose IV arrays hold the same bytes are equal.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            EncryptionSpec encryptionSpec = (EncryptionSpec) obj;
            if (this.key != null) {
                if (!this.key.equals(encryptionSpec.key)) {
                    return false;
                }
            } else if (encryptionSpec.key != null) {
                return false;
            }
            if (this.transformation != null) {
                if (!this.transformation.equals(encryptionSpec.transformation)) {
                    return false;
                }
            } else if (encryptionSpec.transformation != null) {
                return false;
            }
            return Arrays.equals(this.iv, encryptionSpec.iv);
        }

        /**
         * Consistent with equals: (keyHash * 31 + transformationHash) * 31 + Arrays.hashCode(iv),
         * where a null IV contributes 0.
         */
        public final int hashCode() {
            int i = 0;
            int hashCode = (((this.key != null ? this.key.hashCode() : 0) * 31) + (this.transformation != null ? this.transformation.hashCode() : 0)) * 31;
            if (this.iv != null) {
                i = Arrays.hashCode(this.iv);
            }
            return i + hashCode;
        }

        /**
         * Shows the algorithm, the transformation and whether an IV exists, but never key or IV
         * bytes. The builder capacity 23 is the length of the two fixed fragments "EncryptionSpec
         * " (15) and " has IV " (8).
         */
        public final String toString() {
            String algorithm = this.key.getAlgorithm();
            String str = this.transformation;
            return new StringBuilder(String.valueOf(algorithm).length() + 23 + String.valueOf(str).length()).append("EncryptionSpec ").append(algorithm).append(str).append(" has IV ").append(this.iv != null ? "Yes" : "No").toString();
        }
    }
}
