package unnamed;

/**
 * The timeouts of one HTTP request, in milliseconds; an unset one (null) leaves the client's own
 * value in place.
 */
public final class Timeouts {

  /** No timeout set: the client's values apply. */
  public static final Timeouts DEFAULT = new Timeouts(null, null, null);

  private final Long connectTimeout;
  private final Long readTimeout;
  private final Long writeTimeout;

  public Timeouts(Long connectTimeout, Long readTimeout, Long writeTimeout) {
    this.connectTimeout = connectTimeout;
    this.readTimeout = readTimeout;
    this.writeTimeout = writeTimeout;
  }

  public boolean hasConnectTimeout() {
    return connectTimeout != null;
  }

  public long getConnectTimeout() {
    return connectTimeout;
  }

  public boolean hasReadTimeout() {
    return readTimeout != null;
  }

  public long getReadTimeout() {
    return readTimeout;
  }

  public boolean hasWriteTimeout() {
    return writeTimeout != null;
  }

  public long getWriteTimeout() {
    return writeTimeout;
  }

  @Override
  public String toString() {
    return "Timeouts{connect=" + connectTimeout + ", read=" + readTimeout + ", write="
        + writeTimeout + "}";
  }
}
