/*
 * Defers a fetch until the file list gains an entry at the wanted index. It listens for
 * insertions, fetches once the matching slot is filled, and forwards that fetch's outcome into the
 * waiting future.
 */
package unnamed;

final class DelayedFetchObserver implements ObservableList.ListObserver {
    private int fetchIndex;
    private FilmFetcher fetcher;
    private Futures.SettableFuture result;

    DelayedFetchObserver(FilmFetcher filmFetcher, int i, Futures.SettableFuture settableFuture) {
        this.fetcher = filmFetcher;
        this.fetchIndex = i;
        this.result = settableFuture;
    }

    @Override
    public final void onItemInserted(int i, Object obj) {
        FileRecord fileRecord = (FileRecord) obj;
        // Insertions at any other index are ignored, so the observer stays registered until
        // exactly fetchIndex is filled.
        if (i == this.fetchIndex) {
            String.format("Fetch file delayed @%d : %s", new Object[]{Integer.valueOf(this.fetchIndex), fileRecord});
            ProgressFutures.addCallback(this.fetcher.fetch(this.fetchIndex, null), this.result);
            // Unregistering after the first match ensures the fetch is issued only once, even if
            // later inserts land on the same index.
            this.fetcher.fileSet.infoMap.removeObserver(this);
        }
    }

    /**
     * Changes to existing entries do not trigger the fetch; only an insertion does.
     */
    @Override
    public final void onItemChanged(int i, Object obj, Object obj2) {
    }

    @Override
    public final String toString() {
        return "FilmFetcher#fetchWhenFileAdded:files.ArrayObserver";
    }
}
