package unnamed;

import com.google.android.apps.docs.openurl.UrlType;

import java.util.Map;
import java.util.TreeMap;

/**
 * Resolves a type of URL to an {@link ViewUrlIntentFactory}
 * that can launch the URL.
 */
public final class UrlIntentResolver {

  /** Mapping of {@link UrlType} to {@link ViewUrlIntentFactory}. */
  private Map<UrlType, ViewUrlIntentFactory> intentFactoriesByType = new TreeMap<>();

  /** Default {@link ViewUrlIntentFactory} for unmapped URL types that have a kind. */
  private ViewUrlIntentFactory defaultIntentFactory;

  /**
   * Fallback {@link ViewUrlIntentFactory} for unmapped URL types that have no kind.
   */
  private ViewUrlIntentFactory fallbackIntentFactory;

  public UrlIntentResolver(ViewUrlIntentFactory intentFactory,
      ViewUrlIntentFactory fallbackIntentFactory,
      Map<UrlType, ViewUrlIntentFactory> intentFactoryMap) {
    this.defaultIntentFactory = intentFactory;
    this.fallbackIntentFactory = fallbackIntentFactory;
    // The map is copied into a TreeMap, so later changes to the caller's map have no effect and
    // UrlType keys must be comparable.
    intentFactoriesByType.putAll(intentFactoryMap);
  }

  /**
   * Returns the {@link ViewUrlIntentFactory} that should be used for the given {@link UrlType}. If none
   * is mapped, the default or the {@link #fallbackIntentFactory} is used.
   */
  public ViewUrlIntentFactory getIntentFactory(UrlType urlType) {
    ViewUrlIntentFactory f = intentFactoriesByType.get(urlType);
    if (f == null) {
      // If there's no specialized intent factory for this type, then pick between returning the
      // default or the fallback depending on whether the type has a kind.
      f = urlType.kind != null ? defaultIntentFactory : fallbackIntentFactory;
    }
    return f;
  }

  /**
   * The Builder only holds the pieces; it creates no resolver itself.
   */
  public static final class Builder {
    /** Mapping of {@link UrlType} to {@link ViewUrlIntentFactory}. */
    public final Map<UrlType, ViewUrlIntentFactory> intentFactoriesByType = new TreeMap<>();
    /** Default {@link ViewUrlIntentFactory} for unmapped URL types that have a kind. */
    public final ViewUrlIntentFactory defaultIntentFactory;
    /** Fallback {@link ViewUrlIntentFactory} for unmapped URL types that have no kind. */
    public final ViewUrlIntentFactory fallbackIntentFactory;

    public Builder(ViewUrlIntentFactory defaultIntentFactory, ViewUrlIntentFactory fallbackIntentFactory) {
      this.defaultIntentFactory = defaultIntentFactory;
      this.fallbackIntentFactory = fallbackIntentFactory;
    }
  }
}
