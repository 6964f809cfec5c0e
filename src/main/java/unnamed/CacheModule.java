/*
 * Provides the cache time-to-live as a singleton Duration, read from a flag whose default is 30
 * minutes.
 */
package unnamed;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

public final class CacheModule {

  private static Flags.FlagReader<Duration> ttlConfig =
      Flags.durationFlag("apps_predict.cache_time_to_live", 30L, TimeUnit.MINUTES).asReader();

  @Provides
  @Singleton
  static Duration provideCacheTtl(FlagStore config) {
    return ttlConfig.read(config);
  }
}
