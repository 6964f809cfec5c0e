/*
 * Dagger factory that builds a new AnalyticsTracker from the provided sink on each get call.
 */
package unnamed;

import dagger.internal.Factory;

public final class SinkProvider implements Factory {
  private Provider<EventSink> sinkProvider;

  public SinkProvider(Provider<EventSink> sinkProvider) {
    this.sinkProvider = sinkProvider;
  }

  @Override
  public final Object get() {
    return new AnalyticsTracker(this.sinkProvider.get());
  }
}
