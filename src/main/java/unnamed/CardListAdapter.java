/*
 * Declares a list adapter that also answers section-header lookups and takes a doc-list cursor
 * spec through setState. Its nested holder gathers six injected providers and rejects any null one
 * at construction.
 */
package unnamed;

import android.widget.ListAdapter;

import com.google.android.apps.docs.doclist.swipeview.SwipeToRefreshView;

import javax.inject.Inject;

public interface CardListAdapter extends ListAdapter, SectionHeaderLookup {
    void setState(DocListCursorSpec docListCursorSpec);

    public final class CardDependencies {
        public final Provider<DocListRowAdapterFactory> cardProvider;
        public final Provider<CarouselVisibilityController> docEntryProvider;
        public final Provider<RowFactory> folderProvider;
        public final Provider<SuggestionsTitle> sortProvider;
        public final Provider<SwipeToRefreshView.TouchInterceptor> swipeProvider;
        public final Provider<ContextEventBus> accountProvider;
        /**
         * Each argument is checked in declared order. The index passed, 1 to 6, is that argument's
         * one-based position, so the error message points to the exact provider.
         */
        @Inject
        public CardDependencies(Provider<DocListRowAdapterFactory> provider2, Provider<CarouselVisibilityController> provider22, Provider<RowFactory> provider23, Provider<SuggestionsTitle> provider24, Provider<SwipeToRefreshView.TouchInterceptor> provider25, Provider<ContextEventBus> provider26) {
            this.cardProvider = checkNotNull(provider2, 1);
            this.docEntryProvider = checkNotNull(provider22, 2);
            this.folderProvider = checkNotNull(provider23, 3);
            this.sortProvider = checkNotNull(provider24, 4);
            this.swipeProvider = checkNotNull(provider25, 5);
            this.accountProvider = checkNotNull(provider26, 6);
        }

        /**
         * Returns the argument unchanged when it is non-null, and otherwise throws
         * NullPointerException naming the index. The builder's capacity is only an initial size,
         * so a longer message still fits.
         */
        public static <T> T checkNotNull(T t, int i) {
            if (t != null) {
                return t;
            }
            StringBuilder sb = new StringBuilder(93);
            sb.append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ");
            sb.append(i);
            throw new NullPointerException(sb.toString());
        }
    }
}
