// Stand-in for Glide's ModelLoaderFactory: builds the loader registered for a model type.
package unnamed;

/** Builds a loader for one model and data type; the factory of all loaders is handed in. */
public interface ModelLoaderFactory<Model, Data> {
  LoaderRegistry<Model, Data> build(MultiModelLoaderFactory multiFactory);
}
