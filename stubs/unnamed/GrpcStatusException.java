// Stand-in for gRPC's StatusRuntimeException: a call that ended with a status other than OK.
package unnamed;

import io.grpc.Status;

/** A call that ended with a status other than OK; {@link #status} says which. */
public class GrpcStatusException extends RuntimeException {
  public final Status status;

  public GrpcStatusException(Status status) {
    super(status.getCode() + (status.getDescription() != null ? ": " + status.getDescription() : ""),
        status.getCause());
    this.status = status;
  }

  public Status getStatus() {
    return status;
  }
}
