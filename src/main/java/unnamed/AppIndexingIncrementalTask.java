/*
 * Applies a batch of entry changes to the Firebase app index on a background thread and reports a
 * count, a duration and a status. The input map goes from resource id to entry, and a null entry
 * means the id is to be removed. Every other entry becomes an Indexable with a name, dates,
 * author, icon, description and account email. All updates go out in one awaited call, then all
 * removals in another. The stopwatch field is reset at the start of each run, so one instance
 * should not run two batches at once.
 */
package unnamed;

import com.google.firebase.appindexing.Indexable;

import com.google.android.gms.tasks.Tasks;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.apps.docs.acl.AclType;
import com.google.android.apps.docs.entry.Kind;
import com.google.firebase.appindexing.internal.Thing;

import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public class AppIndexingIncrementalTask extends
        AsyncTask<Map<String, AbstractEntry>, Void, IndexingTaskResult> {
    /**
     * Used to look up the owner's contact so the author can be given a display name.
     */
    private ContactInfoProvider entryMetadataLookup;
    private AppIndexingOperations operations;
    private Stopwatch stopwatch;

    AppIndexingIncrementalTask(AppIndexingOperations appIndexingOperations,
            ContactInfoProvider entryMetadataLookup2, Stopwatch stopwatch2) {
        // Null dependencies are rejected here, so indexEntries can use the fields without further
        // checks.
        if (appIndexingOperations == null) {
            throw new NullPointerException();
        }
        operations = appIndexingOperations;
        if (entryMetadataLookup2 == null) {
            throw new NullPointerException();
        }
        entryMetadataLookup = entryMetadataLookup2;
        if (stopwatch2 == null) {
            throw new NullPointerException();
        }
        stopwatch = stopwatch2;
    }

    private final IndexingTaskResult indexEntries(Map<String, AbstractEntry>... mapArr) {
        boolean z;
        // Only the first map is read. Any further maps are ignored, and a call with no maps throws
        // ArrayIndexOutOfBoundsException.
        Map map = mapArr[0];
        if (map == null) {
            throw new NullPointerException();
        }
        Map<String, AbstractEntry> map2 = map;
        Stopwatch stopwatch2 = stopwatch;
        // Clearing the elapsed time and the running flag before start() makes the reported
        // duration cover only this run.
        stopwatch2.elapsedNanos = 0L;
        stopwatch2.isRunning = false;
        stopwatch2.start();
        // This builder collects the Indexables to update; the next one collects the URLs to
        // remove.
        ImmutableList.Builder immutableListBuilder = new ImmutableList.Builder<>();
        ImmutableList.Builder immutableListBuilder2 = new ImmutableList.Builder<>();
        for (Map.Entry<String, AbstractEntry> entry : map2.entrySet()) {
            String resourceId = entry.getKey();
            AbstractEntry abstractEntry = entry.getValue();
            if (abstractEntry == null) {
                // A null entry becomes a removal URL: the fixed prefix followed by the key, for
                // example the prefix plus "abc" for key "abc". An empty key gives the prefix
                // alone.
                String urlPrefix = String.valueOf("https://icing.drive.google.com/open?id=");
                String valueOf = String.valueOf(resourceId);
                immutableListBuilder2.add(valueOf.length() != 0 ? urlPrefix.concat(valueOf) : new String(urlPrefix));
            } else {
                String ownerEmail = abstractEntry.editor.owner;
                ContactInfo contactInfo = entryMetadataLookup
                        .getContactInfo(abstractEntry.editor.account.accountId, ownerEmail, AclType.Scope.USER);
                // The author name is "" when there is no contact or its display name is empty. The
                // description later falls back to the owner email in that case.
                String authorName = (contactInfo == null || contactInfo.displayName.isEmpty())
                        ? "" : contactInfo.displayName;
                // The MIME type is mapped to a kind name, and that name is looked up in
                // Kind.kindsByName; a type with no match is indexed as UNKNOWN.
                Kind kind = Kind.kindsByName.get(GoogleDocMimeTypes
                        .fromMimeType(abstractEntry.editor.mimeType));
                if (kind == null) {
                    kind = Kind.UNKNOWN;
                }
                DocumentIndexable documentIndexable = new DocumentIndexable(kind, resourceId);
                String title = abstractEntry.editor.title;
                IndexableBuilder nameBuilder = documentIndexable.indexableBuilder;
                // This check and the later argument checks run before the try block. Their
                // exceptions are not turned into a failed result; they propagate out of
                // doInBackground.
                if (title == null) {
                    throw new NullPointerException("null reference");
                }
                nameBuilder.put("name", title);
                // Date.getTime() gives milliseconds since the epoch, stored as a one-element long
                // array under each property name.
                long creationTime = abstractEntry.editor.creationTime.getTime();
                IndexableBuilder creationBuilder = documentIndexable.indexableBuilder;
                long[] creationTimes = {creationTime};
                creationBuilder.properties.putLongArray("dateCreated", creationTimes);
                long lastModifiedTime = abstractEntry.editor.lastModifiedTime.getTime();
                IndexableBuilder modifiedBuilder = documentIndexable.indexableBuilder;
                long[] lastModifiedTimes = {lastModifiedTime};
                modifiedBuilder.properties.putLongArray("dateModified", lastModifiedTimes);
                DocumentIndexable addAuthor = documentIndexable.addAuthor(ownerEmail, authorName);
                Kind iconKind = Kind.kindsByName.get(GoogleDocMimeTypes
                        .fromMimeType(abstractEntry.editor.mimeType));
                if (iconKind == null) {
                    iconKind = Kind.UNKNOWN;
                }
                // The icon URL depends on both the kind and the raw MIME type, and a null URL
                // throws.
                String iconUrl = DocumentIndexable.getIconUrl(iconKind, abstractEntry.editor.mimeType);
                IndexableBuilder imageBuilder = addAuthor.indexableBuilder;
                if (iconUrl == null) {
                    throw new NullPointerException("null reference");
                }
                imageBuilder.put("image", iconUrl);
                // If the display name is empty, the owner email is used. When the email is also
                // null, the next check throws.
                if (authorName.isEmpty()) {
                    authorName = ownerEmail;
                }
                IndexableBuilder descriptionBuilder = addAuthor.indexableBuilder;
                if (authorName == null) {
                    throw new NullPointerException("null reference");
                }
                descriptionBuilder.put("description", authorName);
                String accountName = abstractEntry.editor.account.accountId.name;
                Indexable.Metadata.Builder metadataBuilder = new Indexable.Metadata.Builder();
                if (accountName == null) {
                    throw new NullPointerException("null reference");
                } else if (TextUtils.isEmpty(accountName)) {
                    throw new IllegalArgumentException(String.valueOf("accountEmail must not be an empty string"));
                } else {
                    metadataBuilder.accountEmail = accountName;
                    IndexableBuilder metadataTarget = addAuthor.indexableBuilder;
                    // Metadata may be set only once per builder, so a builder that already holds
                    // metadata throws IllegalStateException.
                    if (metadataTarget.metadata == null) {
                        z = true;
                    } else {
                        z = false;
                    }
                    if (!z) {
                        throw new IllegalStateException(String.valueOf("setMetadata may only be called once"));
                    }
                    // Only accountEmail is set here; worksOffline and score keep the
                    // Metadata.Builder defaults.
                    metadataTarget.metadata = new Thing.zza(metadataBuilder.worksOffline, metadataBuilder.score, metadataBuilder.accountEmail);
                    immutableListBuilder.add(documentIndexable.indexableBuilder.build());
                }
            }
        }
        try {
            // The list wraps the builder's contents array together with its size, so three adds
            // give a list over the first three slots. Setting forceCopy first marks that the array
            // is now shared.
            immutableListBuilder.forceCopy = true;
            Object[] indexables = immutableListBuilder.contents;
            int indexableCount = immutableListBuilder.size;
            ImmutableCollection indexableList;
            if (indexableCount == 0) {
                indexableList = RegularImmutableList.EMPTY;
            } else {
                indexableList = new RegularImmutableList<>(indexables, indexableCount);
            }
            // Empty batches skip the client call entirely; the removal list below is handled the
            // same way.
            if (!indexableList.isEmpty()) {
                AppIndexingOperations appIndexingOperations = operations;
                // await blocks until the index update finishes, and a failure becomes
                // ExecutionException. Updates are sent before removals, so a failed update means
                // no removals are sent.
                Tasks.await(appIndexingOperations.appIndexClient.get().update(
                        (Indexable[]) indexableList.toArray(new Indexable[indexableList.size()])));
            }
            immutableListBuilder2.forceCopy = true;
            Object[] removedUrls = immutableListBuilder2.contents;
            int removedUrlCount = immutableListBuilder2.size;
            ImmutableCollection removedUrlList;
            if (removedUrlCount == 0) {
                removedUrlList = RegularImmutableList.EMPTY;
            } else {
                removedUrlList = new RegularImmutableList<>(removedUrls, removedUrlCount);
            }
            if (!removedUrlList.isEmpty()) {
                AppIndexingOperations appIndexingOperations2 = operations;
                Tasks.await(appIndexingOperations2.appIndexClient.get().remove(
                        (String[]) removedUrlList.toArray(new String[removedUrlList.size()])));
            }
            IndexingTaskResult.Builder builder = new IndexingTaskResult.Builder();
            // The count includes removals; for example, 2 updated entries and 1 null entry give 3.
            builder.numIndexed = map2.size();
            Stopwatch stoppedStopwatch = stopwatch.stop();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            long elapsedNanos;
            // stop() clears the running flag, so the elapsed-nanos branch applies. convert
            // truncates, so 1,999,999 ns becomes 1 ms.
            if (stoppedStopwatch.isRunning) {
                elapsedNanos = stoppedStopwatch.ticker.read() - stoppedStopwatch.startTick + stoppedStopwatch.elapsedNanos;
            } else {
                elapsedNanos = stoppedStopwatch.elapsedNanos;
            }
            builder.duration = timeUnit.convert(elapsedNanos, TimeUnit.NANOSECONDS);
            builder.isComplete = true;
            builder.hasFailed = false;
            IndexingTaskResult result = builder.build();
            // With complete set to true and failed set to false this check does not throw; it
            // guards the rule that a result is never both.
            if (result.isComplete() && result.hasFailed()) {
                throw new IllegalArgumentException(String.valueOf("Result not expected to be both complete and failed."));
            }
            return result;
        } catch (ExecutionException | InterruptedException e) {
            Exception failure = e;
            // The interrupt flag is restored so the thread still reports the interruption after
            // this method returns a result.
            if (failure instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            if (6 >= LogConfig.level) {
                Log.e("AppIndexingIncrementalTask", "Failed AppIndexingIncrementalTask.", failure);
            }
            IndexingTaskResult.Builder builder2 = new IndexingTaskResult.Builder();
            // A failed run reports zero entries and zero duration, even if the update call had
            // already succeeded before the removal failed.
            builder2.numIndexed = 0;
            builder2.duration = 0L;
            builder2.isComplete = false;
            builder2.hasFailed = true;
            IndexingTaskResult result = builder2.build();
            if (result.isComplete() && result.hasFailed()) {
                throw new IllegalArgumentException(String.valueOf("Result not expected to be both complete and failed."));
            }
            return result;
        }
    }

    @Override
    protected IndexingTaskResult doInBackground(Map<String, AbstractEntry>... maps) {
        return indexEntries(maps);
    }
}
