/*
 * Loads recent documents and turns each into a carousel item paired with document metadata.
 * findRecentDocuments takes entry futures from the query factory's source, waits on each one,
 * skips entries without a resource spec, and builds the item and its metadata. The source is
 * closed on every exit. Load failures produce an empty list, and any other throwable is rethrown
 * after the source is closed. The query factory is public so CountAtLeastTask can build criteria
 * from it, and a named cached thread pool is created here and exposed.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.docs.database.data.RecencyReason;
import com.google.android.apps.docs.entry.ResourceSpec;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;

public final class RecentDocumentFinder {
    public final RecentDocsQueryFactory searchProvider;
    public final ExecutorService executor;
    private RecencyLabels reasonLabels;

    @Inject
    public RecentDocumentFinder(RecentDocsQueryFactory recentDocsQueryFactory, RecencyLabels recencyLabels) {
        ThreadFactoryBuilder builder = new ThreadFactoryBuilder();
        // Validates the thread name format before it is stored.
        String.format(Locale.ROOT, "RecentDocumentFinder-%d", 0);
        builder.nameFormat = "RecentDocumentFinder-%d";
        String nameFormat = builder.nameFormat;
        Boolean daemon = builder.daemon;
        // When no backing factory was set, threads come from Executors.defaultThreadFactory().
        ThreadFactory threadFactory = builder.backingThreadFactory != null ? builder.backingThreadFactory : Executors.defaultThreadFactory();
        // A counter is created only when a name format is set.
        AtomicLong threadCount = nameFormat != null ? new AtomicLong(0) : null;
        FormattedThreadFactory namedThreadFactory3 = new FormattedThreadFactory(threadFactory, nameFormat, threadCount, daemon);
        // A cached pool creates threads on demand and reuses idle ones, with no fixed limit on the
        // thread count.
        this.executor = Executors.newCachedThreadPool(namedThreadFactory3);
        this.searchProvider = recentDocsQueryFactory;
        this.reasonLabels = recencyLabels;
    }

    /**
     * Waits on each entry future in turn with get(), so the call blocks until every entry has
     * loaded or one fails. The result keeps the source's order.
     */
    public final ImmutableList<CarouselItemEntry> findRecentDocuments(int count, String query) {
        ImmutableList<CarouselItemEntry> immutableList;
        EntryFutureSource entryFutureSource = null;
        (new Object[1])[0] = count;
        ImmutableList.Builder<CarouselItemEntry> immutableListBuilder = new ImmutableList.Builder<>();
        try {
            entryFutureSource = this.searchProvider.loadRecentEntries(count, query);
            while (entryFutureSource.hasNext()) {
                EntryAttributes entryAttributes = entryFutureSource.next().get();
                ResourceSpec spec = entryAttributes.getSpec();
                // Entries without a resource spec are skipped rather than failing the whole list.
                if (spec != null) {
                    CarouselItem.Builder itemBuilder = new CarouselItem.Builder((byte) 0);
                    String resourceId = spec.resourceId;
                    // A null id, title, kind or mimeType throws NullPointerException. The
                    // load-failure handler does not catch it, so it propagates after the source is
                    // closed.
                    if (resourceId == null) {
                        throw new NullPointerException("Null id");
                    }
                    itemBuilder.id = resourceId;
                    // The recency reason is decoded from the entry's size value, and when that
                    // decodes to null, CREATED_BY_ME is used.
                    RecencyReason reason = RecencyReason.fromSqlValue(entryAttributes.getSize());
                    ImmutableMap<RecencyReason, String> labels = this.reasonLabels.reasonLabels;
                    if (reason == null) {
                        reason = RecencyReason.CREATED_BY_ME;
                    }
                    // A reason missing from the RecencyLabels map gives a null label and throws.
                    String reasonLabel = labels.get(reason);
                    if (reasonLabel == null) {
                        throw new NullPointerException("Null reason");
                    }
                    itemBuilder.reason = reasonLabel;
                    // Recent items get fetch time 0, prediction index -1 and a default server
                    // info.
                    itemBuilder.fetchTimeMs = 0L;
                    itemBuilder.predictionIndex = -1;
                    itemBuilder.serverInfo = new AutoQuickAccessServerInfo(new QuickAccessServerInfo.Builder((byte) 0).tag);
                    itemBuilder.label = entryAttributes.getShortcutTarget();
                    CarouselItem item = itemBuilder.build();
                    DocumentMetadata.Builder metadataBuilder = new DocumentMetadata.Builder((byte) 0);
                    String title = entryAttributes.getFileName();
                    if (title == null) {
                        throw new NullPointerException("Null title");
                    }
                    metadataBuilder.title = title;
                    com.google.android.apps.docs.entry.Kind kind = entryAttributes.getKind();
                    if (kind == null) {
                        throw new NullPointerException("Null kind");
                    }
                    metadataBuilder.kind = kind;
                    String mimeType = entryAttributes.getMimeType();
                    if (mimeType == null) {
                        throw new NullPointerException("Null mimeType");
                    }
                    metadataBuilder.mimeType = mimeType;
                    metadataBuilder.shared = entryAttributes.isShortcut();
                    metadataBuilder.teamDriveId = entryAttributes.getShortcutTarget();
                    immutableListBuilder.add(new CarouselItemEntry(item, metadataBuilder.build()));
                }
            }
        } catch (EntryFetchException | InterruptedException | ExecutionException e) {
            // On a load failure, entries already built are discarded and an empty list is
            // returned.
            if (5 >= LogConfig.level) {
                Log.w("RecentDocumentFinder", String.format(Locale.US, "Failed to load recent documents.", new Object[0]), e);
            }
            ImmutableList regularImmutableList = RegularImmutableList.EMPTY;
            if (entryFutureSource != null) {
                try {
                    // A close failure is only logged, so it does not replace the result already
                    // chosen.
                    entryFutureSource.close();
                } catch (IOException e3) {
                    if (6 >= LogConfig.level) {
                        Log.e("EntryIterator", "Failed to close.", e3);
                    }
                }
            }
            return regularImmutableList;
        } catch (Throwable th) {
            if (entryFutureSource != null) {
                try {
                    entryFutureSource.close();
                } catch (IOException e4) {
                    if (6 >= LogConfig.level) {
                        Log.e("EntryIterator", "Failed to close.", e4);
                    }
                }
            }
            throw th;
        }
        // The success path closes the source the same way the catch blocks do, so each exit closes
        // it exactly once.
        if (entryFutureSource != null) {
            try {
                entryFutureSource.close();
            } catch (IOException e) {
                if (6 >= LogConfig.level) {
                    Log.e("EntryIterator", "Failed to close.", e);
                }
            }
        }
        immutableListBuilder.forceCopy = true;
        Object[] contents = immutableListBuilder.contents;
        int size = immutableListBuilder.size;
        // An empty build returns the shared empty list; otherwise the list is built over the
        // builder's array and size.
        if (size == 0) {
            immutableList = (ImmutableList) RegularImmutableList.EMPTY;
        } else {
            immutableList = new RegularImmutableList<>(contents, size);
        }
        return immutableList;
    }
}
