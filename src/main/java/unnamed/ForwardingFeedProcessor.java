/*
 * Fans each feed-processing callback out to a fixed array of listeners, calling them in array
 * order with the same arguments. The array given to the constructor is stored itself, not copied.
 * onSyncStarted and onEntries are final, while onFeedUri, onFeedUriDone and onEntry can be
 * overridden. That lets a subclass route entries itself and still call super for the rest.
 */
package unnamed;

import com.google.android.apps.docs.utils.uri.ImmutableSyncUriString;

import java.text.ParseException;
import java.util.Arrays;
import java.util.List;

import unnamed.FeedProcessor.FeedProcessorListener;

public class ForwardingFeedProcessor implements FeedProcessorListener {
    public final FeedProcessorListener[] feedProcessors;

    public ForwardingFeedProcessor(FeedProcessorListener... feedProcessors) {
        this.feedProcessors = feedProcessors;
    }

    @Override
    public final void onSyncStarted() {
        FeedProcessorListener[] processors = this.feedProcessors;
        int count = processors.length;

        for (int index = 0; index < count; ++index) {
            FeedProcessorListener processor = processors[index];
            processor.onSyncStarted();
        }

    }

    @Override
    public void onFeedUri(ImmutableSyncUriString uri) {
        FeedProcessorListener[] processors = this.feedProcessors;
        int count = processors.length;

        for (int index = 0; index < count; ++index) {
            FeedProcessorListener processor = processors[index];
            processor.onFeedUri(uri);
        }

    }

    @Override
    public void onFeedUriDone(ImmutableSyncUriString uri, boolean hasMore) {
        FeedProcessorListener[] processors = this.feedProcessors;
        int count = processors.length;

        for (int index = 0; index < count; ++index) {
            FeedProcessorListener processor = processors[index];
            processor.onFeedUriDone(uri, hasMore);
        }

    }

    /**
     * A ParseException from one listener stops the loop, so listeners later in the array never see
     * that entry.
     */
    @Override
    public void onEntry(FeedEntry entry) throws ParseException {
        FeedProcessorListener[] processors = this.feedProcessors;
        int count = processors.length;

        for (int index = 0; index < count; ++index) {
            FeedProcessorListener processor = processors[index];
            processor.onEntry(entry);
        }

    }

    /**
     * A null list is passed through unchanged; FeedProcessorDriverHelper sends one after yielding
     * the database.
     */
    @Override
    public final void onEntries(List<FeedEntry> entries) {
        FeedProcessorListener[] processors = this.feedProcessors;
        int count = processors.length;

        for (int index = 0; index < count; ++index) {
            FeedProcessorListener listener = processors[index];
            listener.onEntries(entries);
        }

    }

    @Override
    public String toString() {
        String format = "ForwardingFeedProcessor[%s]";
        // Arrays.toString prints each listener's own toString, for example
        // ForwardingFeedProcessor[[A, B]].
        Object[] formatArgs = new Object[]{Arrays.toString((Object[]) this.feedProcessors)};
        return String.format(format, formatArgs);
    }
}
