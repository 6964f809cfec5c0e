/*
 * Decodes preview images through a loader backed by one DistanceQueue and a scheduled thread pool,
 * chained to a download fetcher. FetcherFactory.build wires the queue, executor, submitter and
 * fetcher together. The overrides forward shutdown and listener notification to both the inherited
 * executors and that fetcher, so the two stages stay in step.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.android.apps.docs.entry.fetching.ThumbnailFetchSpec;
import com.google.android.apps.docs.utils.thumbnails.ChainedImageDownloadFetcher;
import unnamed.MoreExecutors;

import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public final class ChainedPreviewDecoder extends ExecutorBackedLoader<ThumbnailFetchSpec, Bitmap> {
    /**
     * Both flags default to 3 and are read once per build: the first sizes the decode
     * DistanceQueue, the second sets the pool's core thread count.
     */
    public static final Flags.FlagReader<Integer> DECODER_QUEUE_SIZE = Flags.intFlag("projectorImageDecoderQueueSize", 3).asReader();
    public static final Flags.FlagReader<Integer> DECODER_THREAD_POOL_SIZE = Flags.intFlag("projectorImageDecoderThreadPoolSize", 3).asReader();
    public final ChainedImageDownloadFetcher fetcher;

    ChainedPreviewDecoder(KeyedLoader<ThumbnailFetchSpec, Bitmap> keyedLoader, ChainedImageDownloadFetcher chainedImageDownloadFetcher, List<SwappingQueueSubmitter<?>> submitters, List<DistanceQueue<Long, ?>> resultCaches) {
        super(keyedLoader, submitters, resultCaches);
        this.fetcher = chainedImageDownloadFetcher;
    }

    /**
     * Stops this loader's executors before the fetcher's.
     */
    @Override
    public final void shutdownExecutors() {
        super.shutdownExecutors();
        this.fetcher.shutdownExecutors();
    }

    @Override
    public final void notifyListeners(long j) {
        super.notifyListeners(j);
        this.fetcher.notifyListeners(j);
    }

    static final class FetcherFactory {
        private ChainedImageDownloadFetcher.Factory downloadFactory;
        private FlagStore flags;
        private PreviewMemoryBudget memoryBudget;

        @Inject
        public FetcherFactory(FlagStore flagStore, ChainedImageDownloadFetcher.Factory factory, PreviewMemoryBudget memoryBudget) {
            this.flags = flagStore;
            this.downloadFactory = factory;
            this.memoryBudget = memoryBudget;
        }

        /**
         * Each call creates a fresh queue, executor and fetcher, so decoders built by one factory
         * share none of them.
         */
        final ChainedPreviewDecoder build() {
            // This one queue is both the result cache handed to the loader and the queue the
            // submitter works through.
            DistanceQueue distanceQueue = new DistanceQueue(0L, DECODER_QUEUE_SIZE.read(this.flags).intValue(), new DistanceQueue.Marker());
            Object[] caches = {distanceQueue};
            for (int i = 0; i <= 0; i++) {
                ArrayUtils2.checkElementNotNull(caches[0], 0);
            }
            RegularImmutableList resultCaches = new RegularImmutableList(caches, 1);
            ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(DECODER_THREAD_POOL_SIZE.read(this.flags).intValue(), new PrioritizedThreadFactory("ChainedImageDecodeFetcher", 5));
            // With core-thread timeout allowed, idle threads exit after 60 seconds, so the pool
            // can drop to zero threads.
            executor.setKeepAliveTime(60000L, TimeUnit.MILLISECONDS);
            executor.allowCoreThreadTimeOut(true);
            // The executor is wrapped in a listening decorator unless it already implements
            // ListeningExecutor.
            SwappingQueueSubmitter<?> submitter = new SwappingQueueSubmitter(executor instanceof ListeningExecutor ? (ListeningExecutor) executor : new MoreExecutors.ScheduledListeningDecorator(executor), distanceQueue);
            Object[] submitters = ArrayUtils2.checkElementsNotNull(new Object[]{submitter}, 1);
            int length = submitters.length;
            ImmutableList taskSubmitters = length == 0 ? RegularImmutableList.EMPTY : new RegularImmutableList(submitters, length);
            // The FetcherChain submits through the same submitter, so chain work and loader work
            // share one executor and queue.
            QueueSubmitter queueSubmitter = new QueueSubmitter(submitter);
            ChainedImageDownloadFetcher.Factory factory = this.downloadFactory;
            // The download size limit is read from the download factory's own flags, not from this
            // factory's FlagStore.
            int downloadLimit = ChainedImageDownloadFetcher.SIZE_FLAG.read(factory.flags).intValue();
            ChainedImageDownloadFetcher fetcher = factory.new Builder("previewImage",
                    ChainedImageDownloadFetcher.Factory.SmartThumbnails.DISABLED,
                    WebpAwareDecoder.isAtLeastApi18, downloadLimit).build();
            // The fetcher is passed both into the chain and to the decoder, so the overrides above
            // reach it.
            return new ChainedPreviewDecoder(new FetcherChain(this.memoryBudget, queueSubmitter, fetcher), fetcher, taskSubmitters, resultCaches);
        }
    }
}
