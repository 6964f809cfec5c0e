/*
 * Contract for a thumbnail pager that can be started and stopped. PagerFactory builds it from a
 * data source that gives a count, a range provider, and a fetch spec and holder for each position.
 */
package unnamed;

import com.google.android.apps.docs.entry.fetching.FetchSpec;

public interface ThumbnailPager {
    void start();

    void stop();

    interface PagerDataSource {
        FetchSpec getFetchSpec(int position);

        ThumbnailImageHolder getViewAt(int position);

        RangeProvider getSource();

        int getCount();
    }

    interface PagerFactory {
        ThumbnailPager create(PagerDataSource dataSource);
    }
}
