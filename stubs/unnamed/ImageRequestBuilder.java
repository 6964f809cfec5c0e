// Stand-in for Glide's RequestBuilder: collects a load's model, listener and options, then starts it.
package unnamed;

/** Builds one load of a model into a resource of class T; into starts it for a target. */
public final class ImageRequestBuilder<T> {
  public final GlobalPools glide;
  private final ImageRequest requestManager;
  private final Class<T> resourceClass;
  private ImageRequestOptions options = new ImageRequestOptions();

  public Object model;
  public boolean isModelSet;
  public ImageRequestListener<T> requestListener;

  public ImageRequestBuilder(GlobalPools glide, ImageRequest requestManager, Class<T> resourceClass) {
    this.glide = glide;
    this.requestManager = requestManager;
    this.resourceClass = resourceClass;
  }

  public ImageRequestBuilder<T> apply(ImageRequestOptions requestOptions) {
    if (requestOptions == null) {
      throw new NullPointerException("Argument must not be null");
    }
    options = options.apply(requestOptions);
    return this;
  }

  /** Starts the load for the target, clearing the load it had before. Call on the main thread. */
  public <Y extends ImageTarget<T>> Y into(Y target) {
    if (target == null) {
      throw new NullPointerException("You must pass in a non null Target");
    }
    if (!isModelSet) {
      throw new IllegalArgumentException("You must call #load() before calling #into()");
    }
    requestManager.clear(target);
    Request request =
        new Request(glide, model, resourceClass, target, requestListener, options);
    target.setRequest(request);
    requestManager.track(request);
    return target;
  }
}
