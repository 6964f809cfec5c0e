package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.apps.docs.sync.filemanager.FileProvider;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A content opener, that does no caching, but instead plainly streams/redirects a given source
 * to all reader requests.
 */
public final class StreamingContentOpener implements ContentOpener {

    public final FileContentSource source;

    public StreamingContentOpener(FileContentSource source) {
        this.source = source;
    }

    /**
     * Opening creates no data and nothing is cached; each handle reads from the source again.
     */
    @Override
    public synchronized ContentOpener.ContentHandle openContent(String key) {
        return new StreamingContentHandle(key);
    }

    final class StreamingContentHandle implements ContentHandle {
        public final String key;

        public StreamingContentHandle(String key) {
            this.key = key;
        }

        /** The source of the opener this handle belongs to. */
        FileContentSource getSource() {
            return source;
        }

        @Override
        public ParcelFileDescriptor openDescriptor(ImmutableSet<FileProvider.FileMode> mode) {
            try {
                // Handles can only be read. A write or truncate mode fails with
                // ContentOpenException, which is thrown unchecked.
                if (mode.contains(FileProvider.FileMode.WRITE) || mode.contains(FileProvider.FileMode.TRUNCATE)) {
                    throw new ContentOpenException("Writing is not supported");
                }
                // Each call starts its own writer thread, so a reader sees the full content from
                // the beginning on every call.
                ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
                // Copy the content into the write side of the pipe on a background thread and
                // return the read side
                new PipeWriterThread(
                    this,
                    "Decrypt and copy the content",
                    new ParcelFileDescriptor.AutoCloseOutputStream(pipe[1])).start();
                return pipe[0];
            } catch (IOException e) {
                // Not declared by the interface, so it is rethrown unchecked.
                throw sneakyThrow(e);
            }
        }

        @Override
        public String getFileName() {
            return source.getFileName(key);
        }

        @Override
        public long getSize() throws FileNotFoundException  {
            return source.getContentLength(key);
        }

        @Override
        public String getMimeType() throws FileNotFoundException  {
            return source.getMimeType(key);
        }

        /**
         * Nothing to release; each descriptor's pipe is closed by its writer thread.
         */
        @Override
        public void close() {

        }

        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
