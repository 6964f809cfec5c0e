package unnamed;

public interface Lifecycle {

  void start();

  void stop();

  final class Placeholder {
  }
}
