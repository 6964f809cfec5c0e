package unnamed;

import com.google.android.apps.docs.sync.filemanager.DocumentFileManagerImpl;

/**
 * Checks on each progress tick that the source has not changed since the task captured its
 * generation.
 */
final class CopyProgressListener implements ProgressListener {
    private FileTreeCopyTask copyTask;

    CopyProgressListener(FileTreeCopyTask fileCopyTask2) {
        copyTask = fileCopyTask2;
    }

    // Aborts the copy once the source has changed since the task was created.
    @Override
    public final void onProgress(long progress, long total) {
        // A changed last-modified value aborts the copy mid-stream with a StateException.
        if (copyTask.generation != copyTask.manager.fileUtils.getLastModified(copyTask.root)) {
            throw new DocumentFileManagerImpl.StateException();
        }
    }
}
