/*
 * Opens a pipe for an entry and starts a background DocumentContentWriter that receives this
 * object, the entry, both pipe ends and the optional Long. The caller gets the write end at index
 * 1 straight away. Through this object the writer can reach the injected content manager, upload
 * scheduler, tracker and optional migrator, which are all public fields.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.apps.docs.contentstore.ContentManager;
import com.google.android.apps.docs.contentstore.ShinyMigrator;
import com.google.android.apps.docs.tracker.Tracker;

import java.io.FileNotFoundException;
import java.io.IOException;

import javax.inject.Inject;

public final class ShinyDocumentPipe {
    public static TrackerEvent trackingEvent;
    public ContentManager contentManager;
    public EntryUploadScheduler contentUpdater;
    public Optional<ShinyMigrator> shinyMigratorProvider;
    public LegacyEntryStore sessionFactory;
    public Tracker tracker;

    static {
        // The tracking event with impression code 2246 is built once, when the class loads, and
        // every instance shares it.
        TrackerEventBuilder.Builder builder = new TrackerEventBuilder.Builder();
        builder.impressionCode = 2246;
        trackingEvent = builder.build();
    }

    @Inject
    public ShinyDocumentPipe(LegacyEntryStore sessionFactory2, ContentManager contentManager2, EntryUploadScheduler contentUpdater2, Tracker tracker2, Optional<ShinyMigrator> optional) {
        this.sessionFactory = sessionFactory2;
        this.contentManager = contentManager2;
        this.contentUpdater = contentUpdater2;
        this.tracker = tracker2;
        this.shinyMigratorProvider = optional;
    }

    public final ParcelFileDescriptor open(LegacyEntry account3, Long l) throws FileNotFoundException {
        try {
            ParcelFileDescriptor[] createPipe = ParcelFileDescriptor.createPipe();
            new DocumentContentWriter(this, account3, createPipe, l).execute(new Void[0]);
            return createPipe[1];
        } catch (IOException e) {
            // A failure to create the pipe is reported as FileNotFoundException, the only checked
            // exception that open declares.
            throw new FileNotFoundException("failure making pipe");
        }
    }
}
