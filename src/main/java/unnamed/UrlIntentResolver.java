package unnamed;

import com.google.android.apps.docs.openurl.UrlType;

import java.util.Map;
import java.util.TreeMap;

/**
 * Resolves a type of URL to an {@link IntentFactory2}
 * that can launch the URL.
 */
public final class UrlIntentResolver {

  /** Mapping of {@link UrlType} to {@link IntentFactory2}. */
  private Map<UrlType, IntentFactory2> intentFactoriesByType = new TreeMap<>();

  /** Default {@link IntentFactory2} for unmapped URL types that have a kind. */
  private IntentFactory2 defaultIntentFactory;

  /**
   * Fallback {@link IntentFactory2} for unmapped URL types that have no kind.
   */
  private IntentFactory2 fallbackIntentFactory;

  public UrlIntentResolver(IntentFactory2 intentFactory,
      IntentFactory2 fallbackIntentFactory,
      Map<UrlType, IntentFactory2> intentFactoryMap) {
    this.defaultIntentFactory = intentFactory;
    this.fallbackIntentFactory = fallbackIntentFactory;
    // The map is copied into a TreeMap, so later changes to the caller's map have no effect and
    // UrlType keys must be comparable.
    intentFactoriesByType.putAll(intentFactoryMap);
  }

  /**
   * Returns the {@link IntentFactory2} that should be used for the given {@link UrlType}. If none
   * is mapped, the default or the {@link #fallbackIntentFactory} is used.
   */
  public IntentFactory2 getIntentFactory(UrlType urlType) {
    IntentFactory2 f = intentFactoriesByType.get(urlType);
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
    /** Mapping of {@link UrlType} to {@link IntentFactory2}. */
    public final Map<UrlType, IntentFactory2> intentFactoriesByType = new TreeMap<>();
    /** Default {@link IntentFactory2} for unmapped URL types that have a kind. */
    public final IntentFactory2 defaultIntentFactory;
    /** Fallback {@link IntentFactory2} for unmapped URL types that have no kind. */
    public final IntentFactory2 fallbackIntentFactory;

    public Builder(IntentFactory2 defaultIntentFactory, IntentFactory2 fallbackIntentFactory) {
      this.defaultIntentFactory = defaultIntentFactory;
      this.fallbackIntentFactory = fallbackIntentFactory;
    }
  }
}
