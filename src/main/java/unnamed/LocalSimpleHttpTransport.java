package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * Simple HTTP POST transport which sends impression data to a local server.
 */
public final class LocalSimpleHttpTransport extends LogSink {
  private ExecutorService executor;

  public LocalSimpleHttpTransport() {
    executor = ExecutorFactory.newNamedExecutor("LocalSimpleHttpTransport");
  }

  @Override
  protected final void send(ResultBundle impressionData) {
    // Each batch is posted on its own task so send never blocks the caller.
    executor.execute(new ImpressionSender(this, impressionData));
  }

  @Override
  protected final void onStart() {
  }
}
