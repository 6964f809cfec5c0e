// Stand-in for Glide's DataFetcher: fetches the data of one load, e.g. an HTTP body stream.
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

/**
 * Fetches the data for one load and reports it to a callback; the image loader calls cleanup
 * once the data has been used, and cancel when the load is no longer wanted.
 */
public interface DataFetcher<T> {

  /** Told once of the outcome of loadData. */
  interface DataCallback<T> {
    void onDataReady(T data);

    void onLoadFailed(Exception e);
  }

  void loadData(Priority priority, DataCallback<? super T> callback);

  void cleanup();

  void cancel();

  Class<T> getDataClass();

  DataSource getDataSource();
}
