// Stand-in for Glide's MultiModelLoaderFactory: the registered loader factories, by model type.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The loader factories registered for each model and data type. Loaders for a model are tried
 * in the order they were added; later-added entries come last.
 */
public final class MultiModelLoaderFactory {

  private static final class Entry<Model, Data> {
    final Class<Model> modelClass;
    final Class<Data> dataClass;
    final ModelLoaderFactory<? extends Model, ? extends Data> factory;

    Entry(Class<Model> modelClass, Class<Data> dataClass,
        ModelLoaderFactory<? extends Model, ? extends Data> factory) {
      this.modelClass = modelClass;
      this.dataClass = dataClass;
      this.factory = factory;
    }
  }

  private final List<Entry<?, ?>> entries = new ArrayList<>();

  public synchronized <Model, Data> void append(Class<Model> modelClass, Class<Data> dataClass,
      ModelLoaderFactory<? extends Model, ? extends Data> factory) {
    entries.add(new Entry<>(modelClass, dataClass, factory));
  }

  /** Adds an entry ahead of the existing ones, so it is tried first. */
  public synchronized <Model, Data> void prepend(Class<Model> modelClass, Class<Data> dataClass,
      ModelLoaderFactory<? extends Model, ? extends Data> factory) {
    entries.add(0, new Entry<>(modelClass, dataClass, factory));
  }

  /** A new loader from each factory registered for the model's class. */
  @SuppressWarnings("unchecked")
  public synchronized List<LoaderRegistry<Object, Object>> build(Class<?> modelClass) {
    List<LoaderRegistry<Object, Object>> loaders = new ArrayList<>();
    for (Entry<?, ?> entry : entries) {
      if (entry.modelClass.isAssignableFrom(modelClass)) {
        loaders.add((LoaderRegistry<Object, Object>) entry.factory.build(this));
      }
    }
    return loaders;
  }
}
