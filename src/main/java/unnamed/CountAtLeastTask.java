/*
 * Runnable that counts the repository entries matching a query, with the count capped at a
 * threshold, and tells a consumer whether the count reached that threshold. It builds criteria
 * through the finder's query factory and then asks that factory's entry repository for the count.
 * A fetch failure is logged and treated as a count of zero.
 */
package unnamed;

import android.util.Log;

import com.google.android.apps.docs.app.model.navigation.CriterionSet;

final class CountAtLeastTask implements Runnable {
    private RecentDocumentFinder finder;
    private FunctionalInterfaces.Consumer callback;
    private String query;
    private int threshold;

    CountAtLeastTask(RecentDocumentFinder recentDocumentFinder, String query, int threshold, FunctionalInterfaces.Consumer consumer) {
        this.finder = recentDocumentFinder;
        this.query = query;
        this.threshold = threshold;
        this.callback = consumer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean atLeastThreshold = false;
        RecentDocumentFinder recentDocumentFinder = this.finder;
        String query = this.query;
        int threshold = this.threshold;
        FunctionalInterfaces.Consumer consumer = this.callback;
        int count = 0;
        try {
            RecentDocsQueryFactory queryFactory = recentDocumentFinder.searchProvider;
            CriterionSet criterionSet = queryFactory.buildCriteria(query);
            count = queryFactory.entryRepository.countEntries(criterionSet, threshold);
        } catch (Exception e) {
            // The repository throws EntryFetchException without declaring it.
            if (!(e instanceof EntryFetchException)) {
                throw (RuntimeException) e;
            }
            if (6 >= LogConfig.level) {
                Log.e("RecentDocumentFinder", "Failed to get count", e);
            }
        }
        // A failed fetch leaves count at 0, so it still reports true when the threshold is 0 or
        // less, because 0 >= 0.
        if (count >= threshold) {
            atLeastThreshold = true;
        }
        // The consumer is called once on every path that does not rethrow, on the thread running
        // this task.
        consumer.accept(atLeastThreshold);
    }
}
