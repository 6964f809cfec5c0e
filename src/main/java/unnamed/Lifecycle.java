package unnamed;

public interface Lifecycle {

  void start();

  void stop();

  final class Placeholder {
  }

  /** Makes the rate-limited executors of a screen or service; injected where they are made. */
  interface Factory {
  }
}
