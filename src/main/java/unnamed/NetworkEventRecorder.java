package unnamed;

/** Turns one finished request into a {@link NetworkEvent} and records it (on Primes' executor). */
final class NetworkEventRecorder implements Runnable {
  private final NetworkMetricService service;
  private final UrlInfo request;

  NetworkEventRecorder(NetworkMetricService service, UrlInfo request) {
    this.service = service;
    this.request = request;
  }

  @Override
  public void run() {
    NetworkEvent event = new NetworkEvent();
    event.bytesUploaded = request.requestSize;
    event.bytesDownloaded = request.responseSize;
    event.latencyMs = (int) request.duration;
    service.record(event);
  }
}
