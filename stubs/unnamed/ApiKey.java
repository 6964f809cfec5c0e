// Stand-in for Play services' ApiKey: names one API with the options its clients are made with.
package unnamed;

/** An API and its options; two keys are equal when both are. */
public final class ApiKey<O> {
  public final Object api;
  public final O options;

  public ApiKey(Object api, O options) {
    this.api = api;
    this.options = options;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof ApiKey)) {
      return false;
    }
    ApiKey<?> other = (ApiKey<?>) o;
    return api.equals(other.api) && (options == null ? other.options == null : options.equals(other.options));
  }

  @Override
  public int hashCode() {
    return 31 * api.hashCode() + (options == null ? 0 : options.hashCode());
  }
}
