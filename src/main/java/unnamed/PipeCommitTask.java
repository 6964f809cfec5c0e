/*
 * Runs off the main thread after a descriptor closes and commits the edit held in the listener's
 * shared reference. If the close reported no error and the content metadata has a string id, it
 * schedules an upload of the entry with that metadata. The editor is then closed on every path
 * that reaches the try block.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;

final class PipeCommitTask extends AsyncTask<Void, Void, Void> {
    private IOException commitError;
    private PipeCloseListener listener;

    PipeCommitTask(PipeCloseListener pipeCloseListener, IOException iOException) {
        this.listener = pipeCloseListener;
        this.commitError = iOException;
    }

    private final Void commit() {
        // The reference is set only after the content manager returns the editor, so it can still
        // be empty here; an empty reference means nothing is committed or closed.
        ContentEditor contentBuilder2 = (ContentEditor) this.listener.handleRef.get();
        if (contentBuilder2 != null) {
            try {
                if (this.commitError == null) {
                    ContentId metadata = contentBuilder2.getMetadata().getEntry();
                    boolean hasStringId = false;
                    if (metadata.stringId != null) {
                        hasStringId = true;
                    }
                    if (hasStringId) {
                        EntryUploadScheduler contentUpdater = this.listener.owner.contentUpdater;
                        if (metadata == null) {
                            throw new NullPointerException();
                        }
                        contentUpdater.scheduleUpload(this.listener.entry.getEntrySpec(), new PresentOptional(metadata));
                    }
                }
                if (contentBuilder2 != null) {
                    contentBuilder2.close();
                }
            } catch (IOException | EntryException e2) {
                // IOException and EntryException are only logged at level 6, which is Log.ERROR,
                // and the editor is still closed so its resources are released.
                if (6 >= LogConfig.level) {
                    Log.e("StorageFileReadWrite", "Exception on commit", e2);
                }
                if (contentBuilder2 != null) {
                    contentBuilder2.close();
                }
            } catch (Throwable th) {
                ContentEditor contentBuilder4 = contentBuilder2;
                if (contentBuilder4 != null) {
                    contentBuilder4.close();
                }
                // Any other throwable also closes the editor first and then propagates out of the
                // background task.
                throw th;
            }
        }
        return null;
    }

    @Override
    protected final Void doInBackground(Void... voids) {
        return commit();
    }
}
