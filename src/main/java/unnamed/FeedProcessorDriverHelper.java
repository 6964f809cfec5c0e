/*
 * Feeds one FeedPage's entries to a listener inside a single database transaction, under the
 * injected rate limiter. The listener first gets the whole list through onEntries, then each entry
 * through onEntry, and finally onFeedUriDone with the page's URI and hasMore flag. Only after that
 * last call returns is the transaction marked successful.
 */
package unnamed;

import android.content.SyncResult;
import android.util.Log;

import com.google.android.apps.docs.database.modelloader.SearchStateLoader;

import java.text.ParseException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import unnamed.FeedProcessor.FeedProcessorListener;

public final class FeedProcessorDriverHelper {
	@Inject
	public SearchStateLoader searchStateLoader;
	@Inject
	public RateLimiter searchQuery;
	@Inject
	public Clock clock;

    @Inject FeedProcessorDriverHelper() {};

	public final void processFeed(SyncResult syncResult, FeedPage feedPage, FeedProcessorListener feedProcessorListener) throws InterruptedException {
        long tStart = this.clock.read();
        List entries = feedPage.getEntries();
        // A page with a null entry list is skipped entirely: no transaction is opened and no
        // listener is called.
        if (entries != null) {
            long tStop = this.clock.read();
            this.searchStateLoader.startRateLimiting(this.searchQuery);
            this.searchStateLoader.beginTransaction();

            try {
                feedProcessorListener.onEntries(entries);
                Iterator entryIterator = entries.iterator();

                while (true) {
                    while (true) {
                        if (!entryIterator.hasNext()) {
                            feedProcessorListener.onFeedUriDone(feedPage.getFeedUri(), feedPage.hasMore());
                            this.searchStateLoader.setTransactionSuccessful();
                            break;
                        }

                        FeedEntry entry = (FeedEntry) entryIterator.next();

                        try {
                            // Thread.interrupted clears the flag while checking it. The resulting
                            // InterruptedException leaves the loop, and finally ends the
                            // transaction without it being marked successful.
                            feedProcessorListener.onEntry(entry);
                            if (Thread.interrupted()) {
                                throw new InterruptedException();
                            }
                        } catch (ParseException parseException) {
                            // A bad entry is counted in the sync stats and logged, and processing
                            // goes on with the next one. The interrupt check above is skipped for
                            // that entry.
                            ++syncResult.stats.numParseExceptions;
                            Object[] formatArgs = new Object[]{entry};
                            // Logs only when LogConfig.level is at most 6, the
                            // android.util.Log.ERROR level.
                            if (6 >= LogConfig.level) {
                                Log.e("FeedProcessorDriverHelperImpl", String.format(Locale.US, "Error parsing entry %s", formatArgs), parseException);
                            }
                        }

                        // Lets other database users in; listeners are told with a null list.
                        if (this.searchStateLoader.yieldIfNeeded(this.searchQuery)) {
                            feedProcessorListener.onEntries((List) null);
                        }
                    }
                    break;
                }
            } finally {
                this.searchStateLoader.endTransaction();
            }

            // Timings are measured but not reported.
            long tDiff = this.clock.read() - tStop;
            tDiff = this.clock.read() - tStart;

        }
    }
}
