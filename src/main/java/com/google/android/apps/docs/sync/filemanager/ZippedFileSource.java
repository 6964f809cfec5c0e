package com.google.android.apps.docs.sync.filemanager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import unnamed.FileContentSource;
import unnamed.FileUtils;
import unnamed.Preconditions;

/**
 * A {@link FileContentSource} for files in a .zip archive.
 * The source is a {@link File} rather than an opened {@link InputStream}; the archive is reopened
 * for each lookup.
 */
public class ZippedFileSource implements FileContentSource {

    public enum AllowedType {
        HTML(".html", "text/html"),
        CSS(".css", "text/css"),
        JS(".js", "text/javascript"),
        JPG(".jpg", "image/jpeg"),
        JPEG(".jpeg", "image/jpeg"),
        PNG(".png", "image/png"),
        GIF(".gif", "image/gif");

        public final String mimeType;
        private String extension;

        private AllowedType(String extension, String mimeType) {
            this.extension = extension;
            this.mimeType = mimeType;
        }

        /**
         * Extract and validate the expected extension from an entry's filename.
         * A name that has neither a '.' nor a path separator and is not empty is taken as HTML.
         * @param name The name of the {@code ZipEntry } whose file extension you wish to check.
         * @return {@code AllowedType} if the given file has the expected extension.
         * @throws IllegalArgumentException if it doesn't.
         */
        public static AllowedType fromFileName(String name) {
            // A name with no '.', no separator and not empty skips this block and is HTML;
            // "dir/readme" enters it and fails on the missing dot.
            if (name.contains(".") || name.contains(File.separator) || name.equals("")) {
                int dotIndex = name.lastIndexOf(".");
                if (dotIndex < 0) {
                    throw new IllegalArgumentException(
                            Preconditions.format("expected name containing '.', got %s",
                                    new Object[] {name}));
                }

                // The extension keeps its dot and is lowercased, so "Index.HTM" yields ".htm",
                // which matches nothing and throws.
                String ext = name.substring(dotIndex).toLowerCase(Locale.US);
                for (AllowedType allowedType : values()) {
                    if (allowedType.extension.equals(ext)) {
                        return allowedType;
                    }
                }
                throw new IllegalArgumentException("Unexpected type: " + name);
            }
            return HTML;
        }
    }

    /**
     * The file to be used as a source of this instance's data. It is expected to be a zip file;
     * this is how we get individual content items from it.
     */
    public final File sourceFile;

    /**
     * The names of all the non-directory entries in the zip archive.
     */
    public final Collection<String> entryNames;

    public ZippedFileSource(FileUtils fileUtils, File sourceFile) throws IOException {
        this(fileUtils, sourceFile, true);
    }

    public ZippedFileSource(FileUtils fileUtils, File sourceFile, boolean strict)
            throws IOException {
        if (fileUtils == null) {
            throw new NullPointerException();
        }
        if (sourceFile == null) {
            throw new NullPointerException();
        }
        this.sourceFile = sourceFile;

        // The archive is opened once only to list names; later lookups reopen it, so the file must
        // stay readable for this object's life.
        ZipFile zipFile = new ZipFile(sourceFile);
        try {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            entryNames = new ArrayList<String>();
            while (entries.hasMoreElements()) {
                ZipEntry zipEntry = entries.nextElement();
                // Directory entries are left out, so strict checking never sees names like "img/"
                // that have no extension.
                if (!zipEntry.isDirectory()) {
                    entryNames.add(zipEntry.getName());
                }
            }
        } finally {
            zipFile.close();
        }

        // In strict mode every entry must have an allowed extension.
        if (strict) {
            // Checking runs after the archive is closed, so a bad name throws
            // IllegalArgumentException with no open file left behind.
            checkTypes(entryNames);
        }
    }

    private static void checkTypes(Collection<String> c) {
        for (String name : c) {
            AllowedType.fromFileName(name);
        }
    }

    /**
     * Returns null when the name is absent; the archive is closed before returning, so only the
     * entry's metadata is usable.
     */
    private ZipEntry getZipEntry(String entryName) throws IOException {
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(sourceFile);
            return zipFile.getEntry(entryName);
        } finally {
            if (zipFile != null) {
                zipFile.close();
            }
        }
    }

    @Override
    public final String getMimeType(String entryName) {
        // Throws IllegalArgumentException for names without an allowed extension, even when the
        // source was built with strict set to false.
        return AllowedType.fromFileName(entryName).mimeType;
    }

    @Override
    public void writeContent(String entryName, OutputStream out) throws IOException {
        ZipFile zipFile = new ZipFile(sourceFile);
        try {
            // ZipFile.getEntry returns null for an unknown name, which is turned into
            // FileNotFoundException here.
            ZipEntry zipEntry = zipFile.getEntry(entryName);
            if (zipEntry == null) {
                throw new FileNotFoundException("Unknown entry: " + entryName
                        + " in " + sourceFile);
            }

            InputStream in = zipFile.getInputStream(zipEntry);
            try {
                // The input is closed again in the finally block, so the stream is always released
                // even if copying fails.
                FileUtils.copyStream(in, out, true);
            } finally {
                in.close();
            }
        } finally {
            zipFile.close();
        }
    }

    @Override
    @lombok.SneakyThrows
    public final String getFileName(String entryName) {
        try {
            // An unknown name makes getZipEntry return null and this call throw
            // NullPointerException, not FileNotFoundException.
            return getZipEntry(entryName).getName();
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
    }

    @Override
    public final long getContentLength(String entryName) throws FileNotFoundException {
        try {
            // ZipEntry.getSize returns -1 when the archive does not record the uncompressed size.
            return getZipEntry(entryName).getSize();
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
    }

    @Override
    public String toString() {
        return String.format("ZippedFileSource[%s]", sourceFile);
    }

}
