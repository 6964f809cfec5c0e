/*
 * Callback told which thumbnail source finished and whether it succeeded. CompositeListener sends
 * each event to two listeners, first and then second. NoOpListener's shared INSTANCE ignores
 * events, and callers can test for it by identity to mean no listener.
 */
package unnamed;

import com.google.android.apps.docs.doclist.thumbnail.ThumbnailSource;

public interface ThumbnailSourceListener {
    void onThumbnailLoaded(ThumbnailSource source, boolean success);

    final class CompositeListener implements ThumbnailSourceListener {
        private ThumbnailSourceListener first;
        private ThumbnailSourceListener second;

        CompositeListener(ThumbnailSourceListener first, ThumbnailSourceListener second) {
            super();
            this.first = first;
            this.second = second;
        }

        @Override
        public final void onThumbnailLoaded(ThumbnailSource source, boolean success) {
            // If the first listener throws, the second is not called.
            this.first.onThumbnailLoaded(source, success);
            this.second.onThumbnailLoaded(source, success);
        }
    }

    final class NoOpListener implements ThumbnailSourceListener {
        public static final ThumbnailSourceListener INSTANCE = new NoOpListener();

        private NoOpListener() {
        }

        @Override
        public final void onThumbnailLoaded(ThumbnailSource source, boolean success) {
        }
    }
}
