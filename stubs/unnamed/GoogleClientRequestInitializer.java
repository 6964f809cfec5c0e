// Stand-in for the API client library's GoogleClientRequestInitializer: sets up each request a client makes.
package unnamed;

public interface GoogleClientRequestInitializer {
  void initialize(DriveRequest2<?> request);
}
