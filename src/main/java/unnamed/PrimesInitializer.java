/*
 * Starts the Primes metrics library at app start when memory monitoring or Primes logging is
 * enabled. It reads the log URL from a flag, builds an AppInfo that carries this initializer, the
 * URL and the context, and passes it with the application to Primes.initialize. The memory monitor
 * is started afterwards only under its own feature.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.google.android.apps.docs.app.CommonFeature;

import java.util.Set;

import javax.inject.Inject;

/**
 * {@link Initializer} for the Primes library.
 */
public final class PrimesInitializer implements Initializer {

  /**
   * Read from the flag store each time initialize runs, not at construction.
   */
  private static Flags.FlagReader<String> logUrlFlag = Flags.stringFlag("primes_log_url", "").asReader();

  private String logUrl;
  public final FeatureChecker featureChecker;
  public final Supplier<ThumbnailCache> cacheProvider;
  public final CallDependencies scheduler;
  private FlagStore settings;
  public final Set<MetricTransmitter> listeners;
  public final StringTransform urlMapper;

  @Inject
  public PrimesInitializer(
      String logUrl,
      FeatureChecker featureChecker,
      Supplier<ThumbnailCache> cacheProvider,
      CallDependencies scheduler,
      FlagStore settings,
      Set<MetricTransmitter> listeners,
      StringTransform urlMapper) {
    this.logUrl = logUrl;
    this.featureChecker = featureChecker;
    this.cacheProvider = cacheProvider;
    this.scheduler = scheduler;
    this.settings = settings;
    this.listeners = listeners;
    this.urlMapper = urlMapper;
  }

  @Override
  public void initialize(Context context) {
    (new Object[1])[0] = this.logUrl;
    if (this.featureChecker.isEnabled(CommonFeature.PRIMES_MEMORY_MONITOR)
        || this.featureChecker.isEnabled(CommonFeature.PRIMES_LOGGING)) {
      // The URL handed to AppInfo comes from this flag, not from the injected logUrl field.
      String logUrl = logUrlFlag.read(this.settings);
      Application application = ((Application) context.getApplicationContext());
      AppInfo configs = new AppInfo(this, logUrl, context);

      new Settings.Marker();
      // Primes must be initialized before Primes.instance is used to start the monitor below.
      Primes.initialize(new PrimesController(application, configs, new Settings()));
      // With only logging enabled, Primes starts but the memory monitor does not.
      if (this.featureChecker.isEnabled(CommonFeature.PRIMES_MEMORY_MONITOR)) {
        Primes.instance.api.startMemoryMonitor();
      }
    }
  }
}
