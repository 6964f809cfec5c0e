// Stand-in for gRPC's Status: the outcome code of a call, with an optional description and cause.
package io.grpc;

/** The outcome of a call. Immutable; the with- methods return changed copies. */
public final class Status {

  /** The gRPC status codes, numbered as on the wire. */
  public enum Code {
    OK(0),
    CANCELLED(1),
    UNKNOWN(2),
    INVALID_ARGUMENT(3),
    DEADLINE_EXCEEDED(4),
    NOT_FOUND(5),
    ALREADY_EXISTS(6),
    PERMISSION_DENIED(7),
    RESOURCE_EXHAUSTED(8),
    FAILED_PRECONDITION(9),
    ABORTED(10),
    OUT_OF_RANGE(11),
    UNIMPLEMENTED(12),
    INTERNAL(13),
    UNAVAILABLE(14),
    DATA_LOSS(15),
    UNAUTHENTICATED(16);

    private final int value;

    Code(int value) {
      this.value = value;
    }

    public int value() {
      return value;
    }

    /**
     * Guava-free gRPC returns one cached Status per code, but each call here builds a new one, so
     * identity checks such as == Status.OK fail in this stub.
     */
    public Status toStatus() {
      return new Status(this, null, null);
    }
  }

  public static final Status OK = Code.OK.toStatus();
  public static final Status CANCELLED = Code.CANCELLED.toStatus();
  public static final Status UNKNOWN = Code.UNKNOWN.toStatus();
  public static final Status INTERNAL = Code.INTERNAL.toStatus();
  public static final Status UNAVAILABLE = Code.UNAVAILABLE.toStatus();
  public static final Status UNAUTHENTICATED = Code.UNAUTHENTICATED.toStatus();

  private final Code code;
  private final String description;
  private final Throwable cause;

  private Status(Code code, String description, Throwable cause) {
    if (code == null) {
      throw new NullPointerException();
    }
    this.code = code;
    this.description = description;
    this.cause = cause;
  }

  public static Status fromCodeValue(int value) {
    for (Code code : Code.values()) {
      if (code.value == value) {
        return code.toStatus();
      }
    }
    return UNKNOWN.withDescription("Unknown code " + value);
  }

  public Code getCode() {
    return code;
  }

  public String getDescription() {
    return description;
  }

  public Throwable getCause() {
    return cause;
  }

  public boolean isOk() {
    return code == Code.OK;
  }

  public Status withDescription(String description) {
    return new Status(code, description, cause);
  }

  public Status withCause(Throwable cause) {
    return new Status(code, description, cause);
  }

  @Override
  public String toString() {
    // gRPC prints the cause's stack trace here, but this stub prints only the cause's toString.
    return "Status{code=" + code + ", description=" + description + ", cause=" + cause + "}";
  }
}
