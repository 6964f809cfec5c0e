// Stand-in for Play services' GooglePlayServicesAvailabilityException: Play services are missing or out of date on the device.
package unnamed;

/** Play services are missing or out of date on the device. */
public class GooglePlayServicesAvailabilityException extends Exception {

  public final int connectionStatusCode;

  public GooglePlayServicesAvailabilityException(int connectionStatusCode, String message) {
    super(message);
    this.connectionStatusCode = connectionStatusCode;
  }
}
