// Stand-in for Glide's ModelLoader: turns a model (a URL, a spec ...) into a data fetcher.
package unnamed;

/** Makes the fetcher, and the cache key, for a model of type Model giving data of type Data. */
public interface LoaderRegistry<Model, Data> {

  /** The key naming the data, and the fetcher that gets it. */
  final class LoadData<Data> {
    public final DataKey sourceKey;
    public final DataFetcher<Data> fetcher;

    public LoadData(DataKey sourceKey, DataFetcher<Data> fetcher) {
      if (sourceKey == null || fetcher == null) {
        throw new NullPointerException("Argument must not be null");
      }
      this.sourceKey = sourceKey;
      this.fetcher = fetcher;
    }
  }

  /** The load for this model at this size, or null when this loader can't load it. */
  LoadData<Data> buildLoadData(Model model, int width, int height, DecodeOptions options);

  boolean handles(Model model);
}
