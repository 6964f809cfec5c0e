/*
 * Runs on a background thread and turns the read end of a pipe into stored entry content. It
 * rejects Google Docs kinds, records a tracker event, and may swap the entry through the migrator
 * when one is present. It then copies the stream through a ContentEditor, checks the byte count,
 * and schedules an upload. pipes[0] is closed on every path, and failures are only logged.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.android.apps.docs.contentstore.ShinyMigrator;
import com.google.android.apps.docs.entry.EntrySpec;
import com.google.android.apps.docs.tracker.Tracker;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Copies the document content from the pipe into the entry's storage and, when the copy is
 * complete, hands the stored content over for upload. It closes the read end of the
 * {@link ParcelFileDescriptor} pipe that was given to it when it was created.
 */
final class DocumentContentWriter extends AsyncTask<Void, Void, Void> {
  private ShinyDocumentPipe controller;
  private LegacyEntry entry;
  private ParcelFileDescriptor[] pipes;
  private Long sizeLimit;

  DocumentContentWriter(ShinyDocumentPipe controller, LegacyEntry entry,
      ParcelFileDescriptor[] pipes, Long sizeLimit) {
    this.controller = controller;
    this.entry = entry;
    this.pipes = pipes;
    this.sizeLimit = sizeLimit;
  }

  @Override
  protected Void doInBackground(Void... params) {
    try {

      // Google Docs kinds have no file content to write. The outer catch handles this IOException,
      // so nothing is written but the pipe is still closed.
      if (entry.getKind().isGoogleDocsType) {
        throw new IOException("cannot write to google document files");
      }

      // The base event is relabelled "existing_upload" whenever getDirtyContent returns non-null
      // for the entry.
      TrackerEvent event = ShinyDocumentPipe.trackingEvent;
      if (controller.sessionFactory.getDirtyContent(entry) != null) {
        TrackerEventBuilder.Builder eventBuilder = new TrackerEventBuilder.Builder(event);
        eventBuilder.action = "existing_upload";
        event = eventBuilder.build();
      }
      TrackerSession session =
          TrackerSession.forAccount(entry.getEntrySpec().accountId, Tracker.TrackerSessionType.CONTENT_PROVIDER);
      controller.tracker.trackEventWithParams(session, event);

      // When a migrator provider is present, content is written against the entry that switchEntry
      // returns. Otherwise the original entry is used.
      LegacyEntry target;
      if (controller.shinyMigratorProvider.isPresent()) {
        ShinyMigrator migrator = controller.shinyMigratorProvider.get();
        if (entry == null) {
          target = null;
        } else {
          target = migrator.switchEntry(entry, null);
        }
      } else {
        target = entry;
      }

      // Both streams go on one stack, so a single Closeables.close call releases them even if the
      // copy throws partway.
      CloseableStack closer = new CloseableStack(CloseableStack.SUPPRESSOR);
      ContentEditor edit = controller.contentManager.getTaskList(536870912);
      edit.setContentSpec(target);
      try {
        // When a size is given, the number of bytes written must match it.
        boolean countWrittenBytes = false;
        try {
          try {
            ParcelFileDescriptor.AutoCloseInputStream input = new ParcelFileDescriptor.AutoCloseInputStream(pipes[0]);
            closer.stack.addFirst(input);
            FileOutputStream output =
                new FileOutputStream(edit.getWriteDescriptor().getFileDescriptor());
            closer.stack.addFirst(output);
            long written = StreamCopier.copy(input, output);
            // This is true when no limit was given or the copied count equals it. For example,
            // sizeLimit 1024 with 1000 bytes copied leaves it false, so no key is set and no
            // upload is scheduled.
            countWrittenBytes = (sizeLimit == null) || (sizeLimit == written);
          } catch (IOException e) {
            if (6 >= LogConfig.level) {
              Log.e("StorageFileWriter",
                  String.format(Locale.US, "cannot write new file content"), e);
            }
            // Rethrown so the outer catch logs it. The finally above still closes both streams
            // first.
            throw e;
          }
        } finally {
          // Errors while closing are only reported when the copy succeeded.
          Closeables.close(closer, !countWrittenBytes);
        }

        // Only a complete copy receives a content key and an upload.
        if (countWrittenBytes) {
          edit.setKey(new ContentKey(target.getMimeType()));
          ContentId content = edit.getMetadata().getEntry();
          // An upload is scheduled only when the editor metadata yields a content id.
          if (content != null) {
            EntryUploadScheduler uploadScheduler = controller.contentUpdater;
            EntrySpec spec = target.getEntrySpec();
            if (content == null) {
              throw new NullPointerException();
            }
            uploadScheduler.scheduleUpload(spec, new PresentOptional(content));
          }
        }
      } finally {
        // The editor is closed whether the copy succeeded or not.
        edit.close();
      }
    } catch (IOException | EntryException e) {
      if (6 >= LogConfig.level) {
        Log.e("StorageFileWriter",
            String.format(Locale.US, "Failure writing new document content"), e);
      }
    } finally {
      try {
        // Closing here covers every path, including the Google Docs rejection. A failure to close
        // is only logged as a warning.
        pipes[0].close();
      } catch (IOException e) {
        if (5 >= LogConfig.level) {
          Log.w("StorageFileWriter", String.format(Locale.US, "Failure closing pipe"), e);
        }
      }
    }
    return null;
  }
}
